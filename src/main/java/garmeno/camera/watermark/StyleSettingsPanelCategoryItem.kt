package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * List row with a fixed headline and the location switch as trailing content; the switch edits the
 * same localCategory state this row receives.
 */
internal class StyleSettingsPanelCategoryItem(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        ListItem(
            headlineContent = ComposableSingletonsMainActivityKt.lambda_38 as @Composable () -> Unit,
            trailingContent = { StyleSettingsPanelSwitchContent(onCategoryChange, localCategory)() }
        )
    }
}
