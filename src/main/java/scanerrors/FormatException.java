package scanerrors;

/** The symbol's layout or bit stream is not valid. Checked, and unrelated to ChecksumException. */
public final class FormatException extends Exception {

    /**
     * Shared by every throw, with suppression and stack trace turned off, so no throw changes it.
     */
    private static final FormatException INSTANCE = new FormatException();

    private FormatException() {
        // One shared instance, so it carries no stack trace
        super(null, null, false, false);
    }

    public static FormatException getInstance() {
        return INSTANCE;
    }
}
