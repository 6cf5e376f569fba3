package com.daldavel.wrapper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * A singleton listener that keeps a smoothed copy of the three sensor values. getGyro returns the
 * static array itself, so callers see later updates.
 */
public class GyroManager implements SensorEventListener {
	private static GyroManager manager = new GyroManager();
	private static float[] gyro = new float[3];
	private static long g_curTime = 0;
	private static long g_preTime = 0;

	public static float[] getGyro() {
		return gyro;
	}

	public static GyroManager getInstance() {
		return manager;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] arr = event.values;
		float th = 0.007f;

		// smoothing factor scales with the time since the previous event
		g_preTime = g_curTime;
		g_curTime = System.currentTimeMillis();
		// The blend weight is the elapsed milliseconds times 0.007, at most 1. For example, 20 ms
		// gives 0.14, so each value moves 14% toward the new reading.
		th = Math.min(1.0f, (g_curTime - g_preTime) * th);

		gyro[0] = gyro[0] * (1-th) + arr[0] * th;
		gyro[1] = gyro[1] * (1-th) + arr[1] * th;
		gyro[2] = gyro[2] * (1-th) + arr[2] * th;
	}
}
