// Stand-in for a Mobile Ads internal (obfuscated Pk): an event with extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
public class Pk {
    public Bundle d = new Bundle();
}
