/*
 * Turns accelerometer readings into a shake callback. Each sample's force beyond gravity is tested
 * against a band, and three spikes, each within 500 ms of the one before, fire the listener and
 * optionally a short vibration. start stores the listener and registers the sensor, and stop
 * clears it and unregisters. After a shake, samples are ignored for two seconds.
 */
package app.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import kotlin.math.sqrt

class ShakeDetector(private val context: Context) : SensorEventListener {

    private var onShakeListener: (() -> Unit)? = null
    private var sensorManager: SensorManager? = null

    private var shakeCount: Int = 0
    private var lastSpikeTime: Long = 0L
    private var totalDelta: Float = SensorManager.GRAVITY_EARTH
    private var currentAcceleration: Float = SensorManager.GRAVITY_EARTH
    private var previousAcceleration: Float = SensorManager.GRAVITY_EARTH

    private var vibrateOnShake: Boolean = false

    fun start(vibrate: Boolean, listener: () -> Unit) {
        vibrateOnShake = vibrate
        onShakeListener = listener
        registerSensor()
    }

    fun stop() {
        onShakeListener = null
        unregisterSensor()
    }

    fun registerSensor() {
        // Does nothing until start has set a listener, so a bare call before start never
        // registers.
        if (onShakeListener == null) return

        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager = manager
        manager?.let {
            // Unregistering first keeps repeated calls from adding this listener twice.
            it.unregisterListener(this)
            it.registerListener(this, it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun unregisterSensor() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // ignored
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val now = System.currentTimeMillis()
        // lastShakeTime lives in the companion object, so a shake seen by any instance mutes every
        // instance for two seconds.
        if (now - lastShakeTime < 2000L) return

        val e = event ?: return
        if (e.sensor.type != Sensor.TYPE_ACCELEROMETER) return

        val values = e.values
        val x = values[0]
        val y = values[1]
        val z = values[2]

        previousAcceleration = currentAcceleration

        val magnitude = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
        val delta = magnitude - SensorManager.GRAVITY_EARTH
        // Readings at or below gravity clamp to zero, so only extra force counts.
        currentAcceleration = delta.coerceAtLeast(0.0f)

        val change = currentAcceleration - previousAcceleration
        // totalDelta and currentAcceleration both start at GRAVITY_EARTH and the changes
        // telescope, so totalDelta ends up equal to currentAcceleration. For example, a magnitude
        // of 30 gives about 20.19.
        totalDelta += change

        // Too long since the last spike: start counting again
        if (shakeCount != 0 && now - lastSpikeTime > 500L) {
            shakeCount = 0
            // The sample that triggers the reset is not counted, even if it is a spike.
            return
        }

        // Only excess force strictly between 15 and 40 counts as a spike, so larger jolts are
        // ignored.
        if (!(totalDelta > 15.0f && totalDelta < 40.0f)) return

        lastSpikeTime = now
        shakeCount += 1

        if (shakeCount >= 3) {
            notifyShake()
            lastShakeTime = now
            shakeCount = 0
        }
    }

    private fun notifyShake() {
        val listener = onShakeListener
        if (listener != null) {
            listener.invoke()
            if (vibrateOnShake) vibrate()
        }
    }

    private fun vibrate() {
        // From API 31, the default vibrator comes from VibratorManager, with a 250 ms pulse at
        // amplitude 80.
        if (Build.VERSION.SDK_INT >= 31) {
            val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            manager?.defaultVibrator?.vibrate(VibrationEffect.createOneShot(250L, 80))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(250L)
        }
    }

    companion object {
        private var lastShakeTime: Long = 0L
    }
}
