/*
 * Draws a centered section showing a group number, with a full-width button that copies that
 * number to the clipboard. The content is an extension invoke on ColumnScope, so it can only be
 * called inside a Column, where it nests its own padded Column.
 */
package garmeno.camera.watermark

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class QqGroupCardContent(
    private val context: Context,
){
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "QQ群：123456789",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Remembering the lambda keyed on context keeps the same click handler across
            // recompositions and rebuilds it only when the context instance changes.
            val onClick = remember(context) {
                {
                    // Copies the same digits shown in the title above, so both literals must
                    // change together.
                    copyToClipboard(context, "QQ群号", "123456789")
                }
            }
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = "复制")
            }
        }
    }
}
