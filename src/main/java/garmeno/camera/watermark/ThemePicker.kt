/*
 * Theme selection UI: ThemedStatusBar matches the window's status bar to the active scheme,
 * ThemePickerDialog switches among the fixed themes, and FullSpectrumColorPickerDialog edits the
 * stored custom primary color. The color picker keeps a working color in four remembered states
 * (hue, saturation, value and the resulting Color). The preset dots, the sliders and the HEX path
 * all write these states. Nothing reaches ThemeManager until the confirm button calls
 * setPrimaryColor, so cancelling or dismissing drops the working color along with the dialog.
 */
package garmeno.camera.watermark

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

/** 状态栏随主题：颜色取主题背景色，浅色主题用深色图标 */
@Suppress("DEPRECATION")
@Composable
fun ThemedStatusBar(currentTheme: AppTheme) {
    // The view's context is cast straight to Activity to reach its window, so this must be
    // composed inside a view hosted by an Activity.
    val view = LocalView.current
    val window = (view.context as Activity).window
    val statusBarColor = MaterialTheme.colorScheme.background.toArgb()
    // Keyed on the color as well as the theme: under CUSTOM the theme stays the same while a new
    // primary color changes the scheme's background, and only the color key reruns this effect.
    DisposableEffect(currentTheme, statusBarColor) {
        window.statusBarColor = statusBarColor
        StatusBarColorDisposable()
    }
    DisposableEffect(currentTheme) {
        // True only for LIGHT, which asks for dark icons on the light bar; every other theme,
        // CUSTOM included, gets light icons.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = currentTheme == AppTheme.LIGHT
        StatusBarIconsDisposable()
    }
}

