/*
 * Dialog frame, list rows and small helpers for the watermark panels. PanelDialog gives every
 * panel the same layout: a title, a LazyColumn built from the caller's LazyListScope block, and a
 * row of buttons. SettingsPanel keeps the four switch flags in remembered states, and each switch
 * reports all four through updateSettings. StyleSettingsPanel keeps an editable copy of the first
 * category in localCategory; its rows rewrite that copy and report it through onCategoryChange.
 * EditWatermarkDialog edits caller-owned EditableWatermarkData and leaves saving or discarding to
 * onSave and onCancel.
 */
package garmeno.camera.watermark

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** 文字颜色预设（含默认白色） */
internal val textColorPresets = listOf(
    Color.White, Color.Black, Color(0xFFFF0000), Color(0xFFFFEB3B),
    Color(0xFF4CAF50), Color(0xFF2196F3), Color(0xFFFF9800), Color(0xFF9C27B0)
)

/** 背景颜色预设（含默认 50% 透明黑） */
internal val bgColorPresets = listOf(
    Color(0x80000000), Color(0xCC000000), Color(0x80FFFFFF), Color(0x802196F3),
    Color(0x80F44336), Color(0x804CAF50), Color(0x00000000)
)

/** 圆形色块；选中的带主色边框，以 #AARRGGBB 为说明 */
@Composable
internal fun ColorButton(color: Color, selected: Boolean, onClick: () -> Unit) {
    // Border width and color are the only visual difference for the selected dot. selectable
    // exposes the selected state to accessibility services, and the description spells out the
    // full ARGB, so the preset 0x80000000 reads "#80000000".
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(color)
            .border(if (selected) 3.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else Color.Gray, CircleShape)
            .selectable(selected = selected, onClick = onClick)
            .semantics { contentDescription = String.format("#%08X", color.toArgb()) }
    )
}

/**
 * Puts the text on the clipboard as a plain-text clip under the given label, then echoes it in a
 * short toast.
 */
internal fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    Toast.makeText(context, "已复制：$text", Toast.LENGTH_SHORT).show()
}

/** 设置面板的开关把四个状态写回一份新的 WatermarkSettings */
internal fun updateSettings(
    onSettingsChange: (WatermarkSettings) -> Unit,
    settings: WatermarkSettings,
    isEnabled: MutableState<Boolean>,
    enableVibration: MutableState<Boolean>,
    enableEditAfterCapture: MutableState<Boolean>,
    noWatermarkBackground: MutableState<Boolean>,
) {
    // Only the four flags are replaced, and every other field comes from the settings passed in.
    // Each switch writes its own state before calling, so the copy holds the new value plus the
    // current values of the other three.
    onSettingsChange(
        settings.copy(
            isEnabled = isEnabled.value,
            enableVibration = enableVibration.value,
            enableEditAfterCapture = enableEditAfterCapture.value,
            noWatermarkBackground = noWatermarkBackground.value
        )
    )
}

internal fun styleSettingsPanelCategory(localCategory: MutableState<WatermarkCategory>) = localCategory.value

internal fun setStyleSettingsPanelCategory(localCategory: MutableState<WatermarkCategory>, value: WatermarkCategory) {
    localCategory.value = value
}

/** 面板与对话框的外框：标题、可滚动的内容列表、底部按钮 */
@Composable
internal fun PanelDialog(
    title: Function2<Composer, Int, Unit>,
    onDismiss: () -> Unit,
    buttons: @Composable RowScope.() -> Unit,
    content: LazyListScope.() -> Unit
) {
    // Back presses and taps outside the dialog go to onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Card(Modifier.padding(vertical = 24.dp)) {
            Box(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                ProvideTextStyle(MaterialTheme.typography.titleLarge, title as @Composable () -> Unit)
            }
            // Inside the Card's column, weight with fill = false lets the list shrink to its
            // content but never take more than the space left after the title and the buttons, so
            // the buttons stay on screen when the list is long.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false).testTag("panel"),
                contentPadding = PaddingValues(8.dp),
                content = content
            )
            // Buttons are packed to the end of the row, in the order the caller emits them.
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.End,
                content = buttons
            )
        }
    }
}

/**
 * Settings dialog whose four switch rows share one set of flag states, followed by fixed sections
 * and cards.
 */
