package garmeno.camera.watermark

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Vibration switch. A toggle writes the new value into enableVibration before calling
 * updateSettings, so the update receives the state already holding the new value alongside
 * the other three flags.
 */
internal class SettingsPanelVibrationSwitch(
    private val onSettingsChange: (WatermarkSettings) -> Unit,
    private val settings: WatermarkSettings,
    private val enableVibration: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val enableEditAfterCapture: MutableState<Boolean>,
    private val noWatermarkBackground: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val vibrationOn = enableVibration.value
        // Keyed on onSettingsChange and settings, so a new settings object rebuilds the callback
        // instead of passing a stale one. The MutableStates are not keys; swapping in new state
        // objects would not rebuild it.
        val onCheckedChange = remember(onSettingsChange, settings) {
            { checked: Boolean ->
                enableVibration.value = checked
                updateSettings(
                    onSettingsChange,
                    settings,
                    isEnabled,
                    enableVibration,
                    enableEditAfterCapture,
                    noWatermarkBackground
                )
            }
        }
        Switch(checked = vibrationOn, onCheckedChange = onCheckedChange)
    }
}
