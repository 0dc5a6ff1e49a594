package garmeno.camera.watermark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * List row whose trailing switch toggles showDate on the shared category state and passes the
 * updated category to onCategoryChange.
 */
class StyleSettingsItem7(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategoryDelegate: MutableState<WatermarkCategory>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        sourceInformation(p2, "C2533@102338L400,2531@102226L534:MainActivity.kt#c62ot1")
        // Skips the whole row when the composer allows skipping and the flags mark the arguments
        // as unchanged.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    813752316,
                    p3,
                    -1,
                    "garmeno.camera.watermark.StyleSettingsPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2531)"
                )
            }
            ListItem(
                headlineContent = ComposableSingletonsMainActivityKt.lambda_35,
                trailingContent = rememberComposableLambda(736071609, true, { p1: Composer, p2: Int ->
                    sourceInformation(p1, "C2536@102492L190,2534@102368L344:MainActivity.kt#c62ot1")
                    if ((p2 and 3) == 2 && p1.skipping) {
                        p1.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                736071609,
                                p2,
                                -1,
                                "garmeno.camera.watermark.StyleSettingsPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2534)"
                            )
                        }
                        // Reading the state during composition makes this block recompose when the
                        // category changes, so the switch follows the state.
                        val showDate = localCategoryDelegate.value.showDate
                        // The toggle handler is kept until onCategoryChange changes
                        p1.startReplaceGroup(92247915)
                        sourceInformation(p1, "CC(remember):MainActivity.kt#9igjgp")
                        val changed = p1.changed(onCategoryChange)
                        var onCheckedChange = p1.rememberedValue()
                        // Composer.Empty means nothing is stored yet, so the first pass always
                        // builds the handler.
                        if (changed || onCheckedChange == Composer.Empty) {
                            // The state is written before the callback, so the callback gets the
                            // new category. With showDate false, switching on stores a copy with
                            // showDate true and passes that copy on. The handler reads the state
                            // when called, so a kept handler still sees the current category.
                            onCheckedChange = { checked: Boolean ->
                                localCategoryDelegate.value =
                                    localCategoryDelegate.value.copy(showDate = checked)
                                onCategoryChange(localCategoryDelegate.value)
                            }
                            p1.updateRememberedValue(onCheckedChange)
                        }
                        p1.endReplaceGroup()
                        // The stored value comes back untyped, hence the unchecked cast.
                        @Suppress("UNCHECKED_CAST")
                        Switch(
                            checked = showDate,
                            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
                            `$composer` = p1,
                            `$changed` = 0,
                            `$default` = 124
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }, p2, 54),
                `$composer` = p2,
                `$changed` = 196614,
                `$default` = 478
            )
            // Closes the trace section opened above, only while tracing runs.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
