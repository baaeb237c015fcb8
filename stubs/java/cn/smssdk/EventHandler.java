/*
 * Stand-in for the SMS verification service's SDK (cn.smssdk): the listener the app registers.
 * Written from the app's callers; see SMSSDK.
 */
package cn.smssdk;

public abstract class EventHandler {

    /** event is SMSSDK.EVENT_*, result RESULT_COMPLETE or RESULT_ERROR; on error data is a Throwable. */
    public void afterEvent(int event, int result, Object data) {
    }
}
