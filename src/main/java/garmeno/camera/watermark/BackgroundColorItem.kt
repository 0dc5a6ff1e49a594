/*
 * Renders one background colour preset as a selectable button. On click, it writes the preset's
 * hex code into both the shared selection state and the watermark category, then reports the
 * updated category.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb

internal class BackgroundColorItem(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val selectedColor: MutableState<String>,
    private val localCategory: MutableState<WatermarkCategory>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val color = bgColorPresets[index]
        // Formats the full ARGB value as eight uppercase hex digits, so opaque red becomes
        // "#FFFF0000"; selection works by exact string match against this form.
        val colorHex = String.format("#%08X", color.toArgb())
        val isSelected = selectedColor.value == colorHex
        ColorButton(
            color = color,
            selected = isSelected,
            onClick = {
                selectedColor.value = colorHex
                localCategory.value = localCategory.value.copy(backgroundColor = colorHex)
                onCategoryChange(localCategory.value)
            }
        )
    }
}