@Composable
internal fun SettingsPanel(
    settings: WatermarkSettings,
    onSettingsChange: (WatermarkSettings) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Seeded once from settings with no key, so a later settings value does not reset them; the
    // switches go on showing their own latest values.
    val isEnabled = remember { mutableStateOf(settings.isEnabled) }
    val enableVibration = remember { mutableStateOf(settings.enableVibration) }
    val enableEditAfterCapture = remember { mutableStateOf(settings.enableEditAfterCapture) }
    val noWatermarkBackground = remember { mutableStateOf(settings.noWatermarkBackground) }
    PanelDialog(
        title = ComposableSingletonsMainActivityKt.lambda_55,
        onDismiss = onDismiss,
        buttons = {
            TextButton(onDismiss, content = slot(ComposableSingletonsMainActivityKt.lambda_62))
        }
    ) {
        item(content = section(ComposableSingletonsMainActivityKt.lambda_58))
        item(content = section(ComposableSingletonsMainActivityKt.lambda_52))
        item {
            SettingsPanelEnabledItem(
                onSettingsChange, settings, isEnabled, enableVibration, enableEditAfterCapture, noWatermarkBackground
            )
        }
        // From here on, each row's constructor takes its own flag first and the other three in its
        // own order; the arguments follow each constructor exactly.
        item(content = section(ComposableSingletonsMainActivityKt.lambda_53))
        // The row classes are called, not passed as item content: Kotlin 2.0.21's Compose plugin gives
        // a class of a composable function type no bridge for the generic invoke.
        item {
            SettingsPanelVibrationItem(
                onSettingsChange, settings, enableVibration, isEnabled, enableEditAfterCapture, noWatermarkBackground
            )(this)
        }
        item {
            SettingsPanelEditAfterCaptureItem(
                onSettingsChange, settings, enableEditAfterCapture, isEnabled, enableVibration, noWatermarkBackground
            )(this)
        }
        item {
            SettingsPanelNoWatermarkBackgroundItem(
                onSettingsChange, settings, noWatermarkBackground, isEnabled, enableVibration, enableEditAfterCapture
            )
        }
        item(content = section(ComposableSingletonsMainActivityKt.lambda_56))
        item {
            Card(Modifier.fillMaxWidth()) {
                with(QqGroupCardContent(context)) { invoke() }
            }
        }
        item(content = section(ComposableSingletonsMainActivityKt.lambda_57))
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                content = slot(ComposableSingletonsMainActivityKt.lambda_6)
            )
        }
    }
}

/** 列表中的一行固定文字（分组标题、说明） */
internal fun section(text: Function2<Composer, Int, Unit>): @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
        (text as @Composable () -> Unit)()
    }
}

/**
 * 样式面板：编辑第一个分类。每次修改经 onCategoryChange 写回设置并保存，预览中的水印随之变化。
 */
