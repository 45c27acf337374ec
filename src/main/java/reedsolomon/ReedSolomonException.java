package reedsolomon;

/** Thrown by TaggedWrapper.correctErrors; caught as DecodeFailure by the MaxiCode block correction. */
public final class ReedSolomonException extends DecodeFailure {

    /**
     * Only a message is passed on; this failure carries no cause.
     */
    public ReedSolomonException(String message) {
        super(message);
    }
}
