// Stand-in for Glide's BytesResource: a byte array as a Resource.
package bytes;

public class BytesResource implements engine.Resource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
