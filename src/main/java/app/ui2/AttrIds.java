package app.ui2;

/**
 * Holds only static attribute id arrays. Being abstract, it cannot be instantiated directly.
 */
public abstract class AttrIds {
    public static final int[] attrsPrimary = {2130969129, 2130969130, 2130969154, 2130969395, 2130969652};
    public static final int[] attrsSecondary = {2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647};
    public static final int[] attrsTheme = {2130969123, 2130969524, 2130969526, 2130969527, 2130969640};
    public static final int[] attrsStyle = {16843105, 16843106, 16843107, 16843108, 2130969477, 2130969478};
}
