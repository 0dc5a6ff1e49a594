/*
 * Draws one 36dp circular color swatch from a palette list inside a lazy list. Its color is
 * items[item], and it counts as selected only when it exactly equals the shared selectedColor
 * state. A tap passes that color and the shared hue, saturation, value and selectedColor states to
 * FullSpectrumColorPickerSwatchAction.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.FullSpectrumColorPickerItem(
    item: Int,
    items: List<Color>,
    selectedColor: MutableState<Color>,
    hue: MutableState<Float>,
    saturation: MutableState<Float>,
    value: MutableState<Float>,
) {
    // item must be a valid index into items, or this lookup throws.
    val color = items[item]
    val selectedColorValue = selectedColor.value
    val isSelected = selectedColorValue == color
    // Keyed only on color, so the click lambda is rebuilt when this row shows a different color.
    val onClick = remember(color) {
        {
            FullSpectrumColorPickerSwatchAction(
                color = color,
                hue = hue,
                saturation = saturation,
                value = value,
                selectedColor = selectedColor,
            )()
        }
    }
    val selectionBorderModifier = if (isSelected) {
        Modifier.border(2.dp, MaterialTheme.colorScheme.primary, CircleShape)
    } else {
        Modifier
    }
    // clip comes before background so the fill is painted as a circle rather than a square.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(color)
            .clickable(onClick = onClick)
            .then(selectionBorderModifier),
    )
}
