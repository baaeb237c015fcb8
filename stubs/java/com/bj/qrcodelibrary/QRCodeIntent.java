/*
 * Stand-in for the camera QR scanner (com.bj.qrcodelibrary): there is no camera here. CaptureActivity
 * is a plain screen that closes without a result; a scan reaches the caller as an activity result
 * whose SCAN_RESULT extra holds the code's text. Written from the app's callers.
 */
package com.bj.qrcodelibrary;

public class QRCodeIntent {
    public static final String FRAME_WIDTH = "FRAME_WIDTH";
    public static final String FRAME_HEIGHT = "FRAME_HEIGHT";
    public static final String SET_RESULT = "SET_RESULT";
    public static final String SCAN_RESULT = "SCAN_RESULT";
}
