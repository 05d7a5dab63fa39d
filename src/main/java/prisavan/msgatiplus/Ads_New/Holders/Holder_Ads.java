package prisavan.msgatiplus.Ads_New.Holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

/** A list row for a native ad; it stays empty until NativeAdManager hands it an ad. */
public class Holder_Ads extends RecyclerView.ViewHolder {
    public NativeAd nativeAd;

    public Holder_Ads(View itemView) {
        super(itemView);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        itemView.setVisibility(View.VISIBLE);
    }
}
