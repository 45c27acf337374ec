package bitcommon;

/** A grid of bits, 32 to an int, row by row; get(x, y) reads column x of row y. */
public final class BitMatrix {

    public final int width;
    public final int height;
    private final int rowSize;
    private final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // This rounds up to whole ints: width 33 gives rowSize 2, with 31 unused bits per row.
        rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        // Bit x & 31 of the word holds column x, so column 0 is the lowest bit.
        return ((bits[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }

    public void flip(int x, int y) {
        bits[y * rowSize + x / 32] ^= 1 << (x & 31);
    }

    /** Sets every bit of the width x height region whose top-left corner is (left, top). */
    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0) {
            throw new IllegalArgumentException("Left and top must be nonnegative");
        }
        if (height < 1 || width < 1) {
            throw new IllegalArgumentException("Height and width must be at least 1");
        }
        if (top + height > this.height || left + width > this.width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        // Every bit in the region is set, whatever it held before.
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                bits[y * rowSize + x / 32] |= 1 << (x & 31);
            }
        }
    }
}
