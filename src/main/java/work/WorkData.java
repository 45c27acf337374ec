package work;

/** Key-value input and output data of a work request. */
public final class WorkData {
    public static final String TAG = "WM-Data";

    private WorkData() {
    }
}
