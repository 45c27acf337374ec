package text;

import java.util.HashMap;
import java.util.Map;

/** Gives RTSP header names their standard spelling. */
public final class Normalizer {
    /**
     * A name added here becomes a spelling that normalize gives back.
     */
    private static final String[] NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};
    /** Each standard name by its ASCII lower case. */
    private static final Map<String, String> BY_LOWER_CASE = new HashMap<>();

    static {
        for (String name : NAMES) {
            // Keys are lowered by ASCII only, so the default locale cannot change them.
            BY_LOWER_CASE.put(toLowerAscii(name), name);
        }
    }

    private Normalizer() {
    }

    /** The standard spelling of a name that matches one ignoring ASCII case; other names unchanged. */
    public static String normalize(String name) {
        // Example: "cseq" and "CSEQ" both give "CSeq".
        String standard = BY_LOWER_CASE.get(toLowerAscii(name));
        // An unknown name comes back as passed, its case kept.
        return standard != null ? standard : name;
    }

    private static String toLowerAscii(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Only A to Z change; every other character, non-ASCII letters included, passes
            // through.
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] += 'a' - 'A';
            }
        }
        return new String(chars);
    }
}
