// Stand-in for Media3's ExtractorInput as the EBML varint reader uses it.
package extractor;

public interface ByteSource {
    void readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
