package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Vibration row. Like SettingsPanelEditAfterCaptureItem it receives all four flag states, in its own
 * order. Named arguments below map each one to SettingsPanelVibrationSwitch regardless of position.
 */
internal class SettingsPanelVibrationItem(
    private val onSettingsChange: (WatermarkSettings) -> Unit,
    private val settings: WatermarkSettings,
    private val enableVibration: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val enableEditAfterCapture: MutableState<Boolean>,
    private val noWatermarkBackground: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Unlike SettingsPanelEditAfterCaptureItem there is no supportingContent: just the headline
        // and the switch.
        // Called here, not handed on: Kotlin 2.0.21's Compose plugin gives a class of a composable
        // function type no bridge for the generic invoke, so a slot calling it fails at run time.
        ListItem(
            headlineContent = ComposableSingletonsMainActivityKt.lambda_61 as @Composable () -> Unit,
            trailingContent = { SettingsPanelVibrationSwitch(
                onSettingsChange = onSettingsChange,
                settings = settings,
                enableVibration = enableVibration,
                isEnabled = isEnabled,
                enableEditAfterCapture = enableEditAfterCapture,
                noWatermarkBackground = noWatermarkBackground
            )() }
        )
    }
}
