package reedsolomon;

/** The name TypedHolder uses for GenericGF's fields; the field itself is a GenericGF. */
public final class GaloisField {

    /**
     * The same 64-element instance as GenericGF.DEFAULT_FIELD, not a copy of it.
     */
    public static final GenericGF DEFAULT_FIELD = GenericGF.DEFAULT_FIELD;

    private GaloisField() {
    }
}
