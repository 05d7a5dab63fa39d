/*
 * Pairs a holder with the adapter position it was bound for while no ad was ready.
 */
package app.nativead;

import prisavan.msgatiplus.Ads_New.Holders.Holder_Ads;

public final class PendingAdSlot {
    public Holder_Ads holder;
    public int position;
}
