package com.example.administrator.jidier.util;

public class TimeUtil {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Whole days from startMs to endMs. */
    public static long getDaysBytime(long startMs, long endMs) {
        return (endMs - startMs) / DAY_MS;
    }
}
