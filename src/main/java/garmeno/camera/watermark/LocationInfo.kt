package garmeno.camera.watermark

// 在 MainActivity 外部定义 LocationInfo 数据类
data class LocationInfo(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String = "定位中...",
    var city: String = "",
    var district: String = "",
    var street: String = "",
    var isAvailable: Boolean = false,
    var lastUpdateTime: Long = 0L
)
