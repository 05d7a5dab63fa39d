// Stand-in for okio.BufferedSource (only passed along).
package buffer;

public interface BufferedSource {
}
