/*
 * Drives MainActivity under Robolectric through a Compose test rule, choosing themes by tapping
 * on-screen labels and checking the outcome through the window's status bar colour. The first test
 * picks a preset and also checks the status bar icon appearance. The second builds a custom colour
 * three ways through one picker. Both tests end by recreating the activity and asserting the
 * colour again, so a chosen theme must be restored after recreation.
 */
package garmeno.camera.watermark

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Read after waitForIdle so the theme change has been applied to the window.
     */
    private fun statusBarColor() = rule.activity.window.statusBarColor

    @Test
    fun chosenThemeAppliesToTheScreenAndStatusBarAndIsKept() {
        // Before any choice the status bar starts out white.
        assertEquals(Color.White.toArgb(), statusBarColor())
        rule.onNodeWithText("主题").performClick()
        rule.onNodeWithText("深色").performClick()
        rule.waitForIdle()
        assertEquals(Color(0xFF121212).toArgb(), statusBarColor())
        val window = rule.activity.window
        // The dark preset must also switch the status bar icons off their light-background
        // appearance.
        assertFalse(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)

        // Recreating the activity discards its state, so the colour asserted below must come from
        // a stored choice.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        assertEquals(Color(0xFF121212).toArgb(), statusBarColor())
    }

    @Test
    fun customColourBySwatchByHueAndByHexBecomesTheCustomTheme() {
        fun openPicker() {
            rule.onNodeWithText("主题").performClick()
            // The picker entry can sit below the visible part of the tagged panel, so the panel is
            // scrolled to it before clicking.
            rule.onNodeWithTag("panel").performScrollToNode(hasText("自定义"))
            rule.onNodeWithText("自定义").performClick()
        }
        fun confirm(expected: Color) {
            rule.onNodeWithText("确定").performClick()
            rule.waitForIdle()
            // A custom colour reaches the status bar at alpha 0.9, so each expected colour gets
            // the same alpha before comparing ARGB ints.
            assertEquals(expected.copy(alpha = 0.9f).toArgb(), statusBarColor())
        }
        openPicker()
        // Takes the second clickable node inside any horizontally scrollable container; the test
        // expects it to yield hsv(30, 0.8, 0.9).
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)))[1]
            .performClick()
        confirm(Color.hsv(30f, 0.8f, 0.9f))

        openPicker()
        rule.onNodeWithTag("panel").performScrollToNode(hasText("明度"))
        // The matcher needs the slider's current value, 30 on a 0..360 range, left by the previous
        // choice; moving it to 240 keeps saturation 0.8 and value 0.9.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(30f, 0f..360f)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(240f) }
        confirm(Color.hsv(240f, 0.8f, 0.9f))

        openPicker()
        rule.onNodeWithTag("panel").performScrollToNode(hasText("输入 HEX"))
        rule.onNodeWithText("输入 HEX").performClick()
        // Replaces the text of the only node that accepts text input.
        rule.onNode(hasSetTextAction()).performTextReplacement("#FF9800")
        rule.onNodeWithTag("panel").performScrollToNode(hasText("应用"))
        rule.onNodeWithText("应用").performClick()
        confirm(Color(0xFFFF9800))

        // After recreation the hex choice, the last one confirmed, must still be in effect.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        assertEquals(Color(0xFFFF9800).copy(alpha = 0.9f).toArgb(), statusBarColor())
    }
}
