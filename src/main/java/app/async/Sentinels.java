/*
 * Holds two shared constant markers, built with the labels NULL and UNINITIALIZED.
 */
package app.async;

import androidx.emoji2.text.n_2;

public abstract class Sentinels {
    public static final n_2 nullSentinel = new n_2("NULL", 1);
    public static final n_2 uninitializedSentinel = new n_2("UNINITIALIZED", 1);
}
