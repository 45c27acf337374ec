package qrdecoder;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import qrblocks.EcBlocks;
import recycler.EcBlock;

/** A QR version (1 to 40): alignment pattern centers, codeword count and block layout per EC level. */
public final class Version {

    private static final Version[] VERSIONS = new Version[40];

    static {
        // The index is number - 1. All 40 versions are built once, when the class loads.
        for (int number = 1; number <= 40; number++) {
            VERSIONS[number - 1] = new Version(com.google.zxing.qrcode.decoder.Version.getVersionForNumber(number));
        }
    }

    public final int versionNumber;
    public final int[] alignmentPatternCenters;
    public final int totalCodewords;
    /** Indexed by EC level ordinal: L, M, Q, H. */
    public final EcBlocks[] ecBlocks;

    /** Copies zxing's tables for one version. */
    private Version(com.google.zxing.qrcode.decoder.Version source) {
        versionNumber = source.getVersionNumber();
        alignmentPatternCenters = source.getAlignmentPatternCenters();
        totalCodewords = source.getTotalCodewords();
        // The index follows ErrorCorrectionLevel.values(), so FormatInfo's L=1 maps to index 0 and
        // H=4 to index 3.
        ErrorCorrectionLevel[] levels = ErrorCorrectionLevel.values();
        ecBlocks = new EcBlocks[levels.length];
        for (int level = 0; level < levels.length; level++) {
            com.google.zxing.qrcode.decoder.Version.ECBlocks sourceBlocks = source.getECBlocksForLevel(levels[level]);
            com.google.zxing.qrcode.decoder.Version.ECB[] groups = sourceBlocks.getECBlocks();
            EcBlock[] blocks = new EcBlock[groups.length];
            for (int i = 0; i < groups.length; i++) {
                blocks[i] = new EcBlock(groups[i].getCount(), groups[i].getDataCodewords());
            }
            ecBlocks[level] = new EcBlocks(sourceBlocks.getECCodewordsPerBlock(), blocks);
        }
    }

    public static Version getVersionForNumber(int number) {
        // Rejects 0 and anything above 40 instead of indexing outside the table.
        if (number < 1 || number > 40) {
            throw new IllegalArgumentException();
        }
        return VERSIONS[number - 1];
    }

    /**
     * The version (7 to 40) whose 18-bit version information, the 6-bit number followed by its
     * 12 BCH check bits, differs from versionBits in the fewest bits, if that is at most 3;
     * otherwise null.
     */
    public static Version decodeVersionInformation(int versionBits) {
        Version best = null;
        int bestDifference = Integer.MAX_VALUE;
        // Versions below 7 carry no version block, so they are never candidates.
        for (int number = 7; number <= 40; number++) {
            // Each candidate is its 6-bit number shifted left 12 bits, followed by the remainder
            // from generator 0x1F25.
            int difference = Integer.bitCount(versionBits ^ FormatInfo.withCheckBits(number, 0x1F25, 12));
            // Strict less-than keeps the lowest version on a tie.
            if (difference < bestDifference) {
                best = VERSIONS[number - 1];
                bestDifference = difference;
            }
        }
        return bestDifference <= 3 ? best : null;
    }
}
