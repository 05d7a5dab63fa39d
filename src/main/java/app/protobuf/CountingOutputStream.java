/*
 * Discards every written byte and only adds up how many were written in count, which starts at 0.
 */
package app.protobuf;

import java.io.OutputStream;

/**
 * An {@link OutputStream} that counts how many bytes have been written to it.
 */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public void write(final int oneByte) {
        count++;
    }

    @Override
    public void write(final byte[] array) {
        count += array.length;
    }

    @Override
    public void write(final byte[] buf, final int offset, final int length) {
        // For example, buf.length 10, offset 4 and length 7 sum to 11 and throw. The sum-below-0
        // test catches int overflow.
        if (offset < 0 || offset > buf.length
                || length < 0 || offset + length > buf.length
                || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += length;
    }
}
