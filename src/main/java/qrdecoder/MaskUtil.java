package qrdecoder;

/** The eight QR data masks. */
public final class MaskUtil {

    private MaskUtil() {
    }

    /** Whether mask (unboxed, 1 to 8 for masks 0 to 7) flips the module at row i, column j. */
    public static boolean isMasked(int mask, int i, int j) {
        switch (mask) {
            case 1:
                // Case n is data mask n - 1. For example, case 1 flips (0,0) and (1,1) but not
                // (0,1).
                return ((i + j) & 1) == 0;
            case 2:
                return (i & 1) == 0;
            case 3:
                return j % 3 == 0;
            case 4:
                return (i + j) % 3 == 0;
            case 5:
                return ((i / 2 + j / 3) & 1) == 0;
            case 6:
                return (i * j) % 6 == 0;
            case 7:
                // Over the six residues of i*j mod 6, this matches (i*j)%2 + (i*j)%3 being even.
                return (i * j) % 6 < 3;
            case 8:
                return ((i + j + (i * j) % 3) & 1) == 0;
            default:
                // 0 and values above 8 name no mask.
                throw new IllegalArgumentException();
        }
    }
}
