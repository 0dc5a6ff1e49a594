/*
 * Styles the status bar for the current theme, then fills the window with a transparent Surface
 * hosting MainScreen, so the Surface paints no background of its own.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ThemedSurface(
    currentTheme: AppTheme,
    activity: MainActivity,
    themeManager: ThemeManager
) {

    ThemedStatusBar(currentTheme)
    // 主界面
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent
    ) {

        MainScreen(activity, themeManager)
    }
}
