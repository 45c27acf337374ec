package bitcommon;

/** Reads bits from a byte array, most significant bit first, across byte boundaries. */
public final class BitSource {

    private final byte[] bytes;
    private int byteOffset;
    private int bitOffset;

    public BitSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public int available() {
        // For example, 3 bytes with byteOffset 1 and bitOffset 2 give 8 * 2 - 2 = 14 bits.
        return 8 * (bytes.length - byteOffset) - bitOffset;
    }

    /** Throws IllegalArgumentException for fewer than 1, more than 32 or more than available bits. */
    public int readBits(int numBits) {
        if (numBits < 1 || numBits > 32 || numBits > available()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int result = 0;
        for (int i = 0; i < numBits; i++) {
            // A 32-bit read shifts its first bit into the sign bit, so the result can be negative.
            result = (result << 1) | ((bytes[byteOffset] >> (7 - bitOffset)) & 1);
            bitOffset++;
            // After the eighth bit, reading moves on to the next byte.
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return result;
    }
}
