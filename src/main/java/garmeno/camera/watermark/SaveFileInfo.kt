package garmeno.camera.watermark

/**
 * 保存的文件信息
 */
data class SaveFileInfo(
    var fileName: String = "",
    var quality: Int = 100,
    var format: String = "JPEG"
)
