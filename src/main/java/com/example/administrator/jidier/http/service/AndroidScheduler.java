package com.example.administrator.jidier.http.service;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The rx Scheduler of Android's main (UI) thread: work is posted to the main looper.
 */
public class AndroidScheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
