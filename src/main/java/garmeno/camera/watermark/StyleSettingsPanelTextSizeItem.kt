/*
 * Shows the category's text size as a label over a slider running from 8 to 24 sp. The slider's
 * position lives in a remembered local state that is seeded from localCategory. Each move updates
 * that state, writes a copy of the category with the new textSizeSp into localCategory, then
 * reports the stored category to onCategoryChange.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StyleSettingsPanelTextSizeItem(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // With no keys, this is seeded only on first composition, so later changes to
        // localCategory made elsewhere do not move the slider.
        val textSizeState = remember { mutableStateOf(styleSettingsPanelCategory(localCategory).textSizeSp) }
        val label = "字体大小: " + textSizeState.value.toInt() + "sp"
        val titleMedium = MaterialTheme.typography.titleMedium
        val labelModifier = Modifier.padding(start = 16.dp, top = 8.dp)
        Text(
            text = label,
            modifier = labelModifier,
            style = titleMedium
        )
        val sliderValue = textSizeState.value
        val range = 8.0f..24.0f
        val sliderModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        val onValueChange = remember(onCategoryChange) {
            { newSize: Float ->
                textSizeState.value = newSize
                setStyleSettingsPanelCategory(
                    localCategory,
                    styleSettingsPanelCategory(localCategory).copy(textSizeSp = newSize)
                )
                onCategoryChange(styleSettingsPanelCategory(localCategory))
            }
        }
        // 15 inner steps split 8 to 24 into 16 gaps of 1 sp, so the value snaps to whole sizes 8,
        // 9, … 24.
        Slider(
            value = sliderValue,
            onValueChange = onValueChange,
            modifier = sliderModifier,
            valueRange = range,
            steps = 15
        )
    }
}
