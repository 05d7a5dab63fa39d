// Stand-in for Glide's RequestManagerRetriever.RequestManagerFactory (obfuscated manager.n_2): builds a request manager.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.o_2;

public interface n_2 {
    o_2 a(c_2 glide, h_2 lifecycle, n_2 treeNode, Context context);
}
