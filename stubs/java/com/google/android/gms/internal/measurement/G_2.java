// Stand-in for the measurement result receiver (obfuscated G_2): nothing ever arrives.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class G_2 {
    public Bundle U(long timeoutMillis) {
        return null;
    }

    public static Object m0(Bundle result, Class type) {
        return result == null ? null : type.cast(result.get("r"));
    }
}
