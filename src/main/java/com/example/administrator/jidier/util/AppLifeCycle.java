/*
 * Tracks whether any activity of the app is visible by counting activity starts against stops.
 * When a stop brings the count to zero, the app counts as gone to the background. If the user is
 * logged in, a launch-number upload request is then sent through HttpTask with the stopping
 * activity, and the outcome is only logged. A start that brings the count back to one marks the
 * app as in the foreground again.
 */
package com.example.administrator.jidier.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.http.request.UploadLunchNumberRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.UploadLunchNumResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;

//应用进入后台时上传启动次数
public class AppLifeCycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of onActivityStarted calls not yet matched by onActivityStopped.
     */
    private int activityAount=0;
    private boolean isAppForeground=true;
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityAount++;
        if (activityAount>0){
            // Only a start that lifts the count from 0 to 1 is a return to the foreground; later
            // starts while another activity is visible raise it past 1.
            if (activityAount==1){
                isAppForeground=true;
                LogUtil.logE("==f==","有后台进入前台");
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    //后台activity比前台先关所以先次数加一，再减一后才有0的时候
    @Override
    public void onActivityStopped(Activity activity) {
        activityAount--;
        if (activityAount==0){
            isAppForeground=false;
            LogUtil.logE("==f==","有前台进入后台");
            upLoadLunchNumTaskNet(activity);
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void upLoadLunchNumTaskNet(Activity activity){
        // Skipped when not logged in, so nothing is sent for sessions without a login.
        if (TApplication.loginUtil.ifLogin()){
            HttpTask.uploadLunchNumber(activity, "", new UploadLunchNumberRequest(), new MyHttpObserver<UploadLunchNumResponse>(activity) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    LogUtil.logE("==f==","上传成功");
                }
                @Override
                protected void onFail(int code,String message) {
                    LogUtil.logE("==f==","上传失败");
                }
            });
        }
    }
}
