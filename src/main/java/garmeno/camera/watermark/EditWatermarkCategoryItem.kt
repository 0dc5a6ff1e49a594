/*
 * Renders one watermark category as a row of a lazy list. The list supplies only a category index;
 * the class reads that category from the shared state holder each time it composes. It then draws
 * an outer card holding the category title and one inner card per item. Each inner card hands off
 * to EditWatermarkItemContent, passing the same state holder and callback this class was built
 * with, plus the indices that locate the item.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Android：`LazyColumn` 中分类 `items` 的内容回调。
 *
 * 按索引从 [localData] 取出分类，渲染分类卡片（标题 + 各条目卡片），条目编辑经 [onDataChange] 写回。
 */
internal class EditWatermarkCategoryItem(
    private val localData: MutableState<EditableWatermarkData>,
    private val onDataChange: (EditableWatermarkData) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Invoked with the lazy item scope first and the category index second; scope
     * goes unused here.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, categoryIndex: Int) {
        // Reading localData.value during composition ties this row to that state, so the row
        // redraws when the data object is replaced. An index outside categories throws, so the
        // list's item count must track the current categories size.
        val category = localData.value.categories[categoryIndex]
        // The outer card uses surfaceVariant so that it stands apart from the inner item cards,
        // which use surface.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = category.name,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.height(8.dp))
                // itemIndex counts within this category only, not across all categories. If items
                // is empty, only the title and its spacer are drawn.
                category.items.forEachIndexed { itemIndex, item ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surface
                        )
                    ) {
                        // The category index and the item index together pin down one item inside
                        // localData for that composable.
                        EditWatermarkItemContent(
                            item = item,
                            category = category,
                            itemIndex = itemIndex,
                            categoryIndex = categoryIndex,
                            onDataChange = onDataChange,
                            localData = localData
                        )
                    }
                    // This 4dp gap adds to each card's own 4dp vertical padding, so neighbouring
                    // item cards end up 12dp apart.
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
    }
}
