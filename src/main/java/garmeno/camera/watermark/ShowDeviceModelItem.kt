/*
 * Renders one settings row for the device-model option and delegates its on/off control to
 * ShowDeviceModelItemSwitch.
 */
package garmeno.camera.watermark

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// 开启设备型号
internal class ShowDeviceModelItem(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>,
) {
    @Composable
    operator fun invoke() {
        // Callback and shared state pass straight through, so this row keeps nothing of its own.
        ListItem(
            headlineContent = { Text("开启设备型号") },
            trailingContent = { ShowDeviceModelItemSwitch(onCategoryChange, localCategory)() }
        )
    }
}
