package reedsolomon;

/** Reed-Solomon decoding failed. ReedSolomonException is the same failure under its other name. */
public class DecodeFailure extends Exception {

    public DecodeFailure(String message) {
        // This is a checked exception, so callers must catch or declare it.
        super(message);
    }
}
