/*
 * Runs one of six actions when a dialog button is clicked, chosen by kind, and casts payload to
 * the type that action needs, so a mismatched pair throws ClassCastException on click. Kind 0
 * shows an interstitial ad for a SendMessages screen with a TypedWrapper around this listener.
 * Kind 1 stores the clicked which value. Kind 2 calls b() on the payload, and kind 3 passes it as
 * a Context with a fixed URI to G_2.r. Kind 4 finishes the profile screen. Any other kind sets
 * rete_set to 1 in the all preferences before dismissing a RateDialog.
 */
package app.chat.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import app.ui2.RateDialog;
import app.version.TypedWrapper;

import b3.G_2;

import java.util.concurrent.atomic.AtomicInteger;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;
import prisavan.msgatiplus.User_Section.SendMessages;

/**
 * Dialog button listener whose action depends on kind and the bound payload.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object payload;

    public DialogClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                TypedWrapper cb = new TypedWrapper(25, this);
                Ads_InterstitialAd.show_ads(((SendMessages) payload), cb);
                return;
            }
            case 1: {
                ((AtomicInteger) payload).set(which);
                return;
            }
            case 2: {
                ((b3.g_2) payload).b();
                return;
            }
            case 3: {
                G_2 instance = X2.j.C.c;
                G_2.r((Context) payload, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            }
            case 4: {
                ((UserediteProfil) payload).finish();
                return;
            }
            default: {
                RateDialog rateDialog = (RateDialog) payload;
                Context context1 = rateDialog.getContext();
                context1.getSharedPreferences("all", 0).edit().putInt("rete_set", 1).apply();
                rateDialog.dismiss();
                return;
            }
        }
    }
}
