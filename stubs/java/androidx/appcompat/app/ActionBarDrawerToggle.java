// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: a hamburger on the toolbar's navigation button that
// opens and closes the drawer; it is added as the drawer listener too.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements drawer.DrawerCallbacks {
    public final DrawerLayout b;
    final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.b = drawer;
        this.toolbar = toolbar;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /**
     * The drawer lock mode is ignored here, unlike androidx, which won't open a locked-closed
     * drawer or close a locked-open one.
     */
    void toggle() {
        if (b.isDrawerOpen(android.view.Gravity.START)) {
            b.closeDrawer(android.view.Gravity.START);
        } else {
            b.openDrawer(android.view.Gravity.START);
        }
    }

    /**
     * Always draws three bars whatever the drawer state, unlike androidx, which sets its icon to
     * match whether the drawer is open.
     */
    public void syncState() {
        android.content.res.TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(a.getColor(0, 0xff000000));
        a.recycle();
        toolbar.setNavigationIcon(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                float w = getBounds().width(), h = getBounds().height(), bar = h / 12f;
                for (int n = 0; n < 3; n++) {
                    float y = h * (0.3f + 0.2f * n);
                    canvas.drawRect(w * 0.2f, y - bar / 2, w * 0.8f, y + bar / 2, paint);
                }
            }

            @Override
            public int getIntrinsicWidth() {
                return (int) (24 * toolbar.getResources().getDisplayMetrics().density);
            }

            @Override
            public int getIntrinsicHeight() {
                return getIntrinsicWidth();
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter filter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }

    public void e() {
        syncState();
    }

    /**
     * Empty here, unlike androidx, which turns its hamburger icon toward an arrow as the drawer
     * slides.
     */
    @Override
    public void onSlide(float slideOffset) {
    }

    @Override
    public void onOpened(View drawerView) {
    }

    @Override
    public void onClosed(View drawerView) {
    }
}
