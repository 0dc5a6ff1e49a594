/*
 * Draws one lazy-list row whose trailing switch shows and edits the showDate flag of a
 * WatermarkCategory held in a shared MutableState. Each toggle copies the current category with
 * only that flag changed and stores the copy in the state. It then hands the stored value to
 * onCategoryChange, so the row and the caller hold the same category.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class StyleSettingsItem7(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategoryDelegate: MutableState<WatermarkCategory>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
            ListItem(
                headlineContent = ComposableSingletonsMainActivityKt.lambda_35 as @Composable () -> Unit,
                trailingContent = {
                        val showDate = localCategoryDelegate.value.showDate
                        // The toggle handler is kept until onCategoryChange changes
                        val onCheckedChange = remember(onCategoryChange) {
                            { checked: Boolean ->
                                localCategoryDelegate.value =
                                    localCategoryDelegate.value.copy(showDate = checked)
                                // Reading the state again after the write passes the new copy,
                                // with showDate equal to checked, not the value from before the
                                // toggle.
                                onCategoryChange(localCategoryDelegate.value)
                            }
                        }
                        Switch(
                            checked = showDate,
                            onCheckedChange = onCheckedChange,
                        )
                },
            )
    }

}
