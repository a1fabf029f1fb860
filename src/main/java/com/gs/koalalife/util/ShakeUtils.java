package com.gs.koalalife.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells when the phone is shaken, between onResume and onPause of the screen.
 */
public class ShakeUtils implements SensorEventListener {

    /** Acceleration (m/s², gravity included) on one axis that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 19f;
    /** Shakes closer together than this (ms) count once. */
    private static final long SHAKE_INTERVAL = 1000;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private long lastShake;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeUtils(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    public void onResume() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = event.values;
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
                || Math.abs(values[2]) > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            if (now - lastShake > SHAKE_INTERVAL) {
                lastShake = now;
                if (onShakeListener != null) {
                    onShakeListener.onShake();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
