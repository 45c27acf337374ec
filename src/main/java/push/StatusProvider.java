package push;

import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;

/** A push status for the platform's status broadcast: where it goes and how it is written. */
public interface StatusProvider {
    /** The intent extra that carries the status. */
    String getExtraKey();

    /**
     * The status object itself. serializeStatus gives its JSON text, or null.
     */
    BasicPushStatus getPushStatus();

    /** The broadcast's method name. */
    String getStatusKey();

    /** The status as JSON text, or null when it can't be written. */
    String serializeStatus();
}
