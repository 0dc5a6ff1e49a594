package garmeno.camera.watermark

/**
 * 总设置
 */
data class WatermarkSettings(
    var isEnabled: Boolean = true,          // 是否启用水印
    var enableVibration: Boolean = true,    // 是否启用拍照振动
    var enableEditAfterCapture: Boolean = true,  // 是否启用拍照后编辑
    var imageQuality: Int = 100,            // 照片质量，默认100
    var categories: MutableList<WatermarkCategory> = mutableListOf(
        WatermarkCategory(
            name = "水印样式",
            textColor = "#FFFFFF",
            // ARGB 格式，#80 为 50% 透明度
            backgroundColor = "#80000000",
            textSizeSp = 14f
        )
    ),
    var watermarkPosition: WatermarkPosition = WatermarkPosition.BOTTOM_RIGHT,
    var noWatermarkBackground: Boolean = false
)
