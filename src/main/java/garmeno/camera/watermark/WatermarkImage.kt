/*
 * Turns watermark settings and captured photo data into pixels on a saved JPEG.
 * editableWatermarkDataOf splits the photo's generated lines into typed, editable items, and
 * linesOf turns edited items back into text. watermarkDrawDataOf measures lines against the photo
 * size and drawWatermark paints them; saveCapturedImage runs both on a copy of the photo and
 * writes the file. Placement goes through watermarkTopLeft and keptInside, and the result is
 * stored as a fraction of the photo size. Style is read from the first category only.
 */
package garmeno.camera.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Environment
import androidx.compose.ui.geometry.Offset
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** 各类水印行的标签，与 MultiLineWatermarkBuilder 加的前缀一致 */
private val itemLabels = mapOf(
    WatermarkItemType.DATE to "日期",
    WatermarkItemType.TIME to "时间",
    WatermarkItemType.WEEKDAY to "星期",
    WatermarkItemType.LOCATION to "地点",
    WatermarkItemType.WEATHER to "天气",
    WatermarkItemType.DEVICE_MODEL to "机型",
    WatermarkItemType.BATTERY to "电量"
)

/**
 * 水印块（宽 w、高 h）在 areaWidth × areaHeight 区域中的左上角：九个锚点离边 padding，
 * CUSTOM 为分类中保存的归一化位置。
 */
internal fun watermarkTopLeft(
    position: WatermarkPosition,
    category: WatermarkCategory,
    areaWidth: Float,
    areaHeight: Float,
    w: Float,
    h: Float,
    padding: Float
): Offset {
    // CUSTOM scales the category's stored fractions to the area, then clamps so the whole block
    // stays inside it.
    if (position == WatermarkPosition.CUSTOM) {
        return NormalizedOffset(category.customOffsetX, category.customOffsetY).toAbsolute(areaWidth, areaHeight)
            .keptInside(areaWidth, areaHeight, w, h)
    }
    // The nine anchors are listed row by row, so the ordinal gives the row and the column.
    fun along(index: Int, area: Float, size: Float) = when (index) {
        // Index 0 sits padding from the start, 1 centres the block and 2 sits padding from the far
        // end.
        0 -> padding
        1 -> (area - size) / 2
        else -> area - size - padding
    }
    // Ordinal 5 gives column 5 % 3 = 2 and row 5 / 3 = 1. For a 1080 × 1920 area, a 300 × 200
    // block and padding 24, that is x = 1080 - 300 - 24 = 756 and y = (1920 - 200) / 2 = 860.
    return Offset(along(position.ordinal % 3, areaWidth, w), along(position.ordinal / 3, areaHeight, h))
}

/** 水印块（宽 w、高 h）的左上角移到区域内，使整块不超出区域的边 */
internal fun Offset.keptInside(areaWidth: Float, areaHeight: Float, w: Float, h: Float) =
    Offset(x.coerceAtMost(areaWidth - w).coerceAtLeast(0f), y.coerceAtMost(areaHeight - h).coerceAtLeast(0f))

/**
 * 拍照后编辑用的数据：照片水印的每一行一个条目。各行带上标签重新生成，按标签定类型；
 * 最后的若干行是自定义文字（它们从不带标签）。
 */
internal fun editableWatermarkDataOf(
    settings: WatermarkSettings,
    captured: CapturedImageData,
    batteryLevel: Int,
    deviceModel: String
): EditableWatermarkData {
    // first() throws NoSuchElementException when categories is empty.
    val category = settings.categories.first()
    // Labels are forced on for this rebuild, whatever the category says, so each built-in line
    // carries a label from which its type can be read back.
    val labelledLines = MultiLineWatermarkBuilder.buildWatermarkData(
        settings.copy(categories = mutableListOf(category.copy(showLabels = true))),
        captured.timestamp, captured.locationInfo, captured.weatherInfo, batteryLevel, deviceModel
    ).lines
    // Only non-empty custom texts are counted; with showCustomText off, no trailing line is
    // treated as custom by position.
    val customCount = if (category.showCustomText) category.customTexts.count { it.isNotEmpty() } else 0
    // A line's type comes from the first label followed by the full-width colon that it starts
    // with.
    val items = labelledLines.mapIndexed { index, line ->
        val type = itemLabels.entries.firstOrNull { line.startsWith(it.value + "：") }?.key
        // With 5 lines and customCount 2, indices 3 and 4 become custom text. An earlier line with
        // no known label also becomes custom text, kept whole.
        if (index >= labelledLines.size - customCount || type == null) {
            EditableItemData(type = WatermarkItemType.CUSTOM_TEXT, customText = line)
        } else {
            // The value is everything after the first full-width colon, so "电量：85%" gives "85%".
            EditableItemData(type = type, value = line.substringAfter("："))
        }
    }
    return EditableWatermarkData(mutableListOf(EditableCategoryData(category.name, items.toMutableList())))
}

