package reedsolomon;

import support.GfPoly;

/** A Galois field GF(size) built from a primitive polynomial, with exp and log tables for alpha = 2. */
public final class GenericGF {

    /** The QR code field: x^8 + x^4 + x^3 + x^2 + 1, generator base 0. */
    public static final GenericGF QR_FIELD = new GenericGF(0x011D, 256, 0);
    /** The MaxiCode field: x^6 + x + 1, generator base 1. */
    public static final GenericGF DEFAULT_FIELD = new GenericGF(0x43, 64, 1);

    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GfPoly zero;
    public final GfPoly one;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Powers of 2: a doubling that reaches size is reduced by the primitive. For QR, 0x80 * 2
        // = 0x100 becomes 0x100 ^ 0x11D = 0x1D. The mask only works when size is a power of two.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops at size - 2 so that the wrap back to 1 does not overwrite log(1) = 0. logTable[0]
        // stays 0 and is never a valid log.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GfPoly(this, new int[]{0});
        one = new GfPoly(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size - 1, the order of the multiplicative group.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The inverse is alpha^(size - 1 - log a). For a = 1 this reads expTable[size - 1], which
        // is 1 again.
        return expTable[size - logTable[a] - 1];
    }
}
