// Stand-in for Glide's RequestManager.ClearTarget (obfuscated m_2): a target over a view, used only to clear it.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import w2.b_2;
import x2.c_2;

public final class m_2 extends b_2 {
    public final View view;

    public m_2(View view) {
        this.view = view;
    }

    @Override
    public void j(Object resource, c_2 transition) {
    }

    @Override
    public void f(Drawable placeholder) {
    }
}
