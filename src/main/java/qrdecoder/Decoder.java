package qrdecoder;

import bitcommon.BitSource;
import bitcommon.CharacterSetEci;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.StringUtils;
import scanerrors.FormatException;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/** Decodes the segments of a QR bit stream into text, one mode at a time. */
public final class Decoder {

    /** The 45 characters of alphanumeric mode, by value. */
    public static final char[] charTable = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    private static final Charset GB2312 = Charset.forName("GB2312");

    private Decoder() {
    }

    /** Digits in groups of 3 (10 bits), then a last 2 (7 bits) or 1 (4 bits). */
    public static void decodeNumeric(BitSource bits, StringBuilder result, int count) throws FormatException {
        // Example: 7 digits take 10 + 10 + 4 = 24 bits. A count of 0 or less reads nothing.
        while (count >= 3) {
            appendDigits(result, bits.readBits(10), 1000);
            count -= 3;
        }
        if (count == 2) {
            appendDigits(result, bits.readBits(7), 100);
        } else if (count == 1) {
            appendDigits(result, bits.readBits(4), 10);
        }
    }

    private static void appendDigits(StringBuilder result, int value, int limit) throws FormatException {
        // 10 bits can reach 1023, but three digits stop at 999, so a larger value is malformed.
        // The same holds for 7 bits above 99 and 4 bits above 9.
        if (value >= limit) {
            throw FormatException.getInstance();
        }
        // Leading zeros count: 7 in a group of three is "007".
        result.append(String.valueOf(limit + value).substring(1));
    }

    /**
     * Characters in pairs of 11 bits, then a last one of 6 bits. With FNC1 in effect, "%%" stands
     * for "%" and a lone "%" for the group separator 0x1D.
     */
    public static void decodeAlphanumeric(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        int start = result.length();
        // An 11-bit pair is first * 45 + second. For example, "AC" is 10 * 45 + 12 = 462.
        while (count > 1) {
            int pair = bits.readBits(11);
            result.append(alphanumericChar(pair / 45)).append(alphanumericChar(pair % 45));
            count -= 2;
        }
        if (count == 1) {
            result.append(alphanumericChar(bits.readBits(6)));
        }
        if (fc1InEffect) {
            // Only this segment's characters, from start on, are rewritten. A pair collapses and
            // the scan moves past it, so "%%%" becomes "%" followed by 0x1D.
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    private static char alphanumericChar(int value) throws FormatException {
        // A pair above 2024 gives a first value of 45, and 6 bits can reach 63. Both fall outside
        // the 45-character table and fail here.
        if (value >= charTable.length) {
            throw FormatException.getInstance();
        }
        return charTable[value];
    }

    /**
     * count bytes, read as the ECI's charset when one is in effect, else as the charset that the
     * hints name or that the bytes suggest. The raw bytes are added to byteSegments.
     */
    public static void decodeByte(BitSource bits, StringBuilder result, int count, CharacterSetEci eci,
            Collection<byte[]> byteSegments, Map<DecodeHintType, ?> hints) throws FormatException {
        // Checked before reading, so a short stream fails without consuming bits. A count of 0
        // appends nothing and adds an empty segment.
        if (8 * count > bits.available()) {
            throw FormatException.getInstance();
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) bits.readBits(8);
        }
        // An ECI charset always wins over both the hints and the guess.
        Charset charset = eci != null ? eci.charset : StringUtils.guessCharset(bytes, hints);
        result.append(new String(bytes, charset));
        // The same array that was decoded is added, not a copy.
        byteSegments.add(bytes);
    }

    /** 13 bits a character, mapped back to its two Shift_JIS bytes. */
    public static void decodeKanji(BitSource bits, StringBuilder result, int count) throws FormatException {
        result.append(new String(doubleBytes(bits, count, 0xC0, 0x1F00, 0x8140, 0xC140), StringUtils.SHIFT_JIS_CHARSET));
    }

    /** 13 bits a character, mapped back to its two GB2312 bytes. */
    public static void decodeHanzi(BitSource bits, StringBuilder result, int count) throws FormatException {
        result.append(new String(doubleBytes(bits, count, 0x60, 0xA00, 0xA1A1, 0xA6A1), GB2312));
    }

    /**
     * Reads count 13-bit values v, each giving the two bytes ((v / divisor) << 8 | v % divisor)
     * plus lowOffset below split, else plus highOffset.
     */
    private static byte[] doubleBytes(BitSource bits, int count, int divisor, int split, int lowOffset, int highOffset)
            throws FormatException {
        // Checked up front, so a truncated stream fails before any bits are read.
        if (count * 13 > bits.available()) {
            throw FormatException.getInstance();
        }
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = bits.readBits(13);
            // Example: for Kanji, value 0 gives 0x0000, which is below 0x1F00, so 0x8140. For
            // Hanzi, value 0 gives 0xA1A1.
            int twoBytes = ((value / divisor) << 8) | (value % divisor);
            twoBytes += twoBytes < split ? lowOffset : highOffset;
            // The casts keep only the low 8 bits of each half.
            bytes[2 * i] = (byte) (twoBytes >> 8);
            bytes[2 * i + 1] = (byte) twoBytes;
        }
        return bytes;
    }
}
