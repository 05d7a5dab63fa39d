// Stand-in for androidx.appcompat.app.AlertDialog: its Builder keeps the params and shows a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import app.alert.AlertParams;

public class AlertDialog {
    public static class Builder {
        final Context context;
        public final AlertParams params = new AlertParams();
        android.app.AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(CharSequence title) {
            params.title = title;
        }

        public void setView(View view) {
            params.view = view;
        }

        public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
        }

        public void setButton(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
        }

        /**
         * Gives a framework dialog, not the androidx AlertDialog the real create() returns. It
         * copies only the title, message, view, cancelable flag, custom title, icon, and positive
         * and negative buttons.
         */
        public android.app.AlertDialog create() {
            AlertParams p = params;
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(context)
                    .setTitle(p.title).setMessage(p.message).setView(p.view).setCancelable(p.cancelable);
            if (p.titleView != null) {
                b.setCustomTitle(p.titleView);
            }
            if (p.iconDrawable != null) {
                b.setIcon(p.iconDrawable);
            }
            if (p.positiveText != null) {
                b.setPositiveButton(p.positiveText, p.positiveListener);
            }
            if (p.negativeText != null || p.negativeButtonText != null) {
                b.setNegativeButton(p.negativeText != null ? p.negativeText : p.negativeButtonText,
                        p.negativeListener != null ? p.negativeListener : p.negativeButtonListener);
            }
            dialog = b.create();
            return dialog;
        }

        public android.app.AlertDialog show() {
            create().show();
            return dialog;
        }

        public void b() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
