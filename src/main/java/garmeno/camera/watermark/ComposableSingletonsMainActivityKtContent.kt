/*
 * Supplies the bodies behind the ComposableSingletonsMainActivityKt.lambda_N singletons used on
 * the camera screen, the theme picker, the colour picker, the style panel, the settings panel and
 * the edit dialog. Each function draws one fixed label, heading, button content or icon. show()
 * runs a composable block with the Composer passed in by the caller. slot() hands a stored
 * singleton to a content parameter as whatever function type that parameter declares. Function
 * numbers do not follow lambda numbers, so the comment above each function names the lambda it
 * backs.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 单例 Lambda（ComposableSingletonsMainActivityKt.lambda_N）的内容：每个函数画出界面上一处固定的
 * 文字、标题、按钮内容或图标。它们在组合器层被调用，所以用传入的 Composer 运行一段可组合内容；
 * 作用域参数只决定它能放进哪种插槽。
 */
@Suppress("UNCHECKED_CAST")
private fun show(composer: Composer?, content: @Composable () -> Unit) =
    (content as (Composer?, Int) -> Unit)(composer, 0)

/**
 * 单例按插槽的类型交出。这里不能用 as 转换：Kotlin 会先核对函数的参数个数，而运行时的
 * ComposableLambda 同时实现所有 FunctionN，核对时总被当作 Function2，带作用域的插槽就会转换失败。
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> slot(lambda: Any): T = lambda as T

// lambda_1，相机界面：打开设置面板
internal fun ComposableSingletonsMainActivityKt1(scope: RowScope, composer: Composer?, changed: Int) = show(composer) {
    // With a null contentDescription, accessibility services treat the icon as decorative and read
    // the text beside it instead. Its default tint is the content colour supplied by the enclosing
    // TextButton, so it matches the label.
    Icon(Icons.Default.Settings, contentDescription = null)
    // Laid out after the icon in the TextButton's row. Text left uncoloured takes the button's
    // content colour and label text style, so this label follows the theme the user picks.
    Text("设置")
}

// lambda_10，相机界面：快门
internal fun ComposableSingletonsMainActivityKt2(scope: RowScope, composer: Composer?, changed: Int) = show(composer) {
    // Sits inside the shutter Button, whose click launches the system camera for a preview bitmap.
    // The icon is tinted with that button's content colour, so it contrasts with the filled button
    // background.
    Icon(Icons.Default.Face, contentDescription = null)
    // The shutter label sits after the icon in the Button's row. Button pads its content but adds
    // no gap between children, so the icon and the word sit directly next to each other.
    Text("拍照")
}

// lambda_11，主题选择：标题
internal fun ComposableSingletonsMainActivityKt3(composer: Composer?, changed: Int) = show(composer) { Text("选择主题") }

// lambda_12，相机界面：再次申请位置权限
internal fun ComposableSingletonsMainActivityKt4(scope: RowScope, composer: Composer?, changed: Int) = show(composer) {
    // Appears only while location permission is missing, in the TextButton placed under the notice
    // card. Pressing that button launches the fine and coarse location request again.
    Icon(Icons.Default.LocationOn, contentDescription = null)
    // The label text follows the icon in the same row. Once either permission is granted, the flag
    // changes, and the card and this button stop being composed.
    Text("授予位置权限")
}

// lambda_13，取色器：标题
internal fun ComposableSingletonsMainActivityKt5(composer: Composer?, changed: Int) = show(composer) { Text("自定义颜色") }

// lambda_14，主题选择：浅色
internal fun ComposableSingletonsMainActivityKt6(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("浅色") }

// lambda_15，主题选择：深色
internal fun ComposableSingletonsMainActivityKt7(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("深色") }

// lambda_16，主题选择：紫色
internal fun ComposableSingletonsMainActivityKt8(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("紫色") }

// lambda_17，主题选择：粉色
internal fun ComposableSingletonsMainActivityKt9(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("粉色") }

// lambda_18，取色器：当前颜色
internal fun ComposableSingletonsMainActivityKt10(composer: Composer?, changed: Int) = show(composer) { Text("当前颜色", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_19，取色器：预设颜色
internal fun ComposableSingletonsMainActivityKt11(composer: Composer?, changed: Int) = show(composer) { Text("预设颜色", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_2，相机界面：标题
internal fun ComposableSingletonsMainActivityKt12(composer: Composer?, changed: Int) = show(composer) { Text("水印相机", style = MaterialTheme.typography.titleLarge) }

// lambda_20，主题选择：薄荷绿
internal fun ComposableSingletonsMainActivityKt13(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("薄荷绿") }

// lambda_21，主题选择：自定义
internal fun ComposableSingletonsMainActivityKt14(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("自定义") }

// lambda_22，取色器：色相
internal fun ComposableSingletonsMainActivityKt15(composer: Composer?, changed: Int) = show(composer) { Text("色相", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_23，取色器：饱和度
internal fun ComposableSingletonsMainActivityKt16(composer: Composer?, changed: Int) = show(composer) { Text("饱和度", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_24，主题选择：取消
internal fun ComposableSingletonsMainActivityKt17(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("取消") }

// lambda_25，取色器：打开 HEX 输入
internal fun ComposableSingletonsMainActivityKt18(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("输入 HEX") }

// lambda_26，取色器：明度
internal fun ComposableSingletonsMainActivityKt19(composer: Composer?, changed: Int) = show(composer) { Text("明度", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_27，取色器：应用 HEX
internal fun ComposableSingletonsMainActivityKt20(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("应用") }

// lambda_28，取色器：关闭 HEX 输入
internal fun ComposableSingletonsMainActivityKt21(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("收起") }

// lambda_29，取色器：HEX 输入框标签
internal fun ComposableSingletonsMainActivityKt22(composer: Composer?, changed: Int) = show(composer) { Text("HEX 颜色") }

// lambda_3，相机界面：未授予位置权限时的提示卡片
internal fun ComposableSingletonsMainActivityKt23(scope: ColumnScope, composer: Composer?, changed: Int) = show(composer) { Text("未授予位置权限，水印中将不显示地点", modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodyMedium) }

// lambda_30，取色器：HEX 输入框占位
internal fun ComposableSingletonsMainActivityKt24(composer: Composer?, changed: Int) = show(composer) { Text("#RRGGBB") }

// lambda_31，取色器：HEX 输入框说明
internal fun ComposableSingletonsMainActivityKt25(composer: Composer?, changed: Int) = show(composer) { Text("支持 RRGGBB 或 AARRGGBB") }

// lambda_32，编辑水印对话框：标题
internal fun ComposableSingletonsMainActivityKt26(composer: Composer?, changed: Int) = show(composer) { Text("编辑水印") }

// lambda_33，编辑水印对话框：无内容
internal fun ComposableSingletonsMainActivityKt27(composer: Composer?, changed: Int) = show(composer) { Text("没有可编辑的水印内容", style = MaterialTheme.typography.bodySmall) }

// lambda_34，样式面板：首项标题
internal fun ComposableSingletonsMainActivityKt28(scope: LazyItemScope, composer: Composer?, changed: Int) = show(composer) { Text("显示内容", modifier = Modifier.padding(start = 16.dp, top = 8.dp), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_35，样式面板：日期
internal fun ComposableSingletonsMainActivityKt29(composer: Composer?, changed: Int) = show(composer) { Text("日期") }

// lambda_36，样式面板：时间
internal fun ComposableSingletonsMainActivityKt30(composer: Composer?, changed: Int) = show(composer) { Text("时间") }

// lambda_37，样式面板：星期
internal fun ComposableSingletonsMainActivityKt31(composer: Composer?, changed: Int) = show(composer) { Text("星期") }

// lambda_38，样式面板：位置
internal fun ComposableSingletonsMainActivityKt32(composer: Composer?, changed: Int) = show(composer) { Text("位置") }

// lambda_39，样式面板：标题
internal fun ComposableSingletonsMainActivityKt33(composer: Composer?, changed: Int) = show(composer) { Text("水印样式") }

// lambda_4，编辑水印对话框：提示卡片
internal fun ComposableSingletonsMainActivityKt34(scope: ColumnScope, composer: Composer?, changed: Int) = show(composer) { Text("修改只作用于这张照片，不改变水印设置", modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodyMedium) }

// lambda_40，样式面板：文字样式分组
internal fun ComposableSingletonsMainActivityKt35(composer: Composer?, changed: Int) = show(composer) { Text("文字样式", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_41，样式面板：背景颜色
internal fun ComposableSingletonsMainActivityKt36(composer: Composer?, changed: Int) = show(composer) { Text("背景颜色", style = MaterialTheme.typography.titleMedium) }

// lambda_42，样式面板：自定义文字分组
internal fun ComposableSingletonsMainActivityKt37(composer: Composer?, changed: Int) = show(composer) { Text("自定义文字", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_43，样式面板：没有自定义文字
internal fun ComposableSingletonsMainActivityKt38(composer: Composer?, changed: Int) = show(composer) { Text("暂无自定义文字", style = MaterialTheme.typography.bodySmall) }

// lambda_44，样式面板：添加自定义文字
internal fun ComposableSingletonsMainActivityKt39(scope: RowScope, composer: Composer?, changed: Int) = show(composer) {
    // Part of the style panel's button for adding a custom text entry. Like the other icons here,
    // it has no description of its own, so the label that follows carries the meaning for
    // accessibility.
    Icon(Icons.Default.Add, contentDescription = null)
    // Drawn in the same RowScope as the plus icon. Its colour and text style come from the
    // enclosing button, not from this call.
    Text("添加自定义文字")
}

// lambda_45，样式面板：恢复默认位置
internal fun ComposableSingletonsMainActivityKt40(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("恢复默认位置") }

// lambda_46，样式面板：位置分组
internal fun ComposableSingletonsMainActivityKt41(composer: Composer?, changed: Int) = show(composer) { Text("水印位置", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_47，取色器：HEX 输入框图标
internal fun ComposableSingletonsMainActivityKt42(composer: Composer?, changed: Int) = show(composer) { Icon(Icons.Default.Create, contentDescription = null) }

// lambda_48，样式面板：关闭
internal fun ComposableSingletonsMainActivityKt43(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("关闭") }

// lambda_49，取色器：确定
internal fun ComposableSingletonsMainActivityKt44(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("确定") }

// lambda_5，样式面板：位置提示卡片
internal fun ComposableSingletonsMainActivityKt45(scope: ColumnScope, composer: Composer?, changed: Int) = show(composer) { Text("在预览中拖动水印，可把它放到任意位置", modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodyMedium) }

// lambda_50，取色器：取消
internal fun ComposableSingletonsMainActivityKt46(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("取消") }

// lambda_51，样式面板：颜色分组
internal fun ComposableSingletonsMainActivityKt47(composer: Composer?, changed: Int) = show(composer) { Text("颜色", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_52，设置面板：水印分组
internal fun ComposableSingletonsMainActivityKt48(composer: Composer?, changed: Int) = show(composer) { Text("水印", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_53，设置面板：拍照分组
internal fun ComposableSingletonsMainActivityKt49(composer: Composer?, changed: Int) = show(composer) { Text("拍照", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_54，编辑水印对话框：保存
internal fun ComposableSingletonsMainActivityKt50(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("保存") }

// lambda_55，设置面板：标题
internal fun ComposableSingletonsMainActivityKt51(composer: Composer?, changed: Int) = show(composer) { Text("设置") }

// lambda_56，设置面板：交流群分组
internal fun ComposableSingletonsMainActivityKt52(composer: Composer?, changed: Int) = show(composer) { Text("交流群", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_57，设置面板：关于分组
internal fun ComposableSingletonsMainActivityKt53(composer: Composer?, changed: Int) = show(composer) { Text("关于", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary) }

// lambda_58，设置面板：说明
internal fun ComposableSingletonsMainActivityKt54(composer: Composer?, changed: Int) = show(composer) { Text("修改后立即生效并自动保存", style = MaterialTheme.typography.bodySmall) }

// lambda_59，设置面板：拍照后编辑
internal fun ComposableSingletonsMainActivityKt55(composer: Composer?, changed: Int) = show(composer) { Text("拍照后编辑") }

// lambda_6，设置面板：关于卡片
internal fun ComposableSingletonsMainActivityKt56(scope: ColumnScope, composer: Composer?, changed: Int) = show(composer) { Text("水印相机：拍照时自动加上日期、时间、地点等水印", modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodyMedium) }

// lambda_60，设置面板：拍照后编辑说明
internal fun ComposableSingletonsMainActivityKt57(composer: Composer?, changed: Int) = show(composer) { Text("拍照后可先修改水印内容再保存") }

// lambda_61，设置面板：拍照振动
internal fun ComposableSingletonsMainActivityKt58(composer: Composer?, changed: Int) = show(composer) { Text("拍照振动") }

// lambda_62，设置面板：关闭
internal fun ComposableSingletonsMainActivityKt59(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("关闭") }

// lambda_63，编辑水印对话框：取消
internal fun ComposableSingletonsMainActivityKt60(scope: RowScope, composer: Composer?, changed: Int) = show(composer) { Text("取消") }

// lambda_64，相机界面：拖动提示
internal fun ComposableSingletonsMainActivityKt61(composer: Composer?, changed: Int) = show(composer) { Text("拖动水印可调整位置", color = Color.White, style = MaterialTheme.typography.bodySmall) }

// lambda_65，主题选择：说明
internal fun ComposableSingletonsMainActivityKt62(composer: Composer?, changed: Int) = show(composer) { Text("所选主题会一直保留", style = MaterialTheme.typography.bodySmall) }

// lambda_7，相机界面：打开样式面板
internal fun ComposableSingletonsMainActivityKt63(scope: RowScope, composer: Composer?, changed: Int) = show(composer) {
    // Content of the toolbar button that sets the style flag on the camera screen, opening the
    // style panel. That panel edits the first category's colours, text, spacing and position.
    Icon(Icons.Default.Edit, contentDescription = null)
    // The label sits beside the icon. The toolbar row gives the title all spare width, so this
    // button keeps only the width its icon and text need.
    Text("样式")
}

// lambda_8，相机界面：打开主题选择
internal fun ComposableSingletonsMainActivityKt64(scope: RowScope, composer: Composer?, changed: Int) = show(composer) {
    // Content of the toolbar button that opens the theme picker. From there, choosing the custom
    // option closes the picker and opens the full-spectrum colour picker.
    Icon(Icons.Default.Star, contentDescription = null)
    // This is the last label in the toolbar. Like its neighbours, it takes colour and text style
    // from the enclosing TextButton, so it changes along with the theme.
    Text("主题")
}

// lambda_9，相机界面：预览区占位文字
internal fun ComposableSingletonsMainActivityKt65(composer: Composer?, changed: Int) = show(composer) { Text("相机预览", color = Color.Gray) }
