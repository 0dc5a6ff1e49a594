/*
 * Renders the edit row for one watermark item: a label derived from the item's type and a
 * single-line text field. Each edit copies the item, its category's item list and the category
 * list, writes the rebuilt data into localData, then hands the same object to onDataChange.
 * CUSTOM_TEXT items edit customText; every other type edits value.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 渲染水印条目编辑内容
 * 根据类型显示对应的编辑控件
 */
@Composable
fun ColumnScope.EditWatermarkItemContent(
    item: EditableItemData,
    category: EditableCategoryData,
    itemIndex: Int,
    categoryIndex: Int,
    onDataChange: (EditableWatermarkData) -> Unit,
    localData: MutableState<EditableWatermarkData>
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Types without a listed Chinese label fall through to the enum constant's own name.
        val itemName = when (item.type) {
            WatermarkItemType.DATE -> "日期"
            WatermarkItemType.TIME -> "时间"
            WatermarkItemType.WEEKDAY -> "星期"
            WatermarkItemType.WEATHER -> "天气"
            WatermarkItemType.LOCATION -> "地点"
            WatermarkItemType.DEVICE_MODEL -> "机型"
            WatermarkItemType.BATTERY -> "电量"
            WatermarkItemType.CUSTOM_TEXT -> "自定义文本"
            else -> item.type.name
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.3 and 0.7 split the row width 3:7 between label and field.
            Text(
                text = "$itemName:",
                modifier = Modifier.weight(0.3f),
                style = MaterialTheme.typography.bodyMedium
            )

            // CUSTOM_TEXT 类型编辑 customText 字段；其他类型编辑 value 字段
            if (item.type == WatermarkItemType.CUSTOM_TEXT) {
                // Read fresh on every recomposition, so the field shows only what the caller
                // passes back in item.
                val customText = item.customText
                // itemIndex and categoryIndex must be in range or the list assignment throws. For
                // example, editing item 2 of category 1 replaces updatedItems[2] and then
                // updatedCategories[1]. The item list comes from the category parameter, while the
                // category list comes from localData.value.
                OutlinedTextField(
                    value = customText,
                    onValueChange = { newText ->
                        val updatedItems = category.items.toMutableList()
                        updatedItems[itemIndex] = item.copy(customText = newText)
                        val updatedCategories = localData.value.categories.toMutableList()
                        updatedCategories[categoryIndex] = category.copy(items = updatedItems)
                        localData.value = localData.value.copy(categories = updatedCategories)
                        onDataChange(localData.value)
                    },
                    modifier = Modifier.weight(0.7f),
                    placeholder = { Text("输入自定义文本") },
                    singleLine = true
                )
            } else {
                // Keyed to nothing, so it is seeded from item.value only when first composed and
                // afterwards holds the typed text itself.
                val textValue = remember { mutableStateOf(item.value) }
                // The local state is set first so the field shows the keystroke. The change then
                // goes to localData and onDataChange by the same copy chain as the custom-text
                // branch.
                OutlinedTextField(
                    value = textValue.value,
                    onValueChange = { newText ->
                        textValue.value = newText
                        val updatedItems = category.items.toMutableList()
                        updatedItems[itemIndex] = item.copy(value = newText)
                        val updatedCategories = localData.value.categories.toMutableList()
                        updatedCategories[categoryIndex] = category.copy(items = updatedItems)
                        localData.value = localData.value.copy(categories = updatedCategories)
                        onDataChange(localData.value)
                    },
                    modifier = Modifier.weight(0.7f),
                    singleLine = true
                )
            }
        }
    }
}
