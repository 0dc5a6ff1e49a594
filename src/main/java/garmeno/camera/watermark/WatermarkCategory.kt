/*
 * Holds one watermark category's style and field toggles as mutable properties with defaults. An
 * instance built with no arguments is enabled and shows date, time, weekday, location, device
 * model, custom text and labels, but hides battery, weather and orientation.
 */
package garmeno.camera.watermark

/**
 * copy() is shallow, so a copy shares the same customTexts list with the original.
 */
data class WatermarkCategory(
    var name: String = "默认",
    var isEnabled: Boolean = true,
    var textColor: String = "#FFFFFF",
    var backgroundColor: String = "#80000000",
    var textSizeSp: Float = 14f,
    var fontStyle: FontStyle = FontStyle.NORMAL,
    var customOffsetX: Float = 0.5f,
    var customOffsetY: Float = 0.5f,
    var lineSpacingDp: Int = 8,
    var showDateTime: Boolean = true,
    var showDate: Boolean = true,
    var showTime: Boolean = true,
    var showWeekday: Boolean = true,
    var showLocation: Boolean = true,
    var showDeviceModel: Boolean = true,
    var showCustomText: Boolean = true,
    var showBattery: Boolean = false,
    var showWeather: Boolean = false,
    var showOrientation: Boolean = false,
    var showLabels: Boolean = true,
    var customTexts: MutableList<String> = mutableListOf()
)
