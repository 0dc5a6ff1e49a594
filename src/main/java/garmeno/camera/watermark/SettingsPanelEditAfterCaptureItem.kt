package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Settings list row. It takes the same states as SettingsPanelVibrationItem in another order.
 * Named arguments keep each state matched to its parameter, so reordering either constructor
 * cannot silently swap flags.
 */
internal class SettingsPanelEditAfterCaptureItem(
    private val onSettingsChange: (WatermarkSettings) -> Unit,
    private val settings: WatermarkSettings,
    private val enableEditAfterCapture: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val enableVibration: MutableState<Boolean>,
    private val noWatermarkBackground: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Headline and supporting text are shared singleton composables; only the trailing content
        // is built per instance from these states.
        ListItem(
            headlineContent = ComposableSingletonsMainActivityKt.lambda_59 as @Composable () -> Unit,
            supportingContent = ComposableSingletonsMainActivityKt.lambda_60 as @Composable () -> Unit,
            trailingContent = { SettingsPanelEditAfterCaptureSwitch(
                onSettingsChange = onSettingsChange,
                settings = settings,
                enableEditAfterCapture = enableEditAfterCapture,
                isEnabled = isEnabled,
                enableVibration = enableVibration,
                noWatermarkBackground = noWatermarkBackground
            ) }
        )
    }
}
