// Stand-in for the Mobile Ads AdMobAdapter (its class name keys network extras).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
