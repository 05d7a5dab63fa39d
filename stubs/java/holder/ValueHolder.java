// Stand-in for a library marker interface the decompiled TypedWrapper lists (no members used).
package holder;

public interface ValueHolder {
}
