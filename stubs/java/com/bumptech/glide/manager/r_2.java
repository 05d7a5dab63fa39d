// Stand-in for Glide's connectivity monitor (obfuscated manager.r_2): O is the executor its network-change
// work runs on; the stand-in does not restart requests on reconnect.
package com.bumptech.glide.manager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class r_2 {
    public static final Executor O = Executors.newSingleThreadExecutor();
}
