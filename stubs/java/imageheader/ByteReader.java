// Stand-in for Glide's DefaultImageHeaderParser.Reader.
package imageheader;

public interface ByteReader {
    long skipBytes(long count);

    short readUnsignedByte() throws EndOfDataException;

    int readUnsignedShort() throws EndOfDataException;

    int readBytes(int length, byte[] buffer);
}
