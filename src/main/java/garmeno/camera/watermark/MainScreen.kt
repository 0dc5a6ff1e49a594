/*
 * Forwards the activity's executor, preferences, Gson, services and the shared ThemeManager
 * unchanged into CameraScreen.
 */
package garmeno.camera.watermark

import androidx.compose.runtime.Composable

// 主界面
@Composable
fun MainScreen(
    activity: MainActivity,
    themeManager: ThemeManager
) {

    CameraScreen(
        cameraExecutor = activity.cameraExecutor,
        sharedPreferences = activity.sharedPreferences,
        gson = activity.gson,
        sensorManager = activity.sensorManager,
        locationManager = activity.locationManager,
        vibrator = activity.vibrator,
        themeManager = themeManager
    )
}
