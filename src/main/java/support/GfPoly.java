/*
 * Represents polynomials over a GenericGF field. The constructor trims leading zeros, so each
 * polynomial has one array form. That lets isZero and getDegree read only the first element and
 * the length. The arithmetic methods build their results through that same constructor.
 */
package support;

import reedsolomon.GenericGF;

/** A polynomial over a GenericGF, coefficients highest degree first, without leading zeros. */
public final class GfPoly {

    public final GenericGF field;
    public final int[] coefficients;

    public GfPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int firstNonZero = 0;
        // The loop stops one element short of the end, so an all-zero array keeps its last 0 and
        // becomes the zero polynomial of degree 0. For example, [0, 0, 3, 1] trims to [3, 1], of
        // degree 1.
        while (firstNonZero < coefficients.length - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        this.coefficients = firstNonZero == 0 ? coefficients
                : java.util.Arrays.copyOfRange(coefficients, firstNonZero, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        // Degree 0 is the last element because coefficients are stored highest degree first. A
        // degree above getDegree falls outside the array.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int result = 0;
        // Horner's rule; at 1 it gives the XOR of all coefficients.
        for (int coefficient : coefficients) {
            result = field.multiply(a, result) ^ coefficient;
        }
        return result;
    }

    public GfPoly addOrSubtract(GfPoly other) {
        if (field != other.field) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // Addition and subtraction are both XOR in this field. The shorter array is aligned to the
        // low-degree end, so [1, 2, 3] plus [5, 6] gives offset 1 and [1, 2^5, 3^6].
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new GfPoly(field, sum);
    }

    public GfPoly multiply(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < product.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GfPoly(field, product);
    }
}
