package bitcommon;

import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/** A character set named by an ECI designator; byValue maps each assigned value (0 to 899) to it. */
public final class CharacterSetEci {

    public static final Map<Integer, CharacterSetEci> byValue = new HashMap<>();

    static {
        // The assignments come from zxing's table; values sharing a charset share one instance.
        Map<Charset, CharacterSetEci> byCharset = new HashMap<>();
        for (int value = 0; value < 900; value++) {
            CharacterSetECI eci;
            try {
                // zxing throws FormatException only outside 0 to 899, so the loop never reaches
                // it.
                eci = CharacterSetECI.getCharacterSetECIByValue(value);
            } catch (com.google.zxing.FormatException e) {
                // A static initializer cannot throw a checked exception, so it is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            if (eci != null) {
                // Values with no assignment are left out, so byValue.get returns null for them.
                byValue.put(value, byCharset.computeIfAbsent(eci.getCharset(), CharacterSetEci::new));
            }
        }
    }

    public final Charset charset;

    private CharacterSetEci(Charset charset) {
        this.charset = charset;
    }
}
