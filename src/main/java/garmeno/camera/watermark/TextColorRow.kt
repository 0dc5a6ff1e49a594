/*
 * Builds the text colour section: a title, then a horizontal row with one TextColorItem button per
 * preset, all sharing one selection state seeded from the category's textColor.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TextColorRow(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Held here so every button reads the same value; tapping one updates it, and the others
        // recompose as unselected.
        val selectedColor = remember { mutableStateOf(localCategory.value.textColor) }
        Text(
            text = "文字颜色",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp)
        )
        // One instance serves every index, because it holds only the shared states and the
        // callback.
        val item = TextColorItem(onCategoryChange, selectedColor, localCategory)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            items(textColorPresets.size) { index ->
                with(item) {
                    // with(item) supplies the dispatch receiver that the member extension Content
                    // needs alongside the row's LazyItemScope; indices run from 0 until the preset
                    // count.
                    Content(index)
                }
            }
        }
    }
}
