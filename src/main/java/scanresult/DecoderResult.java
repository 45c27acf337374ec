package scanresult;

import java.util.List;

/** What decoding a symbol gave: its data bytes, text, byte segments and error correction level. */
public final class DecoderResult {

    /**
     * Kept as passed, not copied: later changes to the caller's array show here.
     */
    public final byte[] rawBytes;
    public final String text;
    /** The raw bytes of each byte-mode segment, or null when there were none. */
    public final List<byte[]> byteSegments;
    public final String ecLevel;
    /** Structured append sequence and parity, -1 when the symbol has none. */
    public final int structuredAppendSequence;
    public final int structuredAppendParity;
    /** Extra facts about the decode, such as a qrdecoder.Extra for a mirrored symbol. */
    public Object other;

    /**
     * Pass -1 for both structured append values when the symbol has none. The field other stays
     * null until set afterwards.
     */
    public DecoderResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel, int saSequence, int saParity) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredAppendSequence = saSequence;
        this.structuredAppendParity = saParity;
    }
}
