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
 * List row whose trailing switch toggles showWeekday on the shared category state and passes the
 * updated category to onCategoryChange.
 */
class StyleSettingsItem9(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategoryDelegate: MutableState<WatermarkCategory>
) : Function3<LazyItemScope, Composer, Int, Unit> {



            override fun invoke(
                p1: LazyItemScope,
                p2: Composer,
                p3: Int
            ) {
                sourceInformation(p2, "C2563@103564L406,2561@103452L540:MainActivity.kt#c62ot1")
                // Skips the whole row when the composer allows skipping and the flags mark the
                // arguments as unchanged.
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1078932294,
                            p3,
                            -1,
                            "garmeno.camera.watermark.StyleSettingsPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2561)"
                        )
                    }
                    ListItem(
                        headlineContent = ComposableSingletonsMainActivityKt.lambda_37,
                        trailingContent = rememberComposableLambda(-1156613001, true, { p1: Composer, p2: Int ->
                            sourceInformation(
                                p1,
                                "C2566@103721L193,2564@103594L350:MainActivity.kt#c62ot1"
                            )
                            if ((p2 and 3) == 2 && p1.skipping) {
                                p1.skipToGroupEnd()
                            } else {
                                if (isTraceInProgress()) {
                                    traceEventStart(
                                        -1156613001,
                                        p2,
                                        -1,
                                        "garmeno.camera.watermark.StyleSettingsPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2564)"
                                    )
                                }
                                // Reading the state during composition ties this block to category
                                // changes, so the switch always shows the current showWeekday.
                                val showWeekday = localCategoryDelegate.value.showWeekday
                                // The toggle handler is kept until onCategoryChange changes
                                p1.startReplaceGroup(92287246)
                                sourceInformation(p1, "CC(remember):MainActivity.kt#9igjgp")
                                val changed = p1.changed(onCategoryChange)
                                var onCheckedChange = p1.rememberedValue()
                                // The handler is built on the first pass, when nothing is stored
                                // yet, and again whenever onCategoryChange differs.
                                if (changed || onCheckedChange == Composer.Empty) {
                                    // The state is written before the callback, so
                                    // onCategoryChange receives the new category. With showWeekday
                                    // false, switching on stores a copy with showWeekday true and
                                    // passes that copy on. The handler reads the state at call
                                    // time, so a kept handler does not report an old category.
                                    onCheckedChange = { checked: Boolean ->
                                        localCategoryDelegate.value =
                                            localCategoryDelegate.value.copy(
                                                showWeekday = checked
                                            )
                                        onCategoryChange(
                                            localCategoryDelegate.value
                                        )
                                    }
                                    p1.updateRememberedValue(onCheckedChange)
                                }
                                // Must pair with the startReplaceGroup above so the remembered
                                // slot stays aligned across recompositions.
                                p1.endReplaceGroup()
                                // The stored value comes back untyped, hence the unchecked cast.
                                @Suppress("UNCHECKED_CAST")
                                Switch(
                                    checked = showWeekday,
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
                    // Ends the trace section only if one was started above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
}
