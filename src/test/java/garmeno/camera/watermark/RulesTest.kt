/*
 * Unit checks of the rules beneath the screen, run without launching the activity. lines builds
 * one category's watermark text at a fixed moment, 2024-05-06 07:08:09, with battery 85 and model
 * Pixel, so each case differs only in the category, place or weather passed in. Other tests feed
 * the battery receiver and the orientation listener raw events and read back the state they write.
 * They also reload ThemeManager from the same preferences, compute the watermark's top-left for
 * every position, and drive the hex colour entry with good and bad input.
 */
package garmeno.camera.watermark

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.os.BatteryManager
import android.view.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.SensorEventBuilder
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * GregorianCalendar counts months from zero, so 4 is May and the date formats as 2024-05-06.
     */
    private val time = GregorianCalendar(2024, 4, 6, 7, 8, 9).time  // a Monday
    private val place = LocationInfo(address = "上海市黄浦区", isAvailable = true)

    /**
     * Wraps the category in a fresh WatermarkSettings on each call and keeps only the text lines
     * of the built data.
     */
    private fun lines(
        category: WatermarkCategory,
        location: LocationInfo = place,
        weather: WeatherInfo = WeatherInfo()
    ) = MultiLineWatermarkBuilder.buildWatermarkData(
        WatermarkSettings(categories = mutableListOf(category)), time, location, weather, 85, "Pixel"
    ).lines

    @Test
    fun builderLabelsLinesOnlyWhenAsked() {
        val category = WatermarkCategory(showBattery = true, customTexts = mutableListOf("备注"))
        // Lines come in a fixed order: date, time, weekday, place, model, battery, then the custom
        // texts, which carry no label.
        assertEquals(
            listOf("日期：2024-05-06", "时间：07:08:09", "星期：星期一", "地点：上海市黄浦区", "机型：Pixel", "电量：85%", "备注"),
            lines(category)
        )
        // With showLabels false the same values appear without their prefixes.
        assertEquals(
            listOf("2024-05-06", "07:08:09", "星期一", "上海市黄浦区", "Pixel", "85%", "备注"),
            lines(category.copy(showLabels = false))
        )
    }

    @Test
    fun builderLeavesOutPlaceholderAddressesAndEmptyCustomTexts() {
        val onlyPlace = WatermarkCategory(showDate = false, showTime = false, showWeekday = false, showDeviceModel = false)
        // The placeholder addresses and an empty address drop the place line instead of printing
        // it, and so does a location marked unavailable.
        for (address in listOf("定位中...", "正在获取位置...", "")) {
            assertEquals(emptyList<String>(), lines(onlyPlace, place.copy(address = address)))
        }
        assertEquals(emptyList<String>(), lines(onlyPlace, place.copy(isAvailable = false)))
        // Empty custom entries are skipped, and showCustomText false hides them all even when the
        // list holds text.
        assertEquals(listOf("甲", "乙"), lines(onlyPlace.copy(showLocation = false, customTexts = mutableListOf("甲", "", "乙"))))
        assertEquals(emptyList<String>(), lines(onlyPlace.copy(showLocation = false, showCustomText = false, customTexts = mutableListOf("甲"))))
    }

    @Test
    fun builderWeatherTextCases() {
        val onlyWeather = WatermarkCategory(
            showDate = false, showTime = false, showWeekday = false, showLocation = false,
            showDeviceModel = false, showWeather = true
        )
        val weather = WeatherInfo(temperature = "23.5", weatherDesc = "晴朗", isAvailable = true)
        // Description and temperature are joined by a space and followed by ℃. A "--" temperature
        // or an empty description drops that part; with both missing, or with weather unavailable,
        // the whole line is left out.
        assertEquals(listOf("天气：晴朗 23.5℃"), lines(onlyWeather, weather = weather))
        assertEquals(listOf("天气：晴朗"), lines(onlyWeather, weather = weather.copy(temperature = "--")))
        assertEquals(listOf("天气：23.5℃"), lines(onlyWeather, weather = weather.copy(weatherDesc = "")))
        assertEquals(emptyList<String>(), lines(onlyWeather, weather = weather.copy(temperature = "--", weatherDesc = "")))
        assertEquals(emptyList<String>(), lines(onlyWeather, weather = weather.copy(isAvailable = false)))
    }

    @Test
    fun batteryReceiverNeedsBothExtras() {
        // Starts at 7 so that any write by the receiver shows.
        val level = mutableStateOf(7)
        val receiver = BatteryLevelReceiver(level)
        receiver.onReceive(context, Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45))
        receiver.onReceive(context, Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_SCALE, 50))
        receiver.onReceive(context, null)
        // A level without a scale, a scale without a level, and a null intent all leave the value
        // untouched.
        assertEquals(7, level.value)
        receiver.onReceive(
            context,
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
        )
        // Level over scale as a percentage: 45 / 50 gives 90.
        assertEquals(90, level.value)
    }

    @Test
    fun orientationChangesOnlyPastTheTiltThreshold() {
        // Each simulated reading goes through onSensorChanged, and the result is read back from
        // the state the listener writes.
        val orientation = mutableStateOf(DeviceOrientation())
        val listener = SensorOrientationListener(orientation)
        fun tilt(x: Float, y: Float, z: Float, type: Int = Sensor.TYPE_ACCELEROMETER) = listener.onSensorChanged(
            SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(floatArrayOf(x, y, z)).build()
        )
        tilt(0f, 9.8f, 0f)  // upright
        // Gravity along +y reads as ROTATION_90 at 90 degrees; along −y it gives ROTATION_270,
        // marked reverse landscape; along +x it gives ROTATION_180; along −x it gives ROTATION_0,
        // marked landscape.
        assertEquals(DeviceOrientation(Surface.ROTATION_90, isPortrait = true, degrees = 90f), orientation.value)
        tilt(0f, 2f, 9.8f)  // pitch 0.2 rad: below the threshold, kept
        assertEquals(Surface.ROTATION_90, orientation.value.rotation)
        // Only accelerometer events count, so a gyroscope reading with upside-down values changes
        // nothing.
        tilt(0f, -9.8f, 0f, Sensor.TYPE_GYROSCOPE)  // another sensor: ignored
        assertEquals(Surface.ROTATION_90, orientation.value.rotation)
        tilt(0f, -9.8f, 0f)  // upside down
        assertEquals(DeviceOrientation(Surface.ROTATION_270, isReverseLandscape = true, isPortrait = true, degrees = 270f), orientation.value)
        tilt(9.8f, 0f, 0f)  // on its side: roll -π/2
        assertEquals(DeviceOrientation(Surface.ROTATION_180, isPortrait = false, degrees = 180f), orientation.value)
        tilt(-9.8f, 0f, 0f)
        assertEquals(DeviceOrientation(Surface.ROTATION_0, isLandscape = true, isPortrait = false, degrees = 0f), orientation.value)
    }

    @Test
    fun themeManagerFallsBackOnAnUnknownThemeAndCustomColourSwitchesToCustom() {
        val preferences = context.getSharedPreferences("theme_test", Context.MODE_PRIVATE)
        // RAINBOW is not an AppTheme name, so the manager falls back to LIGHT instead of failing.
        preferences.edit().putString("app_theme", "RAINBOW").commit()
        val manager = ThemeManager(preferences)
        assertEquals(AppTheme.LIGHT, manager.currentTheme.value)
        // Setting a primary colour switches the theme to CUSTOM and stores both, as a new
        // ThemeManager on the same preferences shows.
        manager.setPrimaryColor(Color.Red.toArgb())
        assertEquals(AppTheme.CUSTOM, ThemeManager(preferences).currentTheme.value)
        assertEquals(Color.Red.toArgb(), ThemeManager(preferences).primaryColor.value)
    }

    @Test
    fun watermarkSitsAtEachAnchorOrAtItsCustomPlace() {
        val category = WatermarkCategory(customOffsetX = 0.25f, customOffsetY = 0.75f)
        // Container 200×300, box 60×30, margin 10. x is 10, (200−60)/2 = 70 or 200−60−10 = 130,
        // and y is 10, (300−30)/2 = 135 or 300−30−10 = 260. CUSTOM scales the offsets by the
        // container: 0.25×200 = 50 and 0.75×300 = 225.
        val expected = listOf(
            10f to 10f, 70f to 10f, 130f to 10f,
            10f to 135f, 70f to 135f, 130f to 135f,
            10f to 260f, 70f to 260f, 130f to 260f,
            50f to 225f
        )
        // Relies on WatermarkPosition.entries being the nine anchors row by row followed by
        // CUSTOM, ten in all; the position's name labels any failing case.
        WatermarkPosition.entries.forEachIndexed { i, position ->
            val topLeft = watermarkTopLeft(position, category, 200f, 300f, 60f, 30f, 10f)
            assertEquals(position.name, expected[i], topLeft.x to topLeft.y)
        }
    }

    @Test
    fun hexEntryTakesSixOrEightDigitsWithOrWithoutHashAndRefusesTheRest() {
        val hsv = FloatArray(3)
        val hexText = mutableStateOf("")
        val selected = mutableStateOf(Color.Blue)
        val hue = mutableStateOf(0f)
        val saturation = mutableStateOf(0f)
        val value = mutableStateOf(0f)
        val showHexInput = mutableStateOf(true)
        fun apply(text: String) {
            hexText.value = text
            showHexInput.value = true
            fullSpectrumColorPickerApplyHex(hsv, context, hexText, selected, hue, saturation, value, showHexInput)
        }
        // Six digits with a hash give opaque green. Hue, saturation and value follow as 120, 1 and
        // 1, and the input box closes.
        apply("#00FF00")
        assertEquals(Color.Green, selected.value)
        assertEquals(listOf(120f, 1f, 1f), listOf(hue.value, saturation.value, value.value))
        assertFalse(showHexInput.value)
        // Eight digits without a hash are read alpha first: 0x80 is 128, so the result is red at
        // 128/255 alpha.
        apply("80ff0000")
        assertEquals(Color.Red.copy(alpha = 0x80 / 255f).toArgb(), selected.value.toArgb())
        // Wrong length, non-hex digits and a word are all refused: the colour stays as it was, the
        // box stays open, and a toast names the bad text.
        for (bad in listOf("12345", "GGHHII", "red")) {
            apply(bad)
            assertEquals(Color.Red.copy(alpha = 0x80 / 255f).toArgb(), selected.value.toArgb())
            assertTrue(showHexInput.value)
            assertEquals("无效的颜色值：$bad", ShadowToast.getTextOfLatestToast())
        }
    }
}
