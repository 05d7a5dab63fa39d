// Stand-in for androidx.fragment.app.DialogFragment: L0 its dialog, H0 whether it shows as a dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog L0;
    public boolean H0 = true;

    public final View c0() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
