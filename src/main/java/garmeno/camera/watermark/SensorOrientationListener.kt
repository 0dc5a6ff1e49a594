/*
 * Classifies device tilt from accelerometer readings into one of four Surface rotation constants
 * and publishes a DeviceOrientation into Compose state only when the rotation changes. Pitch and
 * roll, in radians, decide the result: the larger magnitude wins, and readings inside a dead zone
 * keep the old value.
 */
package garmeno.camera.watermark

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.view.Surface
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

class SensorOrientationListener(
    private val deviceOrientation: MutableState<DeviceOrientation>
):SensorEventListener{
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // 计算倾斜角度
            val pitch = atan2(y.toDouble(), sqrt((x * x + z * z).toDouble())).toFloat() // Y轴的倾斜角度
            val roll = atan2((-x).toDouble(), z.toDouble()).toFloat()  // X轴的倾斜角度

            // 定义方向变化逻辑
            val newOrientation = when {
                // 手机竖直
                abs(pitch) > abs(roll) && pitch > 0.5f -> Surface.ROTATION_90
                abs(pitch) > abs(roll) && pitch < -0.5f -> Surface.ROTATION_270

                // 手机水平
                abs(roll) > abs(pitch) && roll > 0.5f -> Surface.ROTATION_0
                abs(roll) > abs(pitch) && roll < -0.5f -> Surface.ROTATION_180

                else -> deviceOrientation.value.rotation // 保持当前值不变
            }
            // 更新 Compose 状态
            if (newOrientation != deviceOrientation.value.rotation) {
                // Any value other than 90, 270 and 180, including ROTATION_0, maps to 0 degrees.
                val newAngle = when (newOrientation) {
                    Surface.ROTATION_90 -> 90f
                    Surface.ROTATION_270 -> 270f
                    Surface.ROTATION_180 -> 180f
                    else -> 0f
                }
                // isPortrait is true for 90 and 270 only, and isReverseLandscape for 270 only.
                deviceOrientation.value = DeviceOrientation(
                    rotation = newOrientation,
                    isPortrait = newOrientation == Surface.ROTATION_90 || newOrientation == Surface.ROTATION_270,
                    isReverseLandscape = newOrientation == Surface.ROTATION_270,
                    isLandscape = newOrientation == Surface.ROTATION_0,
                    degrees = newAngle
                )
            }
        }
    }

    /**
     * Accuracy changes are ignored; only the values in each event matter.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
