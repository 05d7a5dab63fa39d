/*
 * RecyclerView row holder with a settable NativeAdView field; the constructor only passes the row
 * view up.
 */
package app.nativead;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view);
    }
}
