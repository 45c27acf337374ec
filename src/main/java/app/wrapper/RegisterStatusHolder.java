package app.wrapper;

import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;

/** A push status that can be sent on in an intent: its text form, the intent extra key and the method name. */
public interface RegisterStatusHolder {
    String serializeRegisterStatus();

    String getExtraKey();

    String getStatusKey();

    /**
     * The status object whose text form serializeRegisterStatus gives.
     */
    BasicPushStatus getRegisterStatus();
}
