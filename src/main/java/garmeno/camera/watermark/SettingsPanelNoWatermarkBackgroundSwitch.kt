/*
 * Renders the switch bound to noWatermarkBackground and passes its changes to updateSettings,
 * along with the other three flag states.
 */
package garmeno.camera.watermark

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun SettingsPanelNoWatermarkBackgroundSwitch(
    onSettingsChange: (WatermarkSettings) -> Unit,
    settings: WatermarkSettings,
    noWatermarkBackground: MutableState<Boolean>,
    isEnabled: MutableState<Boolean>,
    enableVibration: MutableState<Boolean>,
    enableEditAfterCapture: MutableState<Boolean>,
) {
    // checked reads the state directly, so the switch recomposes whenever noWatermarkBackground
    // changes, including when other code writes it.
    Switch(
        checked = noWatermarkBackground.value,
        onCheckedChange = remember(onSettingsChange, settings) {
            { enabled: Boolean ->
                noWatermarkBackground.value = enabled
                updateSettings(
                    onSettingsChange = onSettingsChange,
                    settings = settings,
                    isEnabled = isEnabled,
                    enableVibration = enableVibration,
                    enableEditAfterCapture = enableEditAfterCapture,
                    noWatermarkBackground = noWatermarkBackground,
                )
            }
        },
    )
}
