/*
 * Draws a lazy-list row whose trailing switch reflects and edits the showWeekday flag of a
 * WatermarkCategory held in a shared MutableState. Flipping the switch writes a copy with only
 * showWeekday changed back into that state. The new value is then passed to onCategoryChange. The
 * headline content is a shared composable cast to a no-argument composable.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class StyleSettingsItem9(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategoryDelegate: MutableState<WatermarkCategory>
) : @Composable (LazyItemScope) -> Unit {



            @Composable
            override fun invoke(
                scope: LazyItemScope,
            ) {
                    ListItem(
                        headlineContent = ComposableSingletonsMainActivityKt.lambda_37 as @Composable () -> Unit,
                        trailingContent = {
                                val showWeekday = localCategoryDelegate.value.showWeekday
                                // The toggle handler is kept until onCategoryChange changes
                                val onCheckedChange = remember(onCategoryChange) {
                                    { checked: Boolean ->
                                        localCategoryDelegate.value =
                                            localCategoryDelegate.value.copy(
                                                showWeekday = checked
                                            )
                                        // Because the state was just written, this sends the copy
                                        // with showWeekday equal to checked; the other fields are
                                        // carried over unchanged from the previous category.
                                        onCategoryChange(
                                            localCategoryDelegate.value
                                        )
                                    }
                                }
                                Switch(
                                    checked = showWeekday,
                                    onCheckedChange = onCheckedChange,
                                )
                        },
            )
            }
}
