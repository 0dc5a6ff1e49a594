/*
 * Checks the camera screen's lifecycle and its live watermark. The camera executor is shut down
 * when the activity is destroyed. Once playDevice has supplied a location, the overlay shows the
 * expected lines, and a drag moves it, is saved as a CUSTOM position and survives recreation. A
 * last, oversized drag shows that the position is clamped inside the preview and that the clamped
 * place, with zero offsets, is what gets stored.
 */
package garmeno.camera.watermark

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = grantingLocation(rule)

    @Test
    fun startShowsTheCameraScreenAndDestroyShutsTheExecutor() {
        rule.onNodeWithText("拍照").assertIsDisplayed()
        val executor = rule.activity.cameraExecutor
        assertFalse(executor.isShutdown)
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun liveWatermarkShowsTheLinesAndDraggingPlacesItWhereItIsDropped() {
        rule.playDevice()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        // Date, place and device model are fixed strings here, and under Robolectric the model
        // reads robolectric. Time and weekday keep changing, so they are matched by prefix only.
        for (line in listOf("日期：$today", "地点：北京市东城区东长安街", "机型：robolectric")) {
            rule.onNodeWithText(line).assertIsDisplayed()
        }
        rule.waitForText("时间：", substring = true)
        rule.waitForText("星期：星期", substring = true)
        // The battery line stays off until it is switched on in the style panel, even though
        // playDevice has sent a level.
        rule.onNodeWithText("电量：", substring = true).assertDoesNotExist()

        val before = rule.onNodeWithTag("watermark").fetchSemanticsNode().boundsInRoot
        // The top must move up by about 100 px, within 30 px, so the overlay follows the finger.
        rule.onNodeWithTag("watermark").performTouchInput { swipe(center, center - Offset(0f, 100f), 300) }
        rule.waitForIdle()
        val after = rule.onNodeWithTag("watermark").fetchSemanticsNode().boundsInRoot
        assertEquals(before.top - 100f, after.top, 30f)

        val saved = savedSettings(rule.activity)
        assertEquals(WatermarkPosition.CUSTOM, saved.watermarkPosition)
        // Recreation rebuilds the activity from stored settings, so a top that matches within 2 px
        // shows the custom place was persisted and not only held in memory.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        assertEquals(after.top, rule.onNodeWithTag("watermark").fetchSemanticsNode().boundsInRoot.top, 2f)

        // Dragged far past the top and left edges, it stops at them: wholly inside the preview.
        rule.onNodeWithTag("watermark").performTouchInput { swipe(center, center - Offset(3000f, 3000f), 300) }
        rule.waitForIdle()
        val stopped = rule.onNodeWithTag("watermark").fetchSemanticsNode().boundsInRoot
        // Once clamped, the top is not above the bottom of the 主题 node, and the stored offsets are
        // exactly zero: the clamped place is what gets saved, not where the finger went.
        assertTrue(stopped.top >= rule.onNodeWithText("主题").fetchSemanticsNode().boundsInRoot.bottom)
        val category = savedSettings(rule.activity).categories.first()
        assertEquals(0f, category.customOffsetX, 0f)
        assertEquals(0f, category.customOffsetY, 0f)
    }
}
