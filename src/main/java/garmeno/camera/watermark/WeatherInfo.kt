package garmeno.camera.watermark

/**
 * 天气信息
 */
data class WeatherInfo(
    var temperature: String = "--",
    var weatherDesc: String = "",
    var isAvailable: Boolean = false,
    var lastUpdateTime: Long = 0L,
    var weatherCode: Int = 0
)
