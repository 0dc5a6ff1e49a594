/*
 * DisposableEffect cleanup that unregisters the orientation listener from the sensor manager,
 * stopping its accelerometer callbacks when the effect leaves.
 */
package garmeno.camera.watermark

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult

class SensorDisposable(
    private val sensorManager: SensorManager,
    private val sensorListener: SensorOrientationListener
) :DisposableEffectResult{
    override fun dispose() {
        sensorManager.unregisterListener(sensorListener)
    }
}
