package garmeno.camera.watermark

/**
 * 字体样式枚举
 */
enum class FontStyle {
    NORMAL,        // 正常
    BOLD,          // 粗体
    ITALIC,        // 斜体
    /**
     * BOLD_ITALIC is its own entry; styles are not combinable flags.
     */
    BOLD_ITALIC    // 粗斜体
}
