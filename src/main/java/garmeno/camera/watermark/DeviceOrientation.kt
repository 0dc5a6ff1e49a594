package garmeno.camera.watermark

/**
 * 设备方向信息
 */
data class DeviceOrientation(
    var rotation: Int = 0,
    var isLandscape: Boolean = false,
    var isReverseLandscape: Boolean = false,
    var isPortrait: Boolean = true,
    var degrees: Float = 0f
)
