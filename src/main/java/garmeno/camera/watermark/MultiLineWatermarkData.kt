package garmeno.camera.watermark

/**
 * 多行水印数据
 */
data class MultiLineWatermarkData(
    val lines: List<String> = emptyList()
)
