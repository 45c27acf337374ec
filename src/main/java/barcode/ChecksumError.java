package barcode;

/**
 * Error correction could not repair the codewords. scanerrors.ChecksumException is the same
 * failure under the QR decoder's name; both names give its one shared instance.
 */
public class ChecksumError extends Exception {

    protected ChecksumError() {
        // No message, no cause, no suppression and no stack trace, so one shared instance is
        // cheap.
        super(null, null, false, false);
    }

    public static ChecksumError instance() {
        return scanerrors.ChecksumException.getInstance();
    }
}
