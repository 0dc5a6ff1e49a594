/*
 * Shows a Switch reflecting showDeviceModel in the shared WatermarkCategory state; flipping it
 * replaces that state with an updated copy and hands the result to the callback.
 */
package garmeno.camera.watermark

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ShowDeviceModelItemSwitch(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>,
) {
    @Composable
    operator fun invoke() {
        // Read during composition, so the switch redraws once onToggle writes a new value.
        val showDeviceModel = localCategory.value.showDeviceModel
        Switch(
            showDeviceModel,
            { checked -> onToggle(localCategory, onCategoryChange, checked) }
        )
    }

    private fun onToggle(
        callback: MutableState<WatermarkCategory>,
        delegate: (WatermarkCategory) -> Unit,
        category: Boolean
    ) {
        // State is written before the callback runs, so the callback sees the new flag.
        callback.value = callback.value.copy(showDeviceModel = category)
        delegate.invoke(callback.value)
    }
}
