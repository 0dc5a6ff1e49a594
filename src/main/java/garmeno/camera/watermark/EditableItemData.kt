package garmeno.camera.watermark

/**
 * 可编辑的项目数据
 */
data class EditableItemData(
    var type: WatermarkItemType,
    var value: String = "",
    var isEnabled: Boolean = true,
    var customText: String = ""
)
