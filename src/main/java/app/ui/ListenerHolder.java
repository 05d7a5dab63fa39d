package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import O5.g_2;

import prisavan.msgatiplus.Base_Actvity;

/**
 * Every constructor ends in this(boolean), so listeners is never null. flag is true only for the
 * Base_Actvity constructor, and callback starts null.
 */
public final class ListenerHolder {
    public final CopyOnWriteArrayList listeners;
    public boolean flag;
    public int mode;
    public Object owner;
    public g_2 callback;

    public ListenerHolder(int mode, Object owner) {
        this(false);
        this.mode = mode;
        this.owner = owner;
    }

    public ListenerHolder(Base_Actvity activity, int mode) {
        this(true);
        this.mode = mode;
        this.owner = activity;
    }

    public ListenerHolder(boolean flag) {
        this.flag = flag;
        this.listeners = new CopyOnWriteArrayList();
    }

}
