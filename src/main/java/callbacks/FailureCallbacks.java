package callbacks;

import result.ConnectResult;

/** Told when a service connection fails. */
public interface FailureCallbacks {
    /**
     * The result describes why the connection failed.
     */
    void onFailure(ConnectResult result);
}
