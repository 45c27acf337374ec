package streams;

import java.io.IOException;

/** The input ended before the bytes asked for. */
public class EndOfInput extends IOException {
    public EndOfInput() {
        // Fixed message; it does not say how many bytes were missing.
        super("Unexpected end of input");
    }
}
