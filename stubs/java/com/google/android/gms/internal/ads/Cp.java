// Stand-in for a Mobile Ads internal (obfuscated Cp): view inflation and string helpers used across the app, and an event recorder that drops its events.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
public final class Cp {
    // inflate a layout into parent without attaching
    public static View j(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static StringBuilder m(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    // records an attribution event: dropped
    public static void r(Object clock, Bundle extras, String name) {}
}
