// Stand-in for a display listener target of androidx.core (DisplayCompat): told the default display.
package display;

import android.view.Display;

public interface HttpDataSourceFactory {
    void setDisplay(Display display);
}
