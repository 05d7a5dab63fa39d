// Stand-in for androidx.media3.ui.TrackSelectionView: K is the "none" row and L the "default" row, N the track
// groups, O the overrides by group, T the disabled flag, P/Q allow adaptive and multiple overrides; a()
// refreshes the rows' checks. Track rows carry a p1.J_2 tag; the app's ClickHandler edits the state on clicks.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import l0.T_2;
import l0.U_2;
import l0.c0_2;
import p1.J_2;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView K;
    public final CheckedTextView L;
    public final List<c0_2.Group> N = new ArrayList<>();
    public final HashMap<T_2, U_2> O = new HashMap<>();
    public boolean P;
    public boolean Q;
    public boolean T;

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        K = new CheckedTextView(context);
        L = new CheckedTextView(context);
        addView(K);
        addView(L);
        a();
    }

    public void a() {
        K.setChecked(T);
        L.setChecked(!T && O.isEmpty());
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getTag() instanceof J_2 && row instanceof CheckedTextView) {
                J_2 info = (J_2) row.getTag();
                U_2 override = O.get(info.a.b);
                ((CheckedTextView) row).setChecked(override != null && override.b.contains(info.b));
            }
        }
    }
}
