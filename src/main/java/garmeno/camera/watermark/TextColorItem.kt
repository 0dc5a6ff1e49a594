/*
 * Renders one text colour preset as a button. When tapped, it records the preset's six-digit hex
 * in the shared selection and the category, then reports the category.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb

internal class TextColorItem(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val selectedColor: MutableState<String>,
    private val localCategory: MutableState<WatermarkCategory>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val color = textColorPresets[index]
        // Text colours are stored as #RRGGBB, without alpha
        val colorHex = String.format("#%06X", 0xFFFFFF and color.toArgb())
        // Masking keeps only the RGB part, so 0xFF2196F3 gives "#2196F3"; a stored value written
        // in any other form never shows as selected.
        val isSelected = selectedColor.value == colorHex
        ColorButton(
            color = color,
            selected = isSelected,
            onClick = {
                selectedColor.value = colorHex
                localCategory.value = localCategory.value.copy(textColor = colorHex)
                onCategoryChange(localCategory.value)
            }
        )
    }
}
