package garmeno.camera.watermark

/**
 * 主题枚举
 */
enum class AppTheme {
    /**
     * Declaration order sets the ordinals, so reordering entries changes them.
     */
    LIGHT,      // 浅色
    DARK,       // 深色
    PURPLE,     // 紫色
    PINK,       // 粉色
    MINT,       // 薄荷绿
    CUSTOM      // 自定义
}
