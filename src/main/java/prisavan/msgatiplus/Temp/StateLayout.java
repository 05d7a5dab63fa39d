/*
 * A FrameLayout that wraps one child from XML and switches among that content and three views
 * inflated from layout resources for the loading, info and overlay states. The constructor reads
 * the starting state, the three layout ids and two optional animations from styled attributes.
 * onFinishInflate then inflates and appends the three state views and applies the starting state.
 * showContent, showLoading and the two visibility helpers rewrite the state field and the
 * visibility of each view, skipping views that are still null.
 */
package prisavan.msgatiplus.Temp;

import state.LayoutState;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bumptech.glide.d_2;

import app.ui2.AttrIds;
import prisavan.msgatiplus.R;

public final class StateLayout extends FrameLayout {
    public View loadingView;
    public LayoutState state = LayoutState.NONE;
    /**
     * Defaults used when the XML sets no layout attribute; the constructor passes the same ids as
     * fallbacks.
     */
    public int loadingLayoutId = R.layout.state_loading;
    public int infoLayoutId = R.layout.state_info;
    public int overlayLayoutId = R.layout.state_overlay;
    public View overlayView;
    public Animation overlayAnimation;
    public View contentView;
    public View infoView;
    public Animation loadingAnimation;

    public StateLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (isInEditMode()) {
            this.state = LayoutState.CONTENT;
        }
        // Attributes are looked up by index into AttrIds.attrsSecondary: 0 info layout, 1 loading
        // animation, 2 loading layout, 3 overlay animation, 4 overlay layout, 5 starting state.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, AttrIds.attrsSecondary, 0, 0);
        try {
            // The integer is used as an ordinal with default 6, and it must lie within
            // LayoutState's values or the array lookup throws.
            this.state = LayoutState.values()[obtainStyledAttributes.getInteger(5, 6)];
            this.loadingLayoutId = obtainStyledAttributes.getResourceId(2, R.layout.state_loading);
            this.infoLayoutId = obtainStyledAttributes.getResourceId(0, R.layout.state_info);
            this.overlayLayoutId = obtainStyledAttributes.getResourceId(4, R.layout.state_overlay);
            int resourceId = obtainStyledAttributes.getResourceId(1, 0);
            // A resource id of 0 means the attribute was absent, so the animation stays null.
            if (resourceId != 0) {
                this.loadingAnimation = AnimationUtils.loadAnimation(context, resourceId);
            }
            int resourceId2 = obtainStyledAttributes.getResourceId(3, 0);
            if (resourceId2 != 0) {
                this.overlayAnimation = AnimationUtils.loadAnimation(context, resourceId2);
            }
        } finally {
            // TypedArray instances are pooled and must be recycled exactly once, even if a lookup
            // throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * The argument is a View visibility constant, but only 0 (VISIBLE) shows the view; any other
     * value, including 4 (INVISIBLE), sets 8 (GONE). With no loading view yet, nothing happens.
     */
    public final void setLoadingVisible(int i) {
        if (i != 0) {
            View view = this.loadingView;
            if (view != null) {
                view.setVisibility(8);
                d_2.d(view, R.id.tag_loading_anim);
                return;
            }
            return;
        }
        View view2 = this.loadingView;
        if (view2 != null) {
            view2.setVisibility(0);
            d_2.n(view2, R.id.tag_loading_anim, this.loadingAnimation);
        }
    }

    /**
     * Same rule as setLoadingVisible, where 0 shows and anything else sets GONE, applied to the
     * overlay view with its own animation and tag id.
     */
    public final void setOverlayVisible(int i) {
        if (i != 0) {
            View view = this.overlayView;
            if (view != null) {
                view.setVisibility(8);
                d_2.d(view, R.id.tag_overlay_anim);
                return;
            }
            return;
        }
        View view2 = this.overlayView;
        if (view2 != null) {
            view2.setVisibility(0);
            d_2.n(view2, R.id.tag_overlay_anim, this.overlayAnimation);
        }
    }

    /**
     * Shows only the content child: loading and overlay are forced to GONE and the info view goes
     * through d_2.g.
     */
    public final void showContent() {
        this.state = LayoutState.CONTENT;
        setLoadingVisible(8);
        View view = this.contentView;
        if (view != null) {
            view.setVisibility(0);
        }
        d_2.g(this.infoView);
        setOverlayVisible(8);
    }

    /**
     * Mirrors showContent with the loading view shown and the content passed to d_2.g instead.
     */
    public final void showLoading() {
        this.state = LayoutState.LOADING;
        setLoadingVisible(0);
        d_2.g(this.contentView);
        d_2.g(this.infoView);
        setOverlayVisible(8);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The XML child is read before the state views are added, so index 0 is the content; with
        // no XML child it is null and the later null checks skip it.
        this.contentView = getChildAt(0);
        View view = this.contentView;
        if (view != null) {
            view.setVisibility(8);
        }
        int i = this.loadingLayoutId;
        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflated without a parent so the view is not attached twice; addView below appends it
        // after the content.
        View inflate = from.inflate(i, null);
        this.loadingView = inflate;
        if (inflate != null) {
            inflate.setVisibility(8);
        }
        addView(this.loadingView);

                int i3 = this.infoLayoutId;
                LayoutInflater from2 = LayoutInflater.from(getContext());
                View inflate2 = from2.inflate(i3, null);
                this.infoView = inflate2;
                if (inflate2 != null) {
                    inflate2.setVisibility(8);
                }
                addView(this.infoView);

                        int i4 = this.overlayLayoutId;
                        LayoutInflater from3 = LayoutInflater.from(getContext());
                        View inflate3 = from3.inflate(i4, null);
                        this.overlayView = inflate3;
                        if (inflate3 != null) {
                            inflate3.setVisibility(8);
                        }
                        // Children now sit in the order content, loading, info, overlay, so the
                        // overlay is drawn above the others.
                        addView(this.overlayView);
                        // Initial state is applied by its ordinal
                        switch (this.state.ordinal()) {
                            // Ordinals 2, 4 and 5 all display as INFO and the state field is
                            // rewritten to INFO, so those values are not kept after inflation.
                            case 2:
                            case 4:
                            case 5:
                                this.state = LayoutState.INFO;
                                setLoadingVisible(8);
                                d_2.g(this.contentView);
                                View view2 = this.infoView;
                                if (view2 != null) {
                                    view2.setVisibility(0);
                                }
                                setOverlayVisible(8);

                                break;
                            case 3:
                                // Ordinal 3 shows the content with the overlay above it, while the
                                // loading view itself stays hidden.
                                this.state = LayoutState.LOADING_WITH_CONTENT;
                                setLoadingVisible(8);
                                View view3 = this.contentView;
                                if (view3 != null) {
                                    view3.setVisibility(0);
                                }
                                d_2.g(this.infoView);
                                setOverlayVisible(0);

                                break;
                            case 0:
                                showLoading();

                                break;
                            case 1:
                                showContent();

                                break;
                            // Ordinal 6, the attribute default, hides loading and overlay and
                            // passes content and info to d_2.g without changing the state field.
                            case 6:
                                setLoadingVisible(8);

                                d_2.g(this.contentView);

                                d_2.g(this.infoView);

                                setOverlayVisible(8);
                                break;
                        }
                        // The state views add three children, so a count above four means the XML
                        // supplied more than one child; this check runs after the state has been
                        // applied.
                        if (getChildCount() > 4 || getChildCount() == 0) {
                            throw new IllegalStateException("StateLayout can host only one direct child");
                        }

        }
}
