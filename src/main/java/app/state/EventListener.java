/*
 * Single-method callback contract: implementers receive one ub argument per onEvent call.
 */
package app.state;

import com.google.android.gms.internal.ads.ub;

public interface EventListener {
    void onEvent(ub event);
}
