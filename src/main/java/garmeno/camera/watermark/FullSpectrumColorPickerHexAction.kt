/*
 * Packs the HEX confirm step into a no-argument callback. The callback holds the picker's state
 * holders and, when invoked, forwards every one of them unchanged to
 * fullSpectrumColorPickerApplyHex.
 */
package garmeno.camera.watermark

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Android：HEX 确定；能力同 `fullSpectrumColorPickerApplyHex`。 */
internal class FullSpectrumColorPickerHexAction(
    private val hsv: FloatArray,
    private val context: Context,
    private val hexText: MutableState<String>,
    private val selectedColor: MutableState<Color>,
    private val hue: MutableState<Float>,
    private val saturation: MutableState<Float>,
    private val value: MutableState<Float>,
    private val showHexInput: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The arguments are passed in the same order as the constructor declares them.
        fullSpectrumColorPickerApplyHex(
            hsv, context, hexText, selectedColor, hue, saturation, value, showHexInput
        )
    }
}
