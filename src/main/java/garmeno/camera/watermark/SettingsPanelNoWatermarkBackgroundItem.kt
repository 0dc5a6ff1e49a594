/*
 * Shows a list row with a fixed headline, a fixed supporting line and the switch for the
 * noWatermarkBackground flag. Every parameter goes unchanged to
 * SettingsPanelNoWatermarkBackgroundSwitch.
 */
package garmeno.camera.watermark

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun SettingsPanelNoWatermarkBackgroundItem(
    onSettingsChange: (WatermarkSettings) -> Unit,
    settings: WatermarkSettings,
    noWatermarkBackground: MutableState<Boolean>,
    isEnabled: MutableState<Boolean>,
    enableVibration: MutableState<Boolean>,
    enableEditAfterCapture: MutableState<Boolean>,
) {
    // The arguments are named, so listing noWatermarkBackground third here, unlike in the other
    // items, still sends each state to the right parameter.
    ListItem(
        headlineContent = { Text(text = "无背景水印") },
        supportingContent = { Text(text = "仅保留主文字与文字额外信息") },
        trailingContent = {
            SettingsPanelNoWatermarkBackgroundSwitch(
                onSettingsChange = onSettingsChange,
                settings = settings,
                noWatermarkBackground = noWatermarkBackground,
                isEnabled = isEnabled,
                enableVibration = enableVibration,
                enableEditAfterCapture = enableEditAfterCapture,
            )
        },
    )
}
