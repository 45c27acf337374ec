package result;

/** The outcome of a service connection: error code 0 is success. */
public class ConnectResult {
    /**
     * Zero is success; every other value is a failure.
     */
    public final int errorCode;

    public ConnectResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
