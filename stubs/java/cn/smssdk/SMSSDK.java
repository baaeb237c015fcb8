/*
 * Stand-in for the SMS verification service's SDK (cn.smssdk), which sends codes by text message
 * from its own servers. Here it issues a random 4-digit code per phone and writes it to the log
 * (tag "SMSSDK") where a user of this machine can read it; a submitted code is checked against it.
 * Results reach every registered EventHandler, as the real service's do.
 */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** Reading the contacts is only for the real service's friend lookup: nothing to ask here. */
    public static void setAskPermisionOnReadContact(boolean ask) {
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone == null || !phone.matches("\\d{5,15}")) {
            send(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("bad phone number: " + phone));
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(country + phone, code);
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        send(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    /** A code is good once: the right code for that phone completes, anything else is an error. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String issued = CODES.get(country + phone);
        if (issued != null && issued.equals(code)) {
            CODES.remove(country + phone);
            send(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            send(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        }
    }

    private static void send(int event, int result, Object data) {
        for (EventHandler handler : HANDLERS) {
            handler.afterEvent(event, result, data);
        }
    }
}
