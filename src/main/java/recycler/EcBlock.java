package recycler;

/** A group of count QR blocks with dataCodewords data codewords each. */
public final class EcBlock {

    public final int count;
    public final int dataCodewords;

    public EcBlock(int count, int dataCodewords) {
        // The group holds count * dataCodewords data codewords; for example, 2 blocks of 15 hold
        // 30.
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
