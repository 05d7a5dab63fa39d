/*
 * Groups fixed arrays of attribute resource ids as public constants for other code to index. The
 * order of entries in each array is their only structure, so reordering an array changes which
 * index means which attribute.
 */
package app.ui2;

import prisavan.msgatiplus.R;

public abstract class AttrIds {
    public static final int[] attrsPrimary = {R.attr.attrs_primary_0, R.attr.attrs_primary_1, R.attr.attrs_primary_2, R.attr.attrs_primary_3, R.attr.attrs_primary_4};
    public static final int[] attrsSecondary = {R.attr.sl_infoLayout, R.attr.sl_loadingAnimation, R.attr.sl_loadingLayout, R.attr.sl_overlayAnimation, R.attr.sl_overlayLayout, R.attr.sl_state};
    public static final int[] attrsTheme = {R.attr.attrs_theme_0, R.attr.attrs_theme_1, R.attr.attrs_theme_2, R.attr.attrs_theme_3, R.attr.attrs_theme_4};
    public static final int[] attrsStyle = {16843105, 16843106, 16843107, 16843108, R.attr.outlineColor, R.attr.outlineSize};
}
