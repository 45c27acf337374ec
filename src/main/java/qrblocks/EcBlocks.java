package qrblocks;

import recycler.EcBlock;

/** The block layout of one QR version at one error correction level. */
public final class EcBlocks {

    public final int ecCodewordsPerBlock;
    /** Groups of blocks; all blocks of a group hold the same number of data codewords. */
    public final EcBlock[] blocks;

    public EcBlocks(int ecCodewordsPerBlock, EcBlock[] blocks) {
        // Every block in every group carries this many EC codewords. The blocks array is kept as
        // passed.
        this.ecCodewordsPerBlock = ecCodewordsPerBlock;
        this.blocks = blocks;
    }
}
