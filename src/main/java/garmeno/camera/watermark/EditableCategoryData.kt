package garmeno.camera.watermark

/**
 * 可编辑的分类数据
 */
data class EditableCategoryData(
    var name: String = "",
    var items: MutableList<EditableItemData> = mutableListOf()
)
