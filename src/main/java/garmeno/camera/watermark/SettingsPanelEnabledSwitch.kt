/*
 * Renders the switch bound to the isEnabled state and passes on its changes. On toggle it stores
 * the new value in isEnabled, then calls updateSettings with the callback, the current settings
 * and all four flag states.
 */
package garmeno.camera.watermark

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun SettingsPanelEnabledSwitch(
    onSettingsChange: (WatermarkSettings) -> Unit,
    settings: WatermarkSettings,
    isEnabled: MutableState<Boolean>,
    enableVibration: MutableState<Boolean>,
    enableEditAfterCapture: MutableState<Boolean>,
    noWatermarkBackground: MutableState<Boolean>,
) {
    // The change lambda is remembered against onSettingsChange and settings, so a new callback or
    // settings object yields a new lambda.
    Switch(
        checked = isEnabled.value,
        onCheckedChange = remember(onSettingsChange, settings) {
            { enabled: Boolean ->
                isEnabled.value = enabled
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