/** 编辑后的水印行，标签按 showLabels 加回 */
internal fun linesOf(data: EditableWatermarkData, showLabels: Boolean): List<String> =
    data.categories.flatMap { it.items }.filter { it.isEnabled }.map {
        // Disabled items go first. Custom text is kept as typed, and other items get their label
        // and colon back only when showLabels is set. Lines that end up empty are removed last.
        when {
            it.type == WatermarkItemType.CUSTOM_TEXT -> it.customText
            showLabels -> "${itemLabels[it.type]}：${it.value}"
            else -> it.value
        }
    }.filter { it.isNotEmpty() }

/**
 * 按第一个分类的样式为 width × height 的照片准备绘制数据。照片按 360dp 宽的屏幕换算，
 * 因此水印在照片上与在预览中所占比例相同。
 */
internal fun watermarkDrawDataOf(lines: List<String>, settings: WatermarkSettings, width: Int, height: Int): WatermarkDrawData {
    val category = settings.categories.first()
    // A 1080-pixel-wide photo gives scale 3, so 14 sp text becomes 42 px and the 8 padding becomes
    // 24.
    val scale = width / 360f
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // parseColor throws IllegalArgumentException on a string it cannot read, and the
        // background color below does the same.
        color = android.graphics.Color.parseColor(category.textColor)
        textSize = category.textSizeSp * scale
        typeface = Typeface.create(
            Typeface.DEFAULT,
            when (category.fontStyle) {
                FontStyle.NORMAL -> Typeface.NORMAL
                FontStyle.BOLD -> Typeface.BOLD
                FontStyle.ITALIC -> Typeface.ITALIC
                FontStyle.BOLD_ITALIC -> Typeface.BOLD_ITALIC
            }
        )
    }
    // With noWatermarkBackground there is no paint at all, and drawWatermark then skips the
    // rectangle.
    val bgPaint = if (settings.noWatermarkBackground) null else Paint().apply {
        color = android.graphics.Color.parseColor(category.backgroundColor)
    }
    val padding = 8 * scale
    val spacing = category.lineSpacingDp * scale
    val lineHeight = textPaint.fontSpacing + spacing
    // maxOf throws on an empty list, so lines must hold at least one entry; saveCapturedImage
    // checks this before calling.
    val maxLineWidth = lines.maxOf { textPaint.measureText(it) }
    // Spacing falls only between lines, so one is taken back: three lines at fontSpacing 50 and
    // spacing 6 give 56 × 3 - 6 + 2 × 24 = 210 at scale 3.
    val totalHeight = lineHeight * lines.size - spacing + 2 * padding
    val topLeft = watermarkTopLeft(
        settings.watermarkPosition, category, width.toFloat(), height.toFloat(),
        maxLineWidth + 2 * padding, totalHeight, padding
    )
    // The top-left is kept as fractions of the photo (756 / 1080 = 0.7), so drawWatermark can
    // place it on a canvas of any size.
    return WatermarkDrawData(
        lines = lines,
        textPaint = textPaint,
        bgPaint = bgPaint,
        normalizedOffset = NormalizedOffset(topLeft.x / width, topLeft.y / height),
        padding = padding,
        lineHeight = lineHeight,
        maxLineWidth = maxLineWidth,
        totalHeight = totalHeight,
        category = category
    )
}

internal fun drawWatermark(canvas: Canvas, data: WatermarkDrawData) {
    // On the same-size bitmap this returns the top-left computed when the draw data was built.
    val topLeft = data.normalizedOffset.toAbsolute(canvas.width.toFloat(), canvas.height.toFloat())
    data.bgPaint?.let {
        canvas.drawRect(
            topLeft.x, topLeft.y, topLeft.x + data.maxLineWidth + 2 * data.padding, topLeft.y + data.totalHeight, it
        )
    }
    // ascent() is negative, so subtracting it drops each baseline below the line's top. Glyph tops
    // then start padding below the block's top, one lineHeight apart.
    data.lines.forEachIndexed { index, line ->
        val baseline = topLeft.y + data.padding + index * data.lineHeight - data.textPaint.ascent()
        canvas.drawText(line, topLeft.x + data.padding, baseline, data.textPaint)
    }
}

/** 把水印画在照片副本上（水印关闭时原样），以 imageQuality 写成 JPEG 到应用的图片目录 */
internal fun saveCapturedImage(
    context: Context,
    captured: CapturedImageData,
    lines: List<String>,
    settings: WatermarkSettings
): File {
    // A mutable ARGB_8888 copy is needed because Canvas draws only into a mutable bitmap; the
    // captured bitmap stays untouched.
    val bitmap = captured.originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
    // When the watermark is off or there are no lines, the copy is saved unmarked.
    if (settings.isEnabled && lines.isNotEmpty()) {
        drawWatermark(Canvas(bitmap), watermarkDrawDataOf(lines, settings, bitmap.width, bitmap.height))
    }
    // Milliseconds in the name keep shots taken in the same second apart, and Locale.US keeps the
    // digits ASCII.
    val info = SaveFileInfo(
        fileName = "WM_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(captured.timestamp) + ".jpg",
        quality = settings.imageQuality
    )
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), info.fileName)
    // info.format must name a CompressFormat constant or valueOf throws. use closes the stream
    // even if compress throws.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.valueOf(info.format), info.quality, it) }
    return file
}
