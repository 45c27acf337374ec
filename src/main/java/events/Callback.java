package events;

import java.io.Serializable;

/** Told what a profile install found and how it ended. */
public interface Callback {
    void onProfileCompressed();

    /**
     * code says how the install ended; data may carry details.
     */
    void onInstallResult(int code, Serializable data);
}
