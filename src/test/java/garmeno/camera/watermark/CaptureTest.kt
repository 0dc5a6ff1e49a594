/*
 * Drives the shutter end to end. Each test feeds a 360×480 plain green bitmap through takePicture
 * as the camera app's answer, then reads back the JPEG the app wrote and samples its pixels to
 * tell where and how the watermark was drawn. playDevice must run first so the place line is
 * filled in, and setting flips one switch in the 设置 panel. The readings tell the cases apart:
 * green at 255 where the picture is untouched, green in 100..160 under the half-transparent black
 * background, and red above 128 only where white text was drawn.
 */
package garmeno.camera.watermark

import android.graphics.Bitmap
import android.os.Environment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = grantingLocation(rule)

    /** A plain green picture, 360 px wide so the watermark is drawn at its preview size */
    private val picture = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GREEN) }

    /** The green channel there: 255 where the picture shows, about half under the default background */
    private fun Bitmap.green(x: Int, y: Int) = android.graphics.Color.green(getPixel(x, y))

    /**
     * Opens the 设置 panel, toggles the row named label and closes the panel again; each call flips
     * the switch, so a second call with the same label undoes the first.
     */
    private fun setting(label: String) {
        rule.onNodeWithText("设置").performClick()
        rule.switchOf(label).performClick()
        rule.onNodeWithText("关闭").performClick()
    }

    @Test
    fun shutterVibratesAndSavesAtOnceWithEditAfterCaptureOff() {
        rule.playDevice()
        setting("拍照后编辑")
        rule.takePicture(picture)
        // The shadow vibrator reports the duration that was requested, and 100 ms is what the
        // shutter asks for.
        assertEquals(100L, shadowOf(rule.activity.vibrator).milliseconds)
        val saved = rule.savedPicture()
        assertEquals(360, saved.width)
        // default place: bottom right, 8 px from the edges, on a half-transparent black background
        assertTrue(saved.green(360 - 10, 480 - 10) in 100..160)
        // The opposite corner lies outside the watermark, so its green stays near 255.
        assertTrue(saved.green(10, 10) > 240)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存：WM_"))
    }

    @Test
    fun editorChangesTheLinesBeforeSavingAndCancelSavesNothing() {
        rule.playDevice()
        rule.takePicture(picture)
        rule.onNodeWithText("编辑水印").assertExists()
        rule.onNodeWithText("取消").performClick()
        rule.waitForIdle()
        // Awaiting an empty task on the camera executor is the same wait savedPicture uses before
        // it reads the folder; here the folder must then hold no files.
        rule.activity.cameraExecutor.submit {}.get()
        assertTrue(rule.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles().isNullOrEmpty())

        rule.takePicture(picture)
        // the lines, typed: 机型 is one of them; made long, the watermark spans the picture
        rule.onNode(hasSetTextAction() and hasAnySibling(hasText("机型:"))).performTextReplacement("W".repeat(40))
        rule.onNodeWithText("保存").performClick()
        val saved = rule.savedPicture()
        // With a 40-character 机型 line the box reaches the left side, so a point 20 px in from the
        // left edge now reads as background.
        assertTrue(saved.green(20, 480 - 10) in 100..160)
    }

    @Test
    fun watermarkIsDrawnWithoutBackgroundOrNotAtAll() {
        rule.playDevice()
        setting("拍照后编辑")
        setting("无背景水印")
        rule.takePicture(picture)
        val withoutBackground = rule.savedPicture()
        assertTrue(withoutBackground.green(360 - 10, 480 - 10) > 240)
        // white text: some pixel of the watermark's place is lighter than pure green
        assertTrue((200 until 352).any { x -> (380 until 472).any { y -> android.graphics.Color.red(withoutBackground.getPixel(x, y)) > 128 } })

        // Clearing the folder first keeps savedPicture's single() from meeting two files.
        rule.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.forEach { it.delete() }
        setting("启用水印")
        rule.takePicture(picture)
        val plain = rule.savedPicture()
        // Every fourth pixel in both directions is checked, and none may lose green or gain red,
        // so nothing at all was drawn over the picture.
        assertFalse((0 until 360 step 4).any { x -> (0 until 480 step 4).any { y -> plain.green(x, y) < 240 || android.graphics.Color.red(plain.getPixel(x, y)) > 30 } })
    }
}
