package qrdecoder;

/** The 5 format bits of a QR symbol: error correction level and data mask. */
public final class FormatInfo {

    /** Format bits are XORed with this mask in the symbol. */
    private static final int FORMAT_INFO_MASK = 0x5412;
    /** Unboxed EC levels (L=1, M=2, Q=3, H=4) by their 2 format bits. */
    private static final int[] LEVEL_FOR_BITS = {2, 1, 4, 3};

    /** L=1, M=2, Q=3, H=4. */
    public final int errorCorrectionLevel;
    /** 0 to 7. */
    public final int dataMask;

    private FormatInfo(int formatBits) {
        // Bits 3-4 pick the level and bits 0-2 the mask. For example, 0b01101 gives L (1) and mask
        // 5.
        errorCorrectionLevel = LEVEL_FOR_BITS[(formatBits >> 3) & 3];
        dataMask = formatBits & 7;
    }

    /**
     * Decodes the two 15-bit copies read from the symbol: the format whose code word is nearest to
     * either copy, within 3 bits. When none is, the copies are tried once more without the mask.
     * Null when that fails too.
     */
    public static FormatInfo decode(int maskedFormatInfo1, int maskedFormatInfo2) {
        FormatInfo formatInfo = nearest(maskedFormatInfo1, maskedFormatInfo2);
        if (formatInfo != null) {
            return formatInfo;
        }
        // Here the reads are XORed with the mask and then compared against targets that already
        // include it.
        return nearest(maskedFormatInfo1 ^ FORMAT_INFO_MASK, maskedFormatInfo2 ^ FORMAT_INFO_MASK);
    }

    private static FormatInfo nearest(int bits1, int bits2) {
        int bestFormatBits = 0;
        int bestDifference = Integer.MAX_VALUE;
        // All 32 five-bit values are tried. Strict less-than keeps the lower value on a tie.
        for (int formatBits = 0; formatBits < 32; formatBits++) {
            int target = withCheckBits(formatBits, 0x537, 10) ^ FORMAT_INFO_MASK;
            // Only the closer copy counts, so one damaged copy does not prevent a match.
            int difference = Math.min(Integer.bitCount(bits1 ^ target), Integer.bitCount(bits2 ^ target));
            if (difference < bestDifference) {
                bestFormatBits = formatBits;
                bestDifference = difference;
            }
        }
        // More than 3 differing bits is never accepted.
        return bestDifference <= 3 ? new FormatInfo(bestFormatBits) : null;
    }

    /** data followed by the checkBits-bit remainder of its division by the BCH generator. */
    static int withCheckBits(int data, int generator, int checkBits) {
        int remainder = data << checkBits;
        // This is long division over GF(2): the generator is XORed under the highest set bit until
        // the remainder fits in checkBits bits. The generator must have degree checkBits. Example:
        // data 1 with generator 0x537 gives 0x400 ^ 0x537 = 0x137, so the result is 0x537.
        while (remainder >= 1 << checkBits) {
            int highestBit = 31 - Integer.numberOfLeadingZeros(remainder);
            remainder ^= generator << (highestBit - checkBits);
        }
        return (data << checkBits) | remainder;
    }
}
