/*
 * Draws a lazy-list row with a switch bound to the showTime flag of the WatermarkCategory kept in
 * a shared MutableState. A toggle replaces the state with a copy that differs only in showTime. It
 * then reports that stored copy through onCategoryChange, so the switch and the caller stay in
 * step.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class StyleSettingsItem8(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategoryDelegate: MutableState<WatermarkCategory>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
            ListItem(
                headlineContent = ComposableSingletonsMainActivityKt.lambda_36 as @Composable () -> Unit,
                trailingContent = {
                        val showTime = localCategoryDelegate.value.showTime
                        // The toggle handler is kept until onCategoryChange changes
                        val onCheckedChange = remember(onCategoryChange) {
                            { checked: Boolean ->
                                localCategoryDelegate.value =
                                    localCategoryDelegate.value.copy(showTime = checked)
                                onCategoryChange(
                                    localCategoryDelegate.value
                                )
                            }
                        }
                        Switch(
                            checked = showTime,
                            onCheckedChange = onCheckedChange,
                        )
                },
            )

    }
}
