// Stand-in for the Mobile Ads overlay info.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public static class Host {
        public Activity d() {
            return null;
        }
    }

    public static class Options {
        public boolean L;
    }

    public overlay.LauncherIntentInfo I;
    public adclient.AdClickListener J;
    public Object K;
    public final Host L = new Host();
    public Object Q;
    public int S;
    public final Options U = new Options();
    public Object Y;
    public com.google.android.gms.internal.ads.xi c0;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a parceled copy carries none of these fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
