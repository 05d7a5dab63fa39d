/*
 * Shows a three-choice rating dialog: tapping an image records the choice, clears that image's
 * tint and dims the other two, and the sub view then acts on the choice. onCreate binds the views
 * and registers this dialog as their click listener, so onClick relies on it having run. A choice
 * of 1 opens the app's store page and records in preferences that rating is done, while choices 2
 * and 3 open a feedback prompt. The rate view records the same preference and closes without
 * needing a choice.
 */
package app.ui2;

import app.alert.AlertBuilder;
import app.alert.AlertParams;

import app.list.InputClickListener;

import app.chat.handlers.DialogClickListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import prisavan.msgatiplus.R;

public final class RateDialog extends Dialog implements View.OnClickListener {
    public ImageView one1;

    public ImageView thr3ee;
    public ImageView two2;
    public TextView hgt;
    public TextView tvTitle;
    /**
     * Last chosen rating, 1 to 3, or 0 before any tap; only the sub branch reads it.
     */
    public int yooz = 0;
    /**
     * Set to 1 by any rating tap; until then the sub view ignores clicks.
     */
    public int temp = 0;

    public RateDialog(Context context) {
        super(context);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one:
                // Clearing the filter shows the picked image in full colour while the other two
                // get the tint, so at most one image is ever untinted.
                one1.setColorFilter((ColorFilter) null);
                temp = 1;
                hgt.setText(getContext().getString(R.string.rate_bad));
                yooz = 1;
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.rate_title));
                two2.setColorFilter(Color.parseColor("#77000000"));
                thr3ee.setColorFilter(Color.parseColor("#77000000"));


                break;
            case R.id.rate:
                // Mode 0 opens the private preferences file; apply writes in the background, so
                // dismissing right after does not wait on disk.
                getContext().getSharedPreferences("all", 0).edit().putInt("rete_set", 1).apply();
                dismiss();

                break;
            case R.id.second:
                temp = 1;
                hgt.setText(getContext().getString(R.string.rate_good));
                yooz = 2;

                tvTitle.setTextColor(getContext().getResources().getColor(R.color.rate_title));
                two2.setColorFilter((ColorFilter) null);
                one1.setColorFilter(Color.parseColor("#77000000"));
                thr3ee.setColorFilter(Color.parseColor("#77000000"));

                break;
            case R.id.sub:
                // Without a prior rating tap the click reaches the final return and the dialog
                // stays open. With yooz 1 the store branch runs; with 2 or 3 the feedback prompt
                // is shown.
                if (temp == 1) {
                    if (yooz != 1) {
                        //feedback form
                        AlertBuilder db = new AlertBuilder(getContext());
                        final EditText editText = new EditText(getContext());
                        db.setTitle(getContext().getString(R.string.rate_feedback_title));
                        db.setView(editText);
                        AlertParams params = db.params;
                        params.cancelable = true;
                        String negativeText = getContext().getString(R.string.rate_later);
                        DialogClickListener negativeListener = new DialogClickListener(5, this);
                        params.negativeButtonText = negativeText;
                        params.negativeButtonListener = negativeListener;
                        db.setPositiveButton(getContext().getString(R.string.rate_send),


                                new InputClickListener(this, editText, 2));
                        db.show();

                        return;
                    }
                    // the first choice sends the user to the store page
                    try {
                        // A market: URI needs an installed store app; if none handles it,
                        // startActivity throws ActivityNotFoundException and the web store address
                        // is opened instead.
                        getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getContext().getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                    }

                    // Reached only after a store page was launched; the feedback path returns
                    // earlier and leaves this dialog undismissed.
                    getContext().getSharedPreferences("all", 0).edit().putInt("rete_set", 1).apply();
                    dismiss();
                }
                return;


            case R.id.third:
                temp = 1;
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.rate_title));
                thr3ee.setColorFilter((ColorFilter) null);
                one1.setColorFilter(Color.parseColor("#77000000"));
                two2.setColorFilter(Color.parseColor("#77000000"));
                hgt.setText(getContext().getString(R.string.rate_good));
                yooz = 3;
                break;


        }
    }


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rate);

        this.one1 = (ImageView) findViewById(R.id.one);
        this.thr3ee = (ImageView) findViewById(R.id.third);
        this.two2 = (ImageView) findViewById(R.id.second);
        // The sub view is held as tvTitle and the title view as hgt, so onClick recolours the sub
        // view and writes the rating text into the title view.
        this.tvTitle = (TextView) findViewById(R.id.sub);
        this.hgt = (TextView) findViewById(R.id.title);
        TextView textView = (TextView) findViewById(R.id.rate);
        // All three images start dimmed, so none looks chosen until a tap.
        this.one1.setColorFilter(Color.parseColor("#77000000"));
        this.thr3ee.setColorFilter(Color.parseColor("#77000000"));
        this.two2.setColorFilter(Color.parseColor("#77000000"));


        this.one1.setOnClickListener(this);
        this.thr3ee.setOnClickListener(this);
        this.two2.setOnClickListener(this);
        this.tvTitle.setOnClickListener(this);
        textView.setOnClickListener(this);
    }


}
