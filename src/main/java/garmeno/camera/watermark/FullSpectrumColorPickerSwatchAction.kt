/*
 * Turns a tap on a preset swatch into a callback that sets hue, saturation, value and the selected
 * color from one fixed color.
 */
package garmeno.camera.watermark

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Android：预设色点；按所选颜色更新色相、饱和度、明度与当前颜色。 */
internal class FullSpectrumColorPickerSwatchAction(
    private val color: Color,
    private val hue: MutableState<Float>,
    private val saturation: MutableState<Float>,
    private val value: MutableState<Float>,
    private val selectedColor: MutableState<Color>,
) : () -> Unit {
    override fun invoke() {
        val hsv = FloatArray(3)
        // colorToHSV fills slot 0 with the hue in degrees (0 to 360), then saturation and value as
        // 0 to 1. Pure red, for example, gives 0, 1, 1.
        android.graphics.Color.colorToHSV(color.toArgb(), hsv)
        hue.value = hsv[0]
        saturation.value = hsv[1]
        value.value = hsv[2]
        // This stores the swatch color itself rather than one rebuilt from the three components.
        selectedColor.value = color
    }
}
