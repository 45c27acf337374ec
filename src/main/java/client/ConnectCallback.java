package client;

import result.ConnectResult;

/** Told how binding to a service went. */
public interface ConnectCallback {
    /**
     * The result tells whether binding worked and, if not, why.
     */
    void onStatusEvent(ConnectResult result);
}