@Composable
internal fun StyleSettingsPanel(
    settings: WatermarkSettings,
    onSettingsChange: (WatermarkSettings) -> Unit,
    onCategoryChange: (WatermarkCategory) -> Unit,
    onDismiss: () -> Unit
) {
    // Seeded once from the first category, so later changes to settings do not replace it while
    // the panel is shown. All rows edit and report this one copy.
    val localCategory = remember { mutableStateOf(settings.categories.first()) }
    // The selected background is tracked separately, starting from the category's color, and
    // BackgroundColorItem receives both states.
    val selectedBackground = remember { mutableStateOf(localCategory.value.backgroundColor) }
    // Rebuilt on each composition from localCategory, pairing each text with its position; adding
    // a text changes localCategory, which recomposes the panel and grows this list.
    val customTexts = localCategory.value.customTexts.withIndex().toList()
    PanelDialog(
        title = ComposableSingletonsMainActivityKt.lambda_39,
        onDismiss = onDismiss,
        buttons = {
            TextButton(onDismiss, content = slot(ComposableSingletonsMainActivityKt.lambda_48))
        }
    ) {
        item(content = slot(ComposableSingletonsMainActivityKt.lambda_34))
        item { StyleSettingsItem7(onCategoryChange, localCategory)(this) }
        item { StyleSettingsItem8(onCategoryChange, localCategory)(this) }
        item { StyleSettingsItem9(onCategoryChange, localCategory)(this) }
        item { ShowLocationItem(onCategoryChange, localCategory)(this) }
        item { ShowDeviceModelItem(onCategoryChange, localCategory)() }
        item { ShowBatteryItem(onCategoryChange, localCategory)() }
        item { ShowWeatherItem(onCategoryChange, localCategory)() }
        item(content = section(ComposableSingletonsMainActivityKt.lambda_40))
        item { StyleSettingsPanelTextSizeItem(onCategoryChange, localCategory)(this) }
        item { with(LineSpacingItem(onCategoryChange, localCategory)) { Content() } }
        item(content = section(ComposableSingletonsMainActivityKt.lambda_51))
        item { with(TextColorRow(onCategoryChange, localCategory)) { Content() } }
        item {
            Box(Modifier.padding(start = 16.dp, top = 8.dp)) {
                (ComposableSingletonsMainActivityKt.lambda_41 as @Composable () -> Unit)()
            }
            // One BackgroundColorItem serves every dot in the row, and each dot is drawn with its
            // own index into bgColorPresets.
            val backgroundItem = BackgroundColorItem(onCategoryChange, selectedBackground, localCategory)
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                items(bgColorPresets.size) { index ->
                    with(backgroundItem) { Content(index) }
                }
            }
        }
        item(content = section(ComposableSingletonsMainActivityKt.lambda_46))
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                content = slot(ComposableSingletonsMainActivityKt.lambda_5)
            )
            // Resets only the position, to whatever a fresh WatermarkSettings holds. It goes
            // through onSettingsChange because position is a settings field, and the category's
            // stored custom offsets are left as they are.
            TextButton(
                onClick = { onSettingsChange(settings.copy(watermarkPosition = WatermarkSettings().watermarkPosition)) },
                content = slot(ComposableSingletonsMainActivityKt.lambda_45)
            )
        }
        item(content = section(ComposableSingletonsMainActivityKt.lambda_42))
        // A placeholder row stands in for the list when there are no custom texts.
        if (customTexts.isEmpty()) {
            item(content = section(ComposableSingletonsMainActivityKt.lambda_43))
        }
        // Keys are list positions, so each card's remembered isEditing and editingText belong to a
        // position rather than to a text.
        items(
            count = customTexts.size,
            key = ItemKeyAt({ it: IndexedValue<String> -> it.index }, customTexts),
            contentType = ItemContentTypeAt(NullContentType, customTexts)
        ) { index ->
            val isEditing = remember { mutableStateOf(false) }
            val editingText = remember { mutableStateOf("") }
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                StyleSettingsPanelCardContent(
                    isEditing, editingText, index, onCategoryChange, localCategory, customTexts[index].value
                )
            }
        }
        item {
            // Appends an empty string as a new list and reports the whole category.
            // editableWatermarkDataOf counts only non-empty custom texts, so a new text left empty
            // is not counted there.
            TextButton(
                onClick = {
                    localCategory.value = localCategory.value.copy(
                        customTexts = (localCategory.value.customTexts + "").toMutableList()
                    )
                    onCategoryChange(localCategory.value)
                },
                content = slot(ComposableSingletonsMainActivityKt.lambda_44)
            )
        }
    }
}

/** 拍照后编辑：保存按编辑后的内容绘制，取消则什么也不保存 */
@Composable
internal fun EditWatermarkDialog(
    editData: MutableState<EditableWatermarkData>,
    onSave: () -> Unit,
    onCancel: () -> Unit
) {
    // Dismissing the dialog counts as cancelling.
    PanelDialog(
        title = ComposableSingletonsMainActivityKt.lambda_32,
        onDismiss = onCancel,
        buttons = {
            TextButton(onCancel, content = slot(ComposableSingletonsMainActivityKt.lambda_63))
            TextButton(onSave, content = slot(ComposableSingletonsMainActivityKt.lambda_54))
        }
    ) {
        item {
            Card(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                content = slot(ComposableSingletonsMainActivityKt.lambda_4)
            )
        }
        // all() is also true for an empty category list, so the placeholder shows both when there
        // are no categories and when every category is empty.
        if (editData.value.categories.all { it.items.isEmpty() }) {
            item(content = section(ComposableSingletonsMainActivityKt.lambda_33))
        }
        // Each category row gets the shared state and a callback that replaces editData.value as a
        // whole.
        items(editData.value.categories.size) { index ->
            EditWatermarkCategoryItem(editData, onDataChange = { editData.value = it })(this, index)
        }
    }
}
