/*
 * Shows a list row with a fixed headline and, at its end, the switch for the isEnabled flag. The
 * row adds no logic of its own: every parameter goes unchanged to SettingsPanelEnabledSwitch,
 * which writes the flag and calls updateSettings.
 */
package garmeno.camera.watermark

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun SettingsPanelEnabledItem(
    onSettingsChange: (WatermarkSettings) -> Unit,
    settings: WatermarkSettings,
    isEnabled: MutableState<Boolean>,
    enableVibration: MutableState<Boolean>,
    enableEditAfterCapture: MutableState<Boolean>,
    noWatermarkBackground: MutableState<Boolean>,
) {
    // The other three flag states are passed along so the switch can report all of them together.
    ListItem(
        headlineContent = { Text(text = "启用水印") },
        trailingContent = {
            SettingsPanelEnabledSwitch(
                onSettingsChange = onSettingsChange,
                settings = settings,
                isEnabled = isEnabled,
                enableVibration = enableVibration,
                enableEditAfterCapture = enableEditAfterCapture,
                noWatermarkBackground = noWatermarkBackground,
            )
        },
    )
}
