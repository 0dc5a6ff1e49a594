/*
 * Points OpenMeteoWeatherService at a base URL through the process-wide system property
 * openmeteo.baseUrl, so each test sets it before fetching. One test uses a local
 * OpenMeteoStubServer, the other a port where nothing listens.
 */
package garmeno.camera.watermark

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    @Test
    fun fetchesTheWeatherOfTheGivenPlaceFromTheStandIn() {
        // The stub computes 30 - |lat|*0.6 + cos(lon)*3, giving about 4.7 for Beijing and 28.5 for
        // Singapore, so the ordering below holds.
        val server = OpenMeteoStubServer().start()
        System.setProperty("openmeteo.baseUrl", server.baseUrl)
        try {
            val beijing = runBlocking { OpenMeteoWeatherService.fetchWeather(39.9042, 116.4074) }
            val singapore = runBlocking { OpenMeteoWeatherService.fetchWeather(1.3521, 103.8198) }
            assertTrue(beijing.isAvailable)
            assertNotEquals("获取失败", beijing.weatherDesc)
            assertTrue(beijing.temperature.toDouble() < singapore.temperature.toDouble())
            assertTrue(beijing.lastUpdateTime > 0)
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop()
        }
    }

    @Test
    fun givesUpAfterThreeTriesWhenNoServerAnswers() {
        // Binding port 0 yields a free port that is closed at once, so connections to it are
        // refused.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("openmeteo.baseUrl", "http://127.0.0.1:$port")
        val started = System.currentTimeMillis()
        val weather = runBlocking { OpenMeteoWeatherService.fetchWeather(39.9, 116.4) }
        assertEquals("获取失败", weather.weatherDesc)
        assertEquals("--", weather.temperature)
        assertFalse(weather.isAvailable)
        // it waits 1 s and 2 s between the three tries
        assertTrue(System.currentTimeMillis() - started >= 3000)
    }
}
