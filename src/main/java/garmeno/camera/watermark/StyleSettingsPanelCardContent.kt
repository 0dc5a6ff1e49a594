/*
 * Renders one entry of a category's custom text list and either displays it or edits it in place,
 * switching on the caller-owned isEditing flag. The draft lives in editingText, which the caller
 * also holds, so it survives recomposition. Confirm and delete both copy
 * localCategory.value.customTexts, change the copy at index, store a new category through copy,
 * and pass it to onCategoryChange. The caller must supply an index that lies within customTexts,
 * or the list access throws.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card content for one custom text entry of the style settings panel:
 * shows the text with edit and delete buttons, or an editor while editing.
 */
@Composable
internal fun StyleSettingsPanelCardContent(
    isEditing: MutableState<Boolean>,
    editingText: MutableState<String>,
    index: Int,
    onCategoryChange: (WatermarkCategory) -> Unit,
    localCategory: MutableState<WatermarkCategory>,
    customText: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Which branch is drawn depends only on isEditing, so setting it to false from either
        // button ends editing at the next recomposition.
        if (isEditing.value) {
            // Each keystroke goes straight into editingText, and the category is not touched until
            // the confirm button is pressed.
            OutlinedTextField(
                value = editingText.value,
                onValueChange = { editingText.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("自定义文字") },
                maxLines = 3
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {
                // Cancel only clears the flag and leaves the draft in editingText. That is
                // harmless because the edit button reseeds the draft from customText before
                // editing starts again.
                TextButton(
                    onClick = {
                        isEditing.value = false
                    }
                ) {
                    Text("撤销")
                }
                // Replaces the entry in a fresh copy of the list, so the old category value is
                // never mutated. For example, with ["A","B","C"], index 1 and a draft of "X", the
                // result is ["A","X","C"]. The local state is updated before the callback, so both
                // see the same new category.
                TextButton(
                    onClick = {
                        val list = localCategory.value.customTexts.toMutableList()
                        list[index] = editingText.value
                        localCategory.value = localCategory.value.copy(customTexts = list)
                        onCategoryChange(localCategory.value)
                        isEditing.value = false
                    }
                ) {
                    Text("确定")
                }
            }
        } else {
            // An empty string shows the "(空)" placeholder, so the row still has visible text to
            // tap around.
            val text = if (customText.isNotEmpty())
                customText
            else
                "(空)"
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Weight 1f makes the text take the width left over, which keeps the two 32dp
                // buttons at the right edge.
                Text(
                    text,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Seeds the draft from the text currently shown before switching into edit
                    // mode.
                    IconButton(
                        onClick = {
                            editingText.value = customText
                            isEditing.value = true
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = "edit"
                        )
                    }
                    // Deletes from a fresh copy, so ["A","B","C"] with index 1 becomes ["A","C"],
                    // and every later entry moves down one index.
                    IconButton(
                        onClick = {
                            val list = localCategory.value.customTexts.toMutableList()
                            list.removeAt(index)
                            localCategory.value = localCategory.value.copy(customTexts = list)
                            onCategoryChange(localCategory.value)
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = "delete"
                        )
                    }
                }
            }
        }
    }
}
