package runnables;

import Y2.L0_2;

import prisavan.msgatiplus.Start;

/**
 * Small runnables by kind: 15 starts the Mobile Ads SDK for Start (run on its own thread); 17 is
 * posted when the navigation drawer opens, for predictive back, which is never wired here.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 15) {
            L0_2.e().f(((Start) target).getApplicationContext(), null);
        }
    }
}
