// Stand-in for Media3 ParsableByteArray (the reads a descriptor parser makes).
package media;

import java.nio.charset.Charset;

public class ByteParser {
    public final byte[] data;
    public int position;

    public ByteParser(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 255;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    /**
     * Unchecked here; Media3's skipBytes rejects positions outside zero to limit.
     */
    public void skip(int count) {
        position += count;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
