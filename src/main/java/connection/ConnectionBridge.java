package connection;

/** Hands a client's connection failures to its failure callbacks. */
public class ConnectionBridge {
    /** A callbacks.FailureCallbacks. */
    public Object callbacks;
}
