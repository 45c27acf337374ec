package app.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import org.junit.Test;

import barcode.ChecksumError;

/** MaxiCode block correction over GF(64) through TypedHolder's default kind. */
public class TypedHolderBlockCorrectionTest {

    /** Fills bytes[offset, offset + total) with data and the EC codewords of the chosen positions. */
    private static void encode(byte[] bytes, int offset, int dataBytes, int eccBytes, int mode) {
        // Mode 0 encodes every byte; modes 1 and 2 each take every other byte, so each holds half
        // the codewords.
        int step = mode == 0 ? 1 : 2;
        int[] codewords = new int[(dataBytes + eccBytes) / step];
        for (int i = 0; i < dataBytes / step; i++) {
            // Adding mode makes the two halves hold different data.
            codewords[i] = (7 * i + mode) % 64;
        }
        new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(codewords, eccBytes / step);
        for (int i = 0; i < dataBytes + eccBytes; i++) {
            // Mode 1 writes even offsets and mode 2 odd ones: for 84 + 40 bytes, 42 data and 20 EC
            // codewords each.
            if (mode == 0 || i % 2 == mode - 1) {
                bytes[offset + i] = (byte) codewords[i / step];
            }
        }
    }

    @Test
    public void repairsPrimaryAndInterleavedSecondaryBlocks() throws Exception {
        byte[] expected = new byte[144];
        encode(expected, 0, 10, 10, 0);
        encode(expected, 20, 84, 40, 1);
        encode(expected, 20, 84, 40, 2);
        byte[] bytes = expected.clone();
        // 5 errors in the primary block, then 10 even and 3 odd ones in the secondary data
        for (int position : new int[]{0, 3, 6, 8, 9, 20, 22, 30, 40, 50, 60, 70, 80, 90, 102, 21, 55, 103}) {
            bytes[position] ^= 0x2A;
        }
        TypedHolder holder = new TypedHolder(1);
        // 10 EC codewords correct at most 5 errors, exactly as many as were flipped.
        holder.correctErrors(0, 10, 10, 0, bytes);
        // Each half has 20 EC codewords, so up to 10 errors: the even half is at its limit.
        holder.correctErrors(20, 84, 40, 1, bytes);
        holder.correctErrors(20, 84, 40, 2, bytes);
        assertArrayEquals(expected, bytes);

        // 11 errors in the even half are one too many: nothing is written back
        for (int position = 20; position < 42; position += 2) {
            bytes[position] ^= 0x15;
        }
        // Copied after the damage to show that the failing call leaves the bytes as they were.
        byte[] damaged = bytes.clone();
        assertThrows(ChecksumError.class, () -> holder.correctErrors(20, 84, 40, 1, bytes));
        assertArrayEquals(damaged, bytes);
    }
}
