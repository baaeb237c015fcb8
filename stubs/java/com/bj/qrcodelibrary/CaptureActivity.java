/*
 * Stand-in for the camera QR scanner (com.bj.qrcodelibrary): there is no camera here. CaptureActivity
 * is a plain screen that closes without a result; a scan reaches the caller as an activity result
 * whose SCAN_RESULT extra holds the code's text. Written from the app's callers.
 */
package com.bj.qrcodelibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText("没有可用的相机，无法扫描二维码");
        notice.setOnClickListener(v -> finish());
        setContentView(notice);
        setResult(RESULT_CANCELED);
    }
}
