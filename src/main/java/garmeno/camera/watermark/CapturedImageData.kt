package garmeno.camera.watermark

import android.graphics.Bitmap
import java.util.Date

/**
 * 拍摄的图片数据
 */
data class CapturedImageData(
    val originalBitmap: Bitmap,
    val timestamp: Date,
    val locationInfo: LocationInfo,
    val weatherInfo: WeatherInfo,
    val deviceOrientation: DeviceOrientation,
    val rotationDegrees: Int
)
