/*
 * Small stand-in for MobSMS's EventHandler (cn.smssdk), written for this app from its calls; no
 * registry serves the SDK. SMSSDK calls afterEvent on a worker thread, like the real SDK, so a
 * handler that touches the UI has to post to the main thread (the app's handlers do).
 */
package cn.smssdk;

public abstract class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_GET_VERIFICATION_CODE or SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   null on success, the Throwable on error
     */
    public abstract void afterEvent(int event, int result, Object data);
}
