package garmeno.camera.watermark

/**
 * 水印项目类型枚举
 */
enum class WatermarkItemType {
    CUSTOM_TEXT,    // 自定义文字
    COMPANY_NAME,   // 公司名称
    PURPOSE,        // 用途
    DATE,           // 日期
    TIME,           // 时间
    WEEKDAY,        // 星期
    LOCATION,       // 位置
    BATTERY,        // 电量
    DEVICE_MODEL,   // 设备型号
    ORIENTATION,    // 手机朝向
    WEATHER,        // 天气
}
