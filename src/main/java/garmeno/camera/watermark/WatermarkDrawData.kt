package garmeno.camera.watermark

import android.graphics.Paint

/**
 * 绘制数据
 */
data class WatermarkDrawData(
    val lines: List<String>,
    val textPaint: Paint,
    val bgPaint: Paint?,              // 可为 null
    val normalizedOffset: NormalizedOffset,
    val padding: Float,
    val lineHeight: Float,
    val maxLineWidth: Float,
    val totalHeight: Float,
    val category: WatermarkCategory
)
