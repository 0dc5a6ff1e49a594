package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * List row with a fixed headline and the location switch as trailing content; the switch edits the
 * same localCategory state this row receives.
 */
internal class ShowLocationItem(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Called here, not handed on: Kotlin 2.0.21's Compose plugin gives a class of a composable
        // function type no bridge for the generic invoke, so a slot calling it fails at run time.
        ListItem(
            headlineContent = ComposableSingletonsMainActivityKt.lambda_38 as @Composable () -> Unit,
            trailingContent = { ShowLocationItemSwitch(onCategoryChange, localCategory)() }
        )
    }
}
