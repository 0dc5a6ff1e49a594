/*
 * Builds a Material 3 colour scheme from the theme state in ThemeManager and wraps the UI in it.
 * Each emission of currentTheme or primaryColor recomposes this function, which picks a new scheme
 * and passes the theme on to ThemedSurface.
 */
package garmeno.camera.watermark

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable // 主题模式提供者
fun ThemedApp(activity: MainActivity) {
    // remember keeps one ThemeManager across recompositions. Without it, every recomposition would
    // construct a new ThemeManager from the preferences.
    val themeManager = remember {

        ThemeManager(
            activity.sharedPreferences
        )
    }
    // Collection pauses while the lifecycle is below STARTED. The delegate always yields the
    // flow's latest theme.
    val currentTheme by themeManager.currentTheme.collectAsStateWithLifecycle()

    // 获取自定义颜色
    val customPrimaryColor by themeManager.primaryColor.collectAsStateWithLifecycle()
    // 根据当前主题确定颜色方案
    val colorScheme = when (currentTheme) {

        // The when has no else branch, so it compiles only while these branches cover every
        // AppTheme value, and adding a theme needs a branch here.
        AppTheme.LIGHT -> {
            lightColorScheme(
                primary = Color(0xFF2196F3),
                onPrimary = Color.White,
                secondary = Color(0xFF03DAC6),
                onSecondary = Color.Black,
                background = Color.White,
                onBackground = Color.Black,
                surface = Color(0xFFF5F5F5),
                onSurface = Color.Black
            )
        }

        AppTheme.DARK -> {
            darkColorScheme(
                primary = Color(0xFF90CAF9),
                onPrimary = Color.Black,
                secondary = Color(0xFF03DAC6),
                onSecondary = Color.Black,
                background = Color(0xFF121212),
                onBackground = Color.White,
                surface = Color(0xFF1E1E1E),
                onSurface = Color.White
            )
        }

        // PURPLE, PINK and MINT use lightColorScheme but set dark backgrounds with white
        // on-colours. Slots not named here keep the light defaults.
        AppTheme.PURPLE -> {
            lightColorScheme(
                primary = Color(0xFF9C27B0),
                onPrimary = Color.White,
                secondary = Color(0xFF673AB7),
                onSecondary = Color.White,
                background = Color(0xFF2D1B3A),
                onBackground = Color.White,
                surface = Color(0xFF3E2A4A),
                onSurface = Color.White
            )
        }

        AppTheme.PINK -> {
            lightColorScheme(
                primary = Color(0xFFE91E63),
                onPrimary = Color.White,
                secondary = Color(0xFF9C27B0),
                onSecondary = Color.White,
                background = Color(0xFF3D1F2F),
                onBackground = Color.White,
                surface = Color(0xFF4D2A3A),
                onSurface = Color.White
            )

        }

        AppTheme.MINT -> {
            lightColorScheme(
                primary = Color(0xFF009688),
                onPrimary = Color.White,
                secondary = Color(0xFF4CAF50),
                onSecondary = Color.White,
                background = Color(0xFF1A3A35),
                onBackground = Color.White,
                surface = Color(0xFF254A45),
                onSurface = Color.White
            )

        }

        AppTheme.CUSTOM -> {

            // 根据自定义主色生成完整的自定义主题
            lightColorScheme(
                primary = Color(customPrimaryColor),
                onPrimary = Color.White,
                secondary = Color(customPrimaryColor).copy(alpha = 0.8f),
                onSecondary = Color.White,
                background = Color(customPrimaryColor).copy(alpha = 0.9f),
                onBackground = Color.White,
                surface = Color(customPrimaryColor).copy(alpha = 0.7f),
                onSurface = Color.White
            )
        }
    }
    MaterialTheme(
        colorScheme = colorScheme
    ) {

        // currentTheme is passed on so that ThemedSurface can style the status bar to match.
        ThemedSurface(currentTheme, activity, themeManager)
    }
}
