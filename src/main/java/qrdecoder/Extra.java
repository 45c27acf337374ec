package qrdecoder;

/** Set as DecoderResult.other when the symbol decoded only after mirroring it. */
public final class Extra {
}
