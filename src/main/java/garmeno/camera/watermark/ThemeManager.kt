/*
 * Keeps the theme and primary color in two state flows that start from the values stored in the
 * given preferences and are saved back whenever a setter changes them. Observers read currentTheme
 * and primaryColor. setPrimaryColor also switches the theme to CUSTOM through setTheme, so both
 * keys get saved. updateThemeForSystemMode changes only the flow and never the stored value.
 */
package garmeno.camera.watermark

import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ThemeManager(private val sharedPreferences: SharedPreferences) {
    
    private val _currentTheme = MutableStateFlow(getSavedTheme())
    val currentTheme: StateFlow<AppTheme> = _currentTheme.asStateFlow()
    
    private val _primaryColor = MutableStateFlow(getSavedPrimaryColor())
    val primaryColor: StateFlow<Int> = _primaryColor.asStateFlow()
    
    private fun getSavedTheme(): AppTheme {
        // A missing key yields LIGHT's name. A stored name that matches no AppTheme makes valueOf
        // throw, and the catch then asks isSystemDarkMode, which gives LIGHT.
        val savedThemeName = sharedPreferences.getString("app_theme", AppTheme.LIGHT.name) ?: AppTheme.LIGHT.name
        return try {
            AppTheme.valueOf(savedThemeName)
        } catch (e: Exception) {
            // 检查系统深色模式设置
            if (isSystemDarkMode()) AppTheme.DARK else AppTheme.LIGHT
        }
    }
    
    private fun getSavedPrimaryColor(): Int {
        return sharedPreferences.getInt("custom_primary_color", Color(0xFF2196F3).toArgb()) // 默认蓝色
    }
    
    private fun isSystemDarkMode(): Boolean {
        // 16/32 对应 UI_MODE_NIGHT_NO/YES；这里无法读取系统设置，结果始终为 false
        val nightMode: Int? = if (sharedPreferences.all != null) Configuration.UI_MODE_NIGHT_NO else null
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }
    
    fun setTheme(theme: AppTheme) {
        _currentTheme.value = theme
        sharedPreferences.edit().putString("app_theme", theme.name).apply()
    }
    
    fun setPrimaryColor(color: Int) {
        _primaryColor.value = color
        sharedPreferences.edit().putInt("custom_primary_color", color).apply()
        // 设置自定义颜色后切换到自定义主题
        if (_currentTheme.value != AppTheme.CUSTOM) {
            // setTheme saves CUSTOM with its own apply, so the color and the theme are written as
            // two separate edits.
            setTheme(AppTheme.CUSTOM)
        }
    }
    
    fun updateThemeForSystemMode() {
        // 更新跟随系统模式的主题
        if (_currentTheme.value == AppTheme.LIGHT || _currentTheme.value == AppTheme.DARK) {
            // Because isSystemDarkMode gives false, a DARK theme becomes LIGHT here, but only in
            // the flow; the preference still holds DARK until the next setTheme.
            val newTheme = if (isSystemDarkMode()) AppTheme.DARK else AppTheme.LIGHT
            if (_currentTheme.value != newTheme) {
                _currentTheme.value = newTheme
            }
        }
    }
}
