// Stand-in for a Mobile Ads internal (obfuscated Qi): a recorder task.
package com.google.android.gms.internal.ads;

public class Qi implements Runnable {
    public Qi(Object executor, int kind, Object event) {}

    @Override
    public void run() {}
}
