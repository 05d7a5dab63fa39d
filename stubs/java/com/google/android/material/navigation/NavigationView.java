// Stand-in for com.google.android.material.navigation.NavigationView: inflates its menu
// (app:menu) and header (app:headerLayout), shows the header above one row per visible menu item
// (a sub-menu's title, then its items) and reports a tapped item to the listener R; an item the
// listener accepts becomes the checked one. Obfuscated fields: Q the presenter (Q.J the headers),
// T the location on screen, W/a0 whether top/bottom insets are drawn, b0/c0/g0 shape and back state.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import app.navigation.e_2;
import backnav.BackHandlerState;
import navsupport.NavMenuPresenter;

public class NavigationView extends FrameLayout {
    public e_2 R;
    public final NavMenuPresenter Q;
    public final int[] T = new int[2];
    public boolean W = true, a0 = true, c0;
    public int b0;
    public final BackHandlerState g0 = new BackHandlerState();
    final Menu menu;
    final LinearLayout rows;
    String shown = "";

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        column.addView(header);
        column.addView(rows);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Q = new NavMenuPresenter(header, rows);
        for (int k = 0; attrs != null && k < attrs.getAttributeCount(); k++) {
            int res = attrs.getAttributeResourceValue(k, 0);
            if (res != 0 && "menu".equals(attrs.getAttributeName(k))) {
                inflateMenu(res);
            } else if (res != 0 && "headerLayout".equals(attrs.getAttributeName(k))) {
                inflateHeaderView(res);
            }
        }
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        requestLayout();
    }

    public Menu getMenu() {
        return menu;
    }

    public View inflateHeaderView(int resId) {
        View view = LayoutInflater.from(getContext()).inflate(resId, Q.J, false);
        Q.J.addView(view);
        return view;
    }

    public void setNavigationItemSelectedListener(e_2 listener) {
        R = listener;
    }

    /**
     * Ignored in this stub; the Material class applies the tint to the item icons, so here icons
     * keep their own colors.
     */
    public void setItemIconTintList(ColorStateList tint) {
    }

    /**
     * This and the three setters below ignore their argument in this stub, and W and a0 stay true.
     * In the Material class they choose whether a scrim is drawn over each system-bar inset.
     */
    public void setDrawTopInsetForeground(boolean draw) {
    }

    public void setDrawBottomInsetForeground(boolean draw) {
    }

    public void setDrawLeftInsetForeground(boolean draw) {
    }

    public void setDrawRightInsetForeground(boolean draw) {
    }

    public void g(int width, int height) {
    }

    void select(MenuItem item) {
        if (R != null && R.e(item)) {
            item.setChecked(true);
            requestLayout();
        }
    }

    // The rows are rebuilt whenever the menu's items, titles or states have changed.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        StringBuilder state = new StringBuilder();
        describe(menu, state);
        if (!state.toString().equals(shown)) {
            shown = state.toString();
            rows.removeAllViews();
            addRows(menu);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    void describe(Menu items, StringBuilder out) {
        for (int k = 0; k < items.size(); k++) {
            MenuItem item = items.getItem(k);
            out.append(item.getItemId()).append(item.getTitle()).append(item.isVisible()).append(item.isChecked()).append('|');
            if (item.hasSubMenu()) {
                describe(item.getSubMenu(), out);
            }
        }
    }

    void addRows(Menu items) {
        float density = getResources().getDisplayMetrics().density;
        for (int k = 0; k < items.size(); k++) {
            MenuItem item = items.getItem(k);
            if (!item.isVisible()) {
                continue;
            }
            // Each visible item becomes a plain TextView with fixed sizes and a fixed grey for the
            // checked item. The Material class instead shows themed NavigationMenuItemView rows in
            // a RecyclerView.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * density));
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setCompoundDrawablePadding((int) (24 * density));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rows.addView(row);
            if (item.hasSubMenu()) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
                addRows(item.getSubMenu());
                continue;
            }
            if (item.getIcon() != null) {
                int size = (int) (24 * density);
                item.getIcon().setBounds(0, 0, size, size);
                row.setCompoundDrawablesRelative(item.getIcon(), null, null, null);
            }
            if (item.isChecked()) {
                row.setBackgroundColor(Color.argb(31, 0, 0, 0));
            }
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> select(item));
        }
    }
}
