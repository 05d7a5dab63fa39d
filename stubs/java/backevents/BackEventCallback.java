// Stand-in for Material's back callback delegate (renamed): stops listening for back events on a view.
package backevents;

import android.view.View;

public interface BackEventCallback {
    void stopListening(View view);
}
