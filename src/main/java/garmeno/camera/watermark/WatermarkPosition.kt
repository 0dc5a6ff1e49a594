/*
 * Enumerates nine fixed watermark anchors on a three-by-three grid, plus CUSTOM.
 */
package garmeno.camera.watermark

/**
 * 水印位置枚举
 */
enum class WatermarkPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    CUSTOM
}
