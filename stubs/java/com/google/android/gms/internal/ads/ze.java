// Stand-in for the Mobile Ads internal web view (obfuscated ze): loads nothing.
package com.google.android.gms.internal.ads;

public class ze {
    public static class Client {
        public Object O;
    }

    private final Client client = new Client();

    public Client N() {
        return client;
    }

    public void loadUrl(String url) {}

    public void d0() {}
}
