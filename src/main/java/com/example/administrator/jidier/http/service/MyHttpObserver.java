package com.example.administrator.jidier.http.service;

import android.app.Activity;

import com.example.administrator.jidier.http.ProgressDialogUtil;
import com.example.administrator.jidier.http.response.BaseResponse;

import rx.Subscriber;

/**
 * Receives one answer of HttpTask on the UI thread. An answer whose envelope says done goes to
 * onSuccess; one that says not done goes to onFail with its code and text; a transport error (no
 * connection, unreadable answer) goes to onFail with NET_ERROR. T names the answer the caller
 * expects; every answer arrives as a BaseResponse for the caller to cast.
 */
public abstract class MyHttpObserver<T> extends Subscriber<BaseResponse> {

    public static final int NET_ERROR = -1;

    protected Activity activity;

    public MyHttpObserver(Activity activity) {
        this.activity = activity;
    }

    public abstract void onSuccess(BaseResponse response);

    protected abstract void onFail(int errorCode, String msg);

    @Override
    public void onNext(BaseResponse response) {
        ProgressDialogUtil.dismiss();
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFail(response.getResponseCode(), response.getResponseText());
        }
    }

    @Override
    public void onError(Throwable e) {
        ProgressDialogUtil.dismiss();
        onFail(NET_ERROR, "网络连接失败，请稍后再试");
    }

    @Override
    public void onCompleted() {
        ProgressDialogUtil.dismiss();
    }
}
