package util;

/** Text helpers. */
public final class TextUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private TextUtil() {
    }
}
