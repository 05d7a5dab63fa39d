// Stand-in for Media3 Format.
package mediaformat;

public class TrackFormat {
    public final FormatBuilder builder;

    public TrackFormat(FormatBuilder builder) {
        this.builder = builder;
    }
}
