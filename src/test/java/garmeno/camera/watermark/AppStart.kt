package garmeno.camera.watermark

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): MainActivity under Robolectric with the weather stand-in running, the
 * device's part played through Robolectric's shadows; turns on the battery and weather lines in the
 * style panel as a person would, prints the texts on screen and saves a screenshot.
 * Not part of the test run: `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressGeocoder::class], qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val weather = OpenMeteoStubServer().start().also { System.setProperty("openmeteo.baseUrl", it.baseUrl) }
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = grantingLocation(rule)

    @Test
    fun start() {
        rule.playDevice()
        rule.onNodeWithText("样式").performClick()
        rule.switchOf("开启电池电量").performClick()
        rule.switchOf("开启天气").performClick()
        rule.onNodeWithText("关闭").performClick()
        rule.waitForText("天气：", substring = true)
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }.map { it.text }
        println("== on screen\n" + texts.joinToString("\n"))

        val window = rule.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        rule.waitForIdle()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot (PixelCopy result $result): target/screen.png")
        weather.stop()
    }
}
