// Stand-in for androidx.appcompat.app.AlertDialog.Builder under its obfuscated name: a holds the params
// (f message, m cancelable) and a(text, listener) is setPositiveButton.
package i;

import android.content.Context;
import android.content.DialogInterface;

public class g_2 extends androidx.appcompat.app.AlertDialog.Builder {
    public static class Params {
        public CharSequence f;
        public boolean m = true;
    }

    public final Params a = new Params();

    public g_2(Context context) {
        super(context);
    }

    public void a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    @Override
    public android.app.AlertDialog create() {
        params.message = a.f;
        params.cancelable = a.m;
        return super.create();
    }
}
