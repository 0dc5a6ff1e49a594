/*
 * Stores a position as fractions of width and height and scales it to pixels on demand.
 */
package garmeno.camera.watermark

import androidx.compose.ui.geometry.Offset

/**
 * 归一化坐标（0~1相对比例）
 */
data class NormalizedOffset(
    val x: Float = 0.5f,   // 0=最左, 1=最右
    val y: Float = 0.5f    // 0=最上, 1=最下
) {
    /**
     * For example, (0.5, 0.25) on 1000×800 gives (500, 200).
     */
    fun toAbsolute(width: Float, height: Float): Offset {
        return Offset(x * width, y * height)
    }
}
