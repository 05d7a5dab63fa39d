// Stand-in for the ads AdSizeParcel.
package layout;

public class SizeSpec {
    public SizeSpec(int width, int height, int kind) {}
}
