// Stand-in for Media3's ParsableByteArray as the varint reader uses it: a scratch byte array.
package buffers;

public class ByteHolder {
    public final byte[] data;

    public ByteHolder(int size) {
        this.data = new byte[size];
    }
}
