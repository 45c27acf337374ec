/*
 * Exercises the QR path of TaggedWrapper (tag 13) and its Reed-Solomon path (tag 3,
 * GenericGF.QR_FIELD) against zxing's encoder, which serves as the reference for both. symbol()
 * builds every decode input, so each symbol's size follows from zxing's choice of version for the
 * text length and level. Decode tests pass the shared empty hint map. The correction test checks
 * codewords fixed in place against zxing's own encoding.
 */
package app.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

import bitcommon.BitMatrix;
import reedsolomon.GenericGF;
import reedsolomon.ReedSolomonException;
import scanerrors.FormatException;
import scanresult.DecoderResult;

/** QR decoding (tag 13) and Reed-Solomon correction (tag 3) on symbols made by zxing's encoder. */
public class TaggedWrapperQrTest {

    /**
     * Empty, so each decode runs with no hints.
     */
    private static final EnumMap<DecodeHintType, Object> NO_HINTS = new EnumMap<>(DecodeHintType.class);

    /** Encodes text, copying the modules into a BitMatrix, transposed when asked. */
    private static BitMatrix symbol(String text, ErrorCorrectionLevel level, int mask, boolean transposed) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 makes the encoder emit the ECI header that the first test expects at the start of
        // rawBytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Fixing the mask lets a test cover all eight patterns, 0 to 7.
        hints.put(EncodeHintType.QR_MASK_PATTERN, mask);
        ByteMatrix modules = Encoder.encode(text, level, hints).getMatrix();
        BitMatrix matrix = new BitMatrix(modules.getWidth(), modules.getHeight());
        for (int y = 0; y < modules.getHeight(); y++) {
            for (int x = 0; x < modules.getWidth(); x++) {
                if (modules.get(x, y) == 1) {
                    // The new matrix starts clear, so one flip sets the module; swapping x and y
                    // mirrors the symbol across its main diagonal.
                    matrix.flip(transposed ? y : x, transposed ? x : y);
                }
            }
        }
        return matrix;
    }

    @Test
    public void decodesTextBytesAndLevelForEveryLevelAndMask() throws Exception {
        String text = "Grüße 123";
        // ECI 26 (UTF-8): 0111 00011010, byte mode 0100, count 00001011, then the 11 bytes
        byte[] header = {0x71, (byte) 0xA4, 0x0B};
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        // Four levels times eight masks gives 32 symbols, each checked in full.
        for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) {
            for (int mask = 0; mask < 8; mask++) {
                DecoderResult result = new TaggedWrapper(13).decodeQrCode(symbol(text, level, mask, false), NO_HINTS);
                assertEquals(text, result.text);
                assertEquals(level.name(), result.ecLevel);
                assertEquals(1, result.byteSegments.size());
                assertArrayEquals(utf8, result.byteSegments.get(0));
                assertArrayEquals(header, Arrays.copyOf(result.rawBytes, 3));
                // "Grüße 123" is 11 UTF-8 bytes (ü and ß take two each), so they fill rawBytes 3
                // to 13 right after the 3 header bytes.
                assertArrayEquals(utf8, Arrays.copyOfRange(result.rawBytes, 3, 14));
                // A plain symbol has no extra; only the mirrored test expects one.
                assertNull(result.other);
            }
        }
    }

    @Test
    public void decodesMirroredSymbolWithExtra() throws Exception {
        // Version 7 and up: the version blocks are read across the diagonal too.
        String text = "mirror ".repeat(20);
        DecoderResult result = new TaggedWrapper(13).decodeQrCode(symbol(text, ErrorCorrectionLevel.M, 3, true), NO_HINTS);
        assertEquals(text, result.text);
        assertTrue(result.other instanceof qrdecoder.Extra);
    }

    @Test
    public void decodesSymbolWithDamagedModules() throws Exception {
        String text = "damaged ".repeat(20);
        BitMatrix matrix = symbol(text, ErrorCorrectionLevel.H, 5, false);
        // QR symbols are square, so the height is also the width.
        int dimension = matrix.height;
        // One module in each copy of the version and of the format information, and data modules
        matrix.flip(dimension - 10, 2);
        matrix.flip(2, dimension - 10);
        matrix.flip(8, 1);
        matrix.flip(8, dimension - 1);
        // Six modules of the bottom row, from the right-hand corner inward, which level H
        // correction has to absorb.
        for (int k = 1; k <= 6; k++) {
            matrix.flip(dimension - k, dimension - 1);
        }
        assertEquals(text, new TaggedWrapper(13).decodeQrCode(matrix, NO_HINTS).text);
    }

    @Test
    public void rejectsMatrixOfNoQrSize() {
        // A QR side is 4v+17 for version v, giving 21, 25 and so on, so a side of 22 matches no
        // version.
        assertThrows(FormatException.class, () -> new TaggedWrapper(13).decodeQrCode(new BitMatrix(22, 22), NO_HINTS));
    }

    @Test
    public void correctsUpToHalfTheEcCodewords() throws Exception {
        // 16 data codewords followed by 10 error-correction codewords.
        int[] codewords = new int[26];
        for (int i = 0; i < 16; i++) {
            // 13i+5 runs from 5 to 200, so every value fits in a byte of GF(256).
            codewords[i] = 13 * i + 5;
        }
        // zxing fills the last 10 entries with the check codewords.
        new ReedSolomonEncoder(com.google.zxing.common.reedsolomon.GenericGF.QR_CODE_FIELD_256).encode(codewords, 10);
        int[] received = codewords.clone();
        // Five errors is 10/2, the most that 10 check codewords can correct.
        for (int position : new int[]{0, 4, 9, 17, 25}) {
            received[position] ^= 0x5A;
        }
        new TaggedWrapper(3, GenericGF.QR_FIELD).correctErrors(received, 10);
        assertArrayEquals(codewords, received);

        // received now equals codewords again, so these six new errors plus none left exceed the
        // limit of five.
        received[1] ^= 1;
        received[2] ^= 2;
        received[3] ^= 3;
        received[5] ^= 4;
        received[6] ^= 5;
        received[7] ^= 6;
        // An effectively final alias, so the lambda can capture the array.
        int[] tooMany = received;
        assertThrows(ReedSolomonException.class, () -> new TaggedWrapper(3, GenericGF.QR_FIELD).correctErrors(tooMany, 10));
    }
}
