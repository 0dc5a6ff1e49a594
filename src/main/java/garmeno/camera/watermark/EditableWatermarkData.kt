package garmeno.camera.watermark

/**
 * 可编辑的水印数据
 */
data class EditableWatermarkData(
    var categories: MutableList<EditableCategoryData> = mutableListOf()
)