@Composable
internal fun ThemePickerDialog(themeManager: ThemeManager, onCustom: () -> Unit, onDismiss: () -> Unit) {
    val themes = listOf(
        AppTheme.LIGHT to ComposableSingletonsMainActivityKt.lambda_14,
        AppTheme.DARK to ComposableSingletonsMainActivityKt.lambda_15,
        AppTheme.PURPLE to ComposableSingletonsMainActivityKt.lambda_16,
        AppTheme.PINK to ComposableSingletonsMainActivityKt.lambda_17,
        AppTheme.MINT to ComposableSingletonsMainActivityKt.lambda_20,
        AppTheme.CUSTOM to ComposableSingletonsMainActivityKt.lambda_21
    )
    PanelDialog(
        title = ComposableSingletonsMainActivityKt.lambda_11,
        onDismiss = onDismiss,
        buttons = {
            TextButton(onDismiss, content = slot(ComposableSingletonsMainActivityKt.lambda_24))
        }
    ) {
        item(content = section(ComposableSingletonsMainActivityKt.lambda_65))
        // Keys are theme names, so each row keeps its identity by theme rather than by position.
        items(
            count = themes.size,
            key = ItemKeyAt({ it: Pair<AppTheme, *> -> it.first.name }, themes),
            contentType = ItemContentTypeAt(NullContentType, themes)
        ) { index ->
            val (theme, label) = themes[index]
            // CUSTOM neither sets a theme nor dismisses; it only calls onCustom, which leaves the
            // next step and the closing of this dialog to the caller. Every other theme is applied
            // first and the dialog is dismissed after.
            Button(
                onClick = {
                    if (theme == AppTheme.CUSTOM) {
                        onCustom()
                    } else {
                        themeManager.setTheme(theme)
                        onDismiss()
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                content = slot(label)
            )
        }
    }
}

/** 全色谱取色器：预设色点、色相/饱和度/明度、HEX 输入；确定后设为自定义主题色 */
@Composable
internal fun FullSpectrumColorPickerDialog(themeManager: ThemeManager, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Filled once from the stored primary color on first composition; the same array is later
    // handed to the HEX action as a scratch buffer.
    val hsv = remember { FloatArray(3).also { android.graphics.Color.colorToHSV(themeManager.primaryColor.value, it) } }
    val selectedColor = remember { mutableStateOf(Color(themeManager.primaryColor.value)) }
    val hue = remember { mutableStateOf(hsv[0]) }
    val saturation = remember { mutableStateOf(hsv[1]) }
    val value = remember { mutableStateOf(hsv[2]) }
    val hexText = remember { mutableStateOf("") }
    val showHexInput = remember { mutableStateOf(false) }
    // Twelve hues 30 degrees apart (0, 30, …, 330) at saturation 0.8 and value 0.9, followed by
    // black and gray, make 14 dots.
    val presets = remember { (0 until 12).map { Color.hsv(it * 30f, 0.8f, 0.9f) } + Color.Black + Color.Gray }
    // Each triple is a label slot, the state its slider edits and the slider's upper bound; hue
    // runs 0 to 360 and the other two 0 to 1, the ranges Color.hsv accepts.
    val hsvSliders = listOf(
        Triple(ComposableSingletonsMainActivityKt.lambda_22, hue, 360f),
        Triple(ComposableSingletonsMainActivityKt.lambda_23, saturation, 1f),
        Triple(ComposableSingletonsMainActivityKt.lambda_26, value, 1f)
    )
    PanelDialog(
        title = ComposableSingletonsMainActivityKt.lambda_13,
        onDismiss = onDismiss,
        buttons = {
            TextButton(onDismiss, content = slot(ComposableSingletonsMainActivityKt.lambda_50))
            TextButton(
                onClick = {
                    themeManager.setPrimaryColor(selectedColor.value.toArgb())
                    onDismiss()
                },
                content = slot(ComposableSingletonsMainActivityKt.lambda_49)
            )
        }
    ) {
        item(content = section(ComposableSingletonsMainActivityKt.lambda_18))
        item {
            Box(
                Modifier.fillMaxWidth().height(40.dp).clip(RoundedCornerShape(8.dp)).background(selectedColor.value)
            )
        }
        item(content = section(ComposableSingletonsMainActivityKt.lambda_19))
        item {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Each dot receives its index into presets along with the working color and all
                // three HSV states.
                items(presets.size) { FullSpectrumColorPickerItem(it, presets, selectedColor, hue, saturation, value) }
            }
        }
        hsvSliders.forEach { (label, state, max) ->
            item(content = section(label))
            item {
                // The slider stores its own component and then rebuilds selectedColor from all
                // three states. Moving hue from 0 to 120 with saturation and value at 1 turns the
                // swatch from pure red to pure green.
                Slider(
                    value = state.value,
                    onValueChange = {
                        state.value = it
                        selectedColor.value = Color.hsv(hue.value, saturation.value, value.value)
                    },
                    valueRange = 0f..max
                )
            }
        }
        item {
            // The field and its buttons replace the HEX button only while showHexInput is true.
            // The cancel button turns it off, and fullSpectrumColorPickerApplyHex turns it off
            // after a successful parse.
            if (showHexInput.value) {
                Column {
                    OutlinedTextField(
                        value = hexText.value,
                        onValueChange = { hexText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableSingletonsMainActivityKt.lambda_29 as @Composable () -> Unit,
                        placeholder = ComposableSingletonsMainActivityKt.lambda_30 as @Composable () -> Unit,
                        leadingIcon = ComposableSingletonsMainActivityKt.lambda_47 as @Composable () -> Unit,
                        supportingText = ComposableSingletonsMainActivityKt.lambda_31 as @Composable () -> Unit,
                        singleLine = true
                    )
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // Closes the field without touching the working color; hexText keeps the
                        // typed text until the HEX button overwrites it.
                        TextButton(
                            onClick = { showHexInput.value = false },
                            content = slot(ComposableSingletonsMainActivityKt.lambda_28)
                        )
                        // The action gets the same array and states, in the same order, that
                        // fullSpectrumColorPickerApplyHex takes.
                        TextButton(
                            onClick = FullSpectrumColorPickerHexAction(
                                hsv, context, hexText, selectedColor, hue, saturation, value, showHexInput
                            ),
                            content = slot(ComposableSingletonsMainActivityKt.lambda_27)
                        )
                    }
                }
            } else {
                // Seeds the field with the current color as six hex digits; the 0xFFFFFF mask
                // drops alpha, so 0xFF2196F3 shows as #2196F3.
                TextButton(
                    onClick = {
                        hexText.value = String.format("#%06X", 0xFFFFFF and selectedColor.value.toArgb())
                        showHexInput.value = true
                    },
                    content = slot(ComposableSingletonsMainActivityKt.lambda_25)
                )
            }
        }
    }
}

/**
 * HEX 确定：文字（可带或不带 #，RRGGBB 或 AARRGGBB）设为所选颜色并同步色相、饱和度、明度，
 * 然后收起输入框；无法解析时提示，颜色不变。
 */
internal fun fullSpectrumColorPickerApplyHex(
    hsv: FloatArray,
    context: Context,
    hexText: MutableState<String>,
    selectedColor: MutableState<Color>,
    hue: MutableState<Float>,
    saturation: MutableState<Float>,
    value: MutableState<Float>,
    showHexInput: MutableState<Boolean>,
) {
    val argb = try {
        // Any leading # is stripped and exactly one is put back, so "2196F3" and " #2196F3 " both
        // parse. parseColor takes #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
        // anything else.
        android.graphics.Color.parseColor("#" + hexText.value.trim().removePrefix("#"))
    } catch (e: IllegalArgumentException) {
        // Shows the rejected text and returns before any state is written, leaving the color, the
        // sliders and the open field unchanged.
        Toast.makeText(context, "无效的颜色值：${hexText.value}", Toast.LENGTH_SHORT).show()
        return
    }
    // The shared array serves as the output buffer, and the three slider states are copied from it
    // so the sliders jump to the parsed color.
    android.graphics.Color.colorToHSV(argb, hsv)
    hue.value = hsv[0]
    saturation.value = hsv[1]
    value.value = hsv[2]
    selectedColor.value = Color(argb)
    showHexInput.value = false
}
