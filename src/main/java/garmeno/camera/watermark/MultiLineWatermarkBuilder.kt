/*
 * Turns the first watermark category's switches plus the caller's time, location, weather, battery
 * and device readings into an ordered list of text lines. Each enabled item adds at most one line,
 * in a fixed order: date, time, weekday, location, weather, device model, battery, and then the
 * custom texts. An item whose data is missing or still a placeholder is skipped, so it never shows
 * up as an empty line.
 */
package garmeno.camera.watermark

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 多行水印构建器
 * 根据设置生成多行水印数据
 */
object MultiLineWatermarkBuilder {

    /**
     * 构建水印数据
     */
    fun buildWatermarkData(
        settings: WatermarkSettings,
        currentTime: Date,
        locationInfo: LocationInfo,
        weatherInfo: WeatherInfo,
        batteryLevel: Int,
        deviceModel: String,
        customTexts: Map<WatermarkItemType, String> = emptyMap()
    ): MultiLineWatermarkData {
        // Only the first category is read. With no categories the result has no lines.
        val category = settings.categories.firstOrNull() ?: return MultiLineWatermarkData()
        val lines = mutableListOf<String>()

        // The label prefix covers every built-in item, but custom texts are added without a label.
        val showLabels = category.showLabels

        // 日期
        if (category.showDate) {
            // A new SimpleDateFormat is made for each use, so no formatter instance is shared
            // between calls.
            val dateLine = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentTime)
            lines.add(if (showLabels) "日期：$dateLine" else dateLine)
        }

        // 时间
        if (category.showTime) {
            val timeLine = SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(currentTime)
            lines.add(if (showLabels) "时间：$timeLine" else timeLine)
        }

        // 星期
        if (category.showWeekday) {
            // The "EEEE" pattern with Locale.CHINA gives the full Chinese weekday name.
            val weekdayLine = SimpleDateFormat("EEEE", Locale.CHINA).format(currentTime)
            lines.add(if (showLabels) "星期：$weekdayLine" else weekdayLine)
        }

        // 地点
        if (category.showLocation && locationInfo.isAvailable) {
            // The two progress messages count as no address, so no location line appears until a
            // real address arrives.
            val address = if (locationInfo.address.isNotEmpty() &&
                locationInfo.address != "定位中..." &&
                locationInfo.address != "正在获取位置...") {
                locationInfo.address
            } else {
                ""
            }
            if (address.isNotEmpty()) {
                lines.add(if (showLabels) "地点：$address" else address)
            }
        }

        // 天气
        if (category.showWeather && weatherInfo.isAvailable) {
            // For example, desc "小雨" with temperature "12.3" gives "小雨 12.3℃". Empty desc with
            // "--" gives "", and that line is skipped. "--" marks a missing temperature.
            val weatherText = when {
                weatherInfo.weatherDesc.isNotEmpty() && weatherInfo.temperature != "--" ->
                    "${weatherInfo.weatherDesc} ${weatherInfo.temperature}℃"
                weatherInfo.weatherDesc.isNotEmpty() -> weatherInfo.weatherDesc
                weatherInfo.temperature != "--" -> "${weatherInfo.temperature}℃"
                else -> ""
            }
            if (weatherText.isNotEmpty()) {
                lines.add(if (showLabels) "天气：$weatherText" else weatherText)
            }
        }

        // 设备型号
        if (category.showDeviceModel && deviceModel.isNotEmpty()) {
            lines.add(if (showLabels) "机型：$deviceModel" else deviceModel)
        }

        // 电量
        if (category.showBattery) {
            // The level is printed as given, with no clamping. For example, 57 becomes "57%".
            val batteryText = "$batteryLevel%"
            lines.add(if (showLabels) "电量：$batteryText" else batteryText)
        }

        // 自定义文字（多行支持）
        if (category.showCustomText && category.customTexts.isNotEmpty()) {
            // Each non-empty custom text gets its own line, kept in list order.
            category.customTexts.forEach { text ->
                if (text.isNotEmpty()) {
                    lines.add(text)
                }
            }
        }

        return MultiLineWatermarkData(lines = lines)
    }

    /**
     * 获取非空的水印行
     */
    fun getNonEmptyLines(data: MultiLineWatermarkData): List<String> {
        // buildWatermarkData never adds an empty string, so its lines are returned as they are,
        // without filtering.
        return data.lines
    }
}
