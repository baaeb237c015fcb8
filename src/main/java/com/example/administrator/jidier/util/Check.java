package com.example.administrator.jidier.util;

public class Check {

    private static final long MIN_DELAY_MS = 1000;
    private static long lastTime;

    /**
     * True when at least a second has passed since the last call, so the action may go on; a
     * quicker repeat gives false.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean goOn = now - lastTime >= MIN_DELAY_MS;
        lastTime = now;
        return goOn;
    }
}
