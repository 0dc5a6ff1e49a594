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
 * List row whose trailing switch toggles showTime on the shared category state and passes the
 * updated category to onCategoryChange.
 */
class StyleSettingsItem8(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategoryDelegate: MutableState<WatermarkCategory>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        sourceInformation(p2, "C2548@102951L400,2546@102839L534:MainActivity.kt#c62ot1")
        // Skips the whole row when the composer allows skipping and the flags mark the arguments
        // as unchanged.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2014893659,
                    p3,
                    -1,
                    "garmeno.camera.watermark.StyleSettingsPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2546)"
                )
            }
            ListItem(
                headlineContent = ComposableSingletonsMainActivityKt.lambda_36,
                trailingContent = rememberComposableLambda(1937212952, true, { p1: Composer, p2: Int ->
                    sourceInformation(p1, "C2551@103105L190,2549@102981L344:MainActivity.kt#c62ot1")
                    if ((p2 and 3) == 2 && p1.skipping) {
                        p1.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1937212952,
                                p2,
                                -1,
                                "garmeno.camera.watermark.StyleSettingsPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2549)"
                            )
                        }
                        // Reading the state here subscribes this block to category changes, so the
                        // switch redraws when showTime changes elsewhere.
                        val showTime = localCategoryDelegate.value.showTime
                        // The toggle handler is kept until onCategoryChange changes
                        p1.startReplaceGroup(92267531)
                        sourceInformation(p1, "CC(remember):MainActivity.kt#9igjgp")
                        val changed = p1.changed(onCategoryChange)
                        var onCheckedChange = p1.rememberedValue()
                        // The handler is built on the first pass, when nothing is stored yet, and
                        // again whenever onCategoryChange differs.
                        if (changed || onCheckedChange == Composer.Empty) {
                            // Updates the state first, then reports it. With showTime true,
                            // switching off stores a copy with showTime false and hands that copy
                            // to onCategoryChange. Other fields are carried over unchanged by the
                            // copy.
                            onCheckedChange = { checked: Boolean ->
                                localCategoryDelegate.value =
                                    localCategoryDelegate.value.copy(showTime = checked)
                                onCategoryChange(
                                    localCategoryDelegate.value
                                )
                            }
                            p1.updateRememberedValue(onCheckedChange)
                        }
                        p1.endReplaceGroup()
                        // The stored value comes back untyped, hence the unchecked cast.
                        @Suppress("UNCHECKED_CAST")
                        Switch(
                            checked = showTime,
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
