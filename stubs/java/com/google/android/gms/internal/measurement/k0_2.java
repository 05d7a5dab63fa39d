// Stand-in for the measurement SDK core (obfuscated k0_2): accepts and drops every call.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class k0_2 {
    public int c;

    public void c(Runnable task) {}

    public List f(String origin, String name) {
        return new ArrayList();
    }

    public int b(String origin) {
        return 25;
    }

    public Map a(String origin, String name, boolean internal) {
        return new HashMap();
    }
}
