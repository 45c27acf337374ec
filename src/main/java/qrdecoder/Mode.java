package qrdecoder;

/** QR segment modes. */
public enum Mode {
    TERMINATOR(0, 0, 0),
    /**
     * Example: NUMERIC in version 12 reads a 12-bit count. Widths of 0 mean the mode has no count
     * field.
     */
    NUMERIC(10, 12, 14),
    ALPHANUMERIC(9, 11, 13),
    STRUCTURED_APPEND(0, 0, 0),
    BYTE(8, 16, 16),
    ECI(0, 0, 0),
    KANJI(8, 10, 12),
    FNC1_FIRST_POSITION(0, 0, 0),
    FNC1_SECOND_POSITION(0, 0, 0),
    HANZI(8, 10, 12);

    /** Bits of the character count for versions 1-9, 10-26 and 27-40. */
    public final int[] characterCountBits;

    Mode(int... characterCountBits) {
        this.characterCountBits = characterCountBits;
    }
}
