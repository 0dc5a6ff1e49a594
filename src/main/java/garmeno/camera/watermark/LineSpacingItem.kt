/*
 * Shows a labelled slider that edits the category's line spacing in whole dp, pushing every change
 * into the shared category state and then into the callback.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LineSpacingItem(
    private val onCategoryChange: (WatermarkCategory) -> Unit,
    private val localCategory: MutableState<WatermarkCategory>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Seeded once from the category; this remembered value drives both the label and the
        // slider, and is not re-read if localCategory changes elsewhere.
        var lineSpacing by remember { mutableStateOf(localCategory.value.lineSpacingDp) }
        Text(
            text = "行间距: ${lineSpacing}dp",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp)
        )
        // With a 0..20 range and 19 steps, the slider snaps to 21 whole values, so toInt() on 7.0
        // gives 7; the callback fires on each drag update, after localCategory already holds the
        // new copy.
        Slider(
            value = lineSpacing.toFloat(),
            onValueChange = {
                lineSpacing = it.toInt()
                localCategory.value = localCategory.value.copy(lineSpacingDp = lineSpacing)
                onCategoryChange(localCategory.value)
            },
            valueRange = 0f..20f,
            steps = 19,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}
