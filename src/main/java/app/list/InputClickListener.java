package app.list;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.ui2.RateDialog;

/**
 * RateDialog's feedback form, send button (kind 2): the typed text goes to a mail app, the app
 * counts as rated and the rate dialog closes.
 */
public final class InputClickListener implements DialogInterface.OnClickListener {
    public final RateDialog dialog;
    public final EditText input;
    public final int kind;

    public InputClickListener(RateDialog dialog, EditText input, int kind) {
        this.dialog = dialog;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface which, int button) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, input.getText().toString());
        try {
            dialog.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app: the feedback is dropped.
        }
        dialog.getContext().getSharedPreferences("all", 0).edit().putInt("rete_set", 1).apply();
        dialog.dismiss();
    }
}
