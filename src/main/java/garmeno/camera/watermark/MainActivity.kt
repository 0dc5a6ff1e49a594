package garmeno.camera.watermark

import android.content.SharedPreferences
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Vibrator
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import np.dcc.protect.EntryPoint

@Suppress("DEPRECATION")
class MainActivity : ComponentActivity() {

    /**
     * These lateinit fields must be assigned in the external onCreate before any composable reads
     * them, or access throws UninitializedPropertyAccessException.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var sharedPreferences: SharedPreferences
    lateinit var sensorManager: SensorManager
    lateinit var vibrator: Vibrator
    lateinit var locationManager: LocationManager

    val gson = Gson()

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onDestroy()

    companion object {

        // Runs once when MainActivity is first loaded, before the external onCreate or onDestroy
        // can be called.
        init {
            EntryPoint.stub(20)
        }
    }
}
