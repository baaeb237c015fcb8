/*
 * Detects shakes from the accelerometer and calls a registered listener. The constructor registers
 * for SENSOR_DELAY_GAME updates through start, and stop unregisters. Each processed reading is
 * compared with the previous one to estimate how fast the acceleration changed.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorManagerHelper implements SensorEventListener {
    private final int SPEED_SHRESHOLD = 5000;
    private final int UPTATE_INTERVAL_TIME = 50;
    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;
    private long lastUpdateTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    public SensorManagerHelper(Context context) {
        this.context = context;
        start();
    }

    //传感器初使化
    public void start() {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    //取消监听
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // Readings less than 50 ms after the last processed one are dropped, which also keeps
        // timeInterval above zero in the division below.
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentUpdateTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // The size of the change per millisecond is multiplied by 10000. A change of 25 over 50 ms
        // gives 25/50*10000 = 5000, which just reaches the threshold. On the first reading
        // lastUpdateTime is 0, so the very large interval keeps speed near zero.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / timeInterval * 10000;
        if (speed >= SPEED_SHRESHOLD) {
            // setOnShakeListener must have been called first, or a shake throws
            // NullPointerException.
            onShakeListener.onShake();
        }
    }


    public interface OnShakeListener {
        public void onShake();
    }
}
