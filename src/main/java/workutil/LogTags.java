package workutil;

/** Log tags of the work library: "WM-" and the class name, cut so the tag stays within 23 characters. */
public final class LogTags {
    /**
     * "WM-" plus the class name cut to 20 characters gives 23.
     */
    public static final String TAG = "WM-WorkConstraintsTrack";

    private LogTags() {
    }
}
