package qrparse;

import bitcommon.BitMatrix;
import qrdecoder.FormatInfo;
import qrdecoder.MaskUtil;
import qrdecoder.Version;
import scanerrors.FormatException;

/**
 * Reads the version and format information of a QR symbol's module matrix. With mirror set, each
 * module is read across the diagonal.
 */
public final class Parser {

    public final BitMatrix bitMatrix;
    public Version parsedVersion;
    public FormatInfo parsedFormatInfo;
    public boolean mirror;

    /** kind is the merged-class id of the original parser; the callers pass 3, the QR parser. */
    public Parser(BitMatrix matrix, int kind) throws FormatException {
        // A QR symbol is 4v + 17 modules on a side, so at least 21.
        if (matrix.height < 21 || (matrix.height & 3) != 1) {
            throw FormatException.getInstance();
        }
        // Only the height is checked. The readers below use it as the side length in both
        // directions.
        bitMatrix = matrix;
    }

    /** Versions up to 6 follow from the size; later ones are read from either version block. */
    public Version readVersion() throws FormatException {
        // Cached only for versions read from a block. Sizes up to version 6 are worked out again
        // on every call.
        if (parsedVersion != null) {
            return parsedVersion;
        }
        int dimension = bitMatrix.height;
        // Example: 45 modules give (45 - 17) / 4 = 7, so the version blocks must be read.
        int provisional = (dimension - 17) / 4;
        if (provisional <= 6) {
            return Version.getVersionForNumber(provisional);
        }
        // Top-right block: 6 rows of 3 columns beside the finder
        int versionBits = 0;
        // copyBit shifts left before adding, so the first module read ends up as the highest of
        // the 18 bits.
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= dimension - 11; i--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        Version version = Version.decodeVersionInformation(versionBits);
        // A version within 3 bits must also match the side length, or else the other block is
        // tried.
        if (version != null && version.versionNumber * 4 + 17 == dimension) {
            parsedVersion = version;
            return version;
        }
        // Bottom-left block, the same bits across the diagonal
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= dimension - 11; j--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        version = Version.decodeVersionInformation(versionBits);
        if (version != null && version.versionNumber * 4 + 17 == dimension) {
            parsedVersion = version;
            return version;
        }
        // Neither block gave a version that agrees with the size.
        throw FormatException.getInstance();
    }

    /** Reads both copies of the format information, beside the top-left finder and split over the other two. */
    public FormatInfo readFormatInformation() throws FormatException {
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        int formatBits1 = 0;
        // Copy one: rows 0-5, 7 and 8 of column 8, then columns 7 and 5-0 of row 8, for 15 bits.
        for (int i = 0; i < 6; i++) {
            formatBits1 = copyBit(i, 8, formatBits1);
        }
        // The timing pattern at 6 is skipped.
        formatBits1 = copyBit(7, 8, formatBits1);
        formatBits1 = copyBit(8, 8, formatBits1);
        formatBits1 = copyBit(8, 7, formatBits1);
        for (int j = 5; j >= 0; j--) {
            formatBits1 = copyBit(8, j, formatBits1);
        }
        int dimension = bitMatrix.height;
        int formatBits2 = 0;
        // Copy two: 7 bits along row 8 from the right edge, then 8 bits down column 8 to the
        // bottom, for 15 bits.
        for (int j = dimension - 1; j >= dimension - 7; j--) {
            formatBits2 = copyBit(8, j, formatBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatBits2 = copyBit(i, 8, formatBits2);
        }
        // Cached only on success. A failed decode leaves this null, so the next call reads the
        // matrix again.
        parsedFormatInfo = FormatInfo.decode(formatBits1, formatBits2);
        if (parsedFormatInfo == null) {
            throw FormatException.getInstance();
        }
        return parsedFormatInfo;
    }

    /** Applies the data mask again, which undoes an earlier unmasking of the matrix. */
    public void remask() {
        // Without format information the mask is unknown, so nothing is flipped.
        if (parsedFormatInfo == null) {
            return;
        }
        int mask = enums.Modes.values(8)[parsedFormatInfo.dataMask];
        int dimension = bitMatrix.height;
        // Flipping the same modules twice restores them, so two calls leave the matrix as it was.
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (MaskUtil.isMasked(mask, i, j)) {
                    bitMatrix.flip(j, i);
                }
            }
        }
    }

    private int copyBit(int i, int j, int bits) {
        // Mirror swaps the two coordinates, so the symbol is read transposed.
        boolean bit = mirror ? bitMatrix.get(j, i) : bitMatrix.get(i, j);
        return bit ? (bits << 1) | 1 : bits << 1;
    }
}
