/*
 * Turns battery broadcast intents into a whole-number percentage held in a Compose state that the
 * UI can observe.
 */
package garmeno.camera.watermark

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.compose.runtime.MutableState

class BatteryLevelReceiver(val batteryLevel:MutableState<Int>):BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let{
            // Collect battery level
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // If either extra is missing, the last published value stays.
            if (level != -1 && scale != -1) {
                // Integer division truncates, so level 37 with scale 50 gives 3700 / 50 = 74.
                val batteryPercentage = level * 100 / scale
                batteryLevel.value = batteryPercentage
            }
        }
    }
}
