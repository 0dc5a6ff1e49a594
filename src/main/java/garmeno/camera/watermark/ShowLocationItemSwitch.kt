/*
 * Shows a switch for the category's showLocation flag. A toggle stores a copy of the category with
 * the new flag in localCategory, then passes that stored category to onCategoryChange.
 */
package garmeno.camera.watermark

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ShowLocationItemSwitch(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val showLocation = styleSettingsPanelCategory(localCategory).showLocation
        val onCheckedChange = remember(onCategoryChange) {
            { checked: Boolean ->
                setStyleSettingsPanelCategory(
                    localCategory,
                    styleSettingsPanelCategory(localCategory).copy(showLocation = checked)
                )
                // The category is read again after the write, so the callback gets the one holding
                // the new flag.
                onCategoryChange(styleSettingsPanelCategory(localCategory))
            }
        }
        Switch(checked = showLocation, onCheckedChange = onCheckedChange)
    }
}
