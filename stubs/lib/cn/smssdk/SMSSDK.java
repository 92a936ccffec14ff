/*
 * Small stand-in for MobSMS's SMSSDK (cn.smssdk), written for this app from its calls; no registry
 * serves the SDK. No SMS can be sent from here: getVerificationCode issues a random 4-digit code per
 * phone number and writes it to the log (tag "SMSSDK"); submitVerificationCode checks the code
 * against the last one issued for that number, and a code that matches is used up. Results reach every registered EventHandler through
 * afterEvent, on a worker thread as with the real SDK.
 */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final String TAG = "SMSSDK";

    private static final List<EventHandler> sHandlers = new CopyOnWriteArrayList<>();
    /** 国家码+手机号 -> 最后发出的验证码 */
    private static final Map<String, String> sCodes = new ConcurrentHashMap<>();
    private static final Random sRandom = new SecureRandom();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        sHandlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        sHandlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.valueOf(1000 + sRandom.nextInt(9000));
        sCodes.put(country + " " + phone, code);
        Log.i(TAG, "code for " + phone + ": " + code);
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String key = country + " " + phone;
        String issued = sCodes.get(key);
        if (issued != null && issued.equals(code)) {
            sCodes.remove(key);
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误"));
        }
    }

    /**
     * Tells every handler registered now, on a worker thread: the list's iterator is a snapshot
     * taken here.
     */
    private static void afterEvent(int event, int result, Object data) {
        Iterator<EventHandler> handlers = sHandlers.iterator();
        Thread worker = new Thread(() -> {
            while (handlers.hasNext()) {
                handlers.next().afterEvent(event, result, data);
            }
        }, TAG);
        worker.setDaemon(true);
        worker.start();
    }
}
