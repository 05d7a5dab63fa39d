// Stand-in for the display-reading side of androidx.core's DisplayCompat helper.
package request;

public interface RequestBase {
    void applyDisplay(display.HttpDataSourceFactory target);
}
