/*
 * Watches the light sensor while the scanner runs and tells its listener whether the scene is too
 * dark to scan (below DARK_LUX), so the screen can offer the torch.
 */
package com.ralrevel.android.qrscan.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AmbientLightManager implements SensorEventListener {
    /**
     * Readings at or below this many lux count as too dark, so a reading of exactly 45.0 reports
     * tooDark and 45.1 does not.
     */
    private static final float DARK_LUX = 45.0f;

    private final SensorManager sensorManager;
    private final AmbientLightListener listener;

    public AmbientLightManager(Context context, AmbientLightListener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    /**
     * Does nothing when the device has no sensor service or no light sensor, so the listener is
     * then never called.
     */
    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Unregisters this object from every sensor it listens to; it may be called whether or not
     * start registered anything.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a light sensor the first value is the ambient light in lux; the listener gets the
        // raw lux along with the too-dark verdict.
        float lux = event.values[0];
        if (listener != null) {
            listener.onLightChanged(lux <= DARK_LUX, lux);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface AmbientLightListener {
        void onLightChanged(boolean tooDark, float currentAmbientLight);
    }
}
