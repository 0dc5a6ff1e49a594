/*
 * Cleanup for a Compose DisposableEffect that stops location updates for the listener held in the
 * state at disposal time; a null listener means nothing is removed.
 */
package garmeno.camera.watermark

import android.location.LocationListener
import android.location.LocationManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class LocationDisposable(
    private val locationListener: MutableState<LocationListener?>,
    private val locationManager: LocationManager
):DisposableEffectResult{
    override fun dispose() {
        locationListener.value?.let {
            locationManager.removeUpdates(it)
        }
    }
}
