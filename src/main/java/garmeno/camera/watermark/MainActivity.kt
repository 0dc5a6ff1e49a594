/*
 * Hosts the Compose UI. onCreate builds a single-thread executor, the watermark_settings
 * preferences, and the sensor, vibrator and location services, then hands itself to ThemedApp,
 * whose composables read those fields directly. onDestroy shuts the executor down.
 */
package garmeno.camera.watermark

import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import np.dcc.protect.EntryPoint

/**
 * Silences the warning for the deprecated VIBRATOR_SERVICE lookup and the Vibrator type below.
 */
@Suppress("DEPRECATION")
class MainActivity : ComponentActivity() {

    /**
     * These lateinit fields must be assigned in onCreate before any composable reads
     * them, or access throws UninitializedPropertyAccessException.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var sharedPreferences: SharedPreferences
    lateinit var sensorManager: SensorManager
    lateinit var vibrator: Vibrator
    lateinit var locationManager: LocationManager

    val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With one worker thread, tasks submitted here run one at a time in submission order.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // ThemeManager and CameraScreen both receive this same preferences object, so theme and
        // camera settings live in one store.
        sharedPreferences = getSharedPreferences("watermark_settings", Context.MODE_PRIVATE)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        setContent { ThemedApp(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown the executor accepts no new tasks, and a recreated activity builds a
        // fresh one in onCreate.
        cameraExecutor.shutdown()
    }

    companion object {

        // Runs once when MainActivity is first loaded, before onCreate or onDestroy can be called.
        init {
            EntryPoint.stub(20)
        }
    }
}
