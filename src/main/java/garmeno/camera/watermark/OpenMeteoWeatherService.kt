/*
 * Fetches current weather for a coordinate from Open-Meteo on the IO dispatcher and turns the
 * numeric weather code into a Chinese description. Each attempt builds the request URL, reads the
 * whole body, and parses the current_weather object. The first attempt that succeeds returns at
 * once. Failures are logged and retried, up to three attempts, with growing pauses between them.
 * If every attempt fails, the result is a WeatherInfo with isAvailable false and temperature "--".
 */
package garmeno.camera.watermark

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Open-Meteo 天气服务类
 *
 * 使用HttpURLConnection进行网络请求
 */
object OpenMeteoWeatherService {

    private const val TAG = "OpenMeteoWeather"

    // 天气代码映射表
    private val weatherCodeMap = mapOf(
        0 to "晴朗",
        1 to "晴间多云", 2 to "局部多云", 3 to "阴天",
        45 to "雾", 48 to "雾凇",
        51 to "小毛毛雨", 53 to "中毛毛雨", 55 to "大毛毛雨",
        56 to "小冻毛雨", 57 to "大冻毛雨",
        61 to "小雨", 63 to "中雨", 65 to "大雨",
        66 to "小冻雨", 67 to "大冻雨",
        71 to "小雪", 73 to "中雪", 75 to "大雪", 77 to "雪粒",
        80 to "小阵雨", 81 to "中阵雨", 82 to "大阵雨",
        85 to "小阵雪", 86 to "大阵雪",
        95 to "雷暴", 96 to "雷暴伴小冰雹", 99 to "雷暴伴大冰雹"
    )

    /**
     * 获取天气信息，失败时最多重试3次
     * @param latitude 纬度
     * @param longitude 经度
     * @return WeatherInfo
     */
    suspend fun fetchWeather(latitude: Double, longitude: Double): WeatherInfo = withContext(Dispatchers.IO) {
        // attempt runs 0, 1, 2. A successful parse leaves withContext through the labeled return,
        // so later attempts don't run.
        repeat(3) { attempt ->
            try {
                // Open-Meteo API 地址
                // current_weather=true 获取当前天气
                // timezone=auto 自动时区
                // 使用 Locale.US 确保小数点为"."
                val latStr = String.format(Locale.US, "%.4f", latitude)
                // Four decimal places, so 31.2304567 becomes "31.2305".
                val lonStr = String.format(Locale.US, "%.4f", longitude)
                // The base address is a setting (system property openmeteo.baseUrl), the real one by default.
                val url = System.getProperty("openmeteo.baseUrl", "https://api.open-meteo.com") + "/v1/forecast?" +
                        "latitude=$latStr&longitude=$lonStr&" +
                        "current_weather=true&hourly=temperature_2m,weathercode,relativehumidity_2m,windspeed_10m&" +
                        "timezone=auto&forecast_days=1"

                val urlConnection = URL(url).openConnection() as HttpURLConnection
                urlConnection.requestMethod = "GET"
                // The connect and read limits are separate, each 15 seconds, so one stalled
                // attempt can wait well beyond 15 seconds before failing.
                urlConnection.connectTimeout = 15000
                urlConnection.readTimeout = 15000

                // 读取响应
                // The connection is released in finally, also when the server fails or times out.
                val response = try {
                    // For an HTTP error status, getInputStream throws, so that response counts as
                    // a failed attempt and is retried.
                    urlConnection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    urlConnection.disconnect()
                }

                // 解析JSON
                val json = JSONObject(response)
                // A missing key or wrong type makes these getters throw JSONException, which the
                // catch below treats as a failed attempt.
                val currentWeather = json.getJSONObject("current_weather")
                // getString also accepts a numeric JSON value and returns its text form, for
                // example 12.3 becomes "12.3".
                val temperature = currentWeather.getString("temperature")
                val weatherCode = currentWeather.getInt("weathercode")
                // Codes not in the map become "未知" instead of failing the attempt.
                val weatherDesc = weatherCodeMap[weatherCode] ?: "未知"

                return@withContext WeatherInfo(
                    temperature = temperature,
                    weatherDesc = weatherDesc,
                    isAvailable = true,
                    lastUpdateTime = System.currentTimeMillis(),
                    weatherCode = weatherCode
                )

            } catch (e: Exception) {
                Log.e(TAG, "获取天气失败 (尝试 ${attempt + 1}/3)", e)
                if (attempt < 2) {
                    // Waits 1 s after the first failure and 2 s after the second. There is no wait
                    // after the third, since the loop then ends.
                    delay(1000L * (attempt + 1))
                }
            }
        }

        // 所有尝试都失败
        return@withContext WeatherInfo(
            temperature = "--",
            weatherDesc = "获取失败",
            isAvailable = false,
            lastUpdateTime = System.currentTimeMillis()
        )
    }
}
