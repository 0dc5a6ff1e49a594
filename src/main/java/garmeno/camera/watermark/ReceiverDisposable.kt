/*
 * DisposableEffect cleanup that unregisters the battery receiver from the context passed in, which
 * must be the one it was registered on.
 */
package garmeno.camera.watermark

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ReceiverDisposable(
    private val context: Context,
    private val batteryReceiver: BatteryLevelReceiver,
):DisposableEffectResult{
    override fun dispose() {
        context.unregisterReceiver(batteryReceiver)
    }
}
