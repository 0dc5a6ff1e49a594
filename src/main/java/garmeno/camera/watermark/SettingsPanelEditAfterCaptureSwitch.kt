/*
 * Renders the switch that toggles the edit-after-capture flag and reports the change. A toggle
 * writes the new value into enableEditAfterCapture, then calls updateSettings with the callback,
 * the current settings and all four flag states.
 */
package garmeno.camera.watermark

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun SettingsPanelEditAfterCaptureSwitch(
    onSettingsChange: (WatermarkSettings) -> Unit,
    settings: WatermarkSettings,
    enableEditAfterCapture: MutableState<Boolean>,
    isEnabled: MutableState<Boolean>,
    enableVibration: MutableState<Boolean>,
    noWatermarkBackground: MutableState<Boolean>,
) {
    Switch(
        checked = enableEditAfterCapture.value,
        onCheckedChange = remember(onSettingsChange, settings) {
            { enabled: Boolean ->
                enableEditAfterCapture.value = enabled
                // The state is written first, so updateSettings is handed states that already hold
                // the new value.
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
