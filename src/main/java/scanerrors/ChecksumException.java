package scanerrors;

/** The QR decoder's name for barcode.ChecksumError: catching either name catches this failure. */
public final class ChecksumException extends barcode.ChecksumError {

    /**
     * The constructor is private, so this is the only object of the class.
     */
    private static final ChecksumException INSTANCE = new ChecksumException();

    private ChecksumException() {
    }

    public static ChecksumException getInstance() {
        return INSTANCE;
    }
}
