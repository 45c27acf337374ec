package streams;

import java.io.IOException;

/** Reads the bytes of an image header. */
public interface Wrapper {
    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    /**
     * The length comes before the buffer in this signature.
     */
    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
