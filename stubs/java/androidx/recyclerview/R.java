// Stand-in for the resource ids of androidx.recyclerview (a view tag key).
package androidx.recyclerview;

public final class R {
    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7fff0001;
    }
}
