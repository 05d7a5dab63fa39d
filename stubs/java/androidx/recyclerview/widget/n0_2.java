// Stand-in for androidx.recyclerview.widget.ViewBoundsCheck.BoundFlags (obfuscated name): b/c the
// parent's start/end, d/e the child's start/end, a the wanted relations. Each of the four
// comparisons (child start vs parent start, child start vs parent end, child end vs parent start,
// child end vs parent end) takes 4 bits, at shifts 0, 4, 8, 12: 1 greater, 2 equal, 4 less.
package androidx.recyclerview.widget;

public class n0_2 {
    public int a, b, c, d, e;

    static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    public boolean a() {
        int[] results = {compare(d, b), compare(d, c), compare(e, b), compare(e, c)};
        for (int k = 0; k < 4; k++) {
            int wanted = (a >> (k * 4)) & 7;
            if (wanted != 0 && (wanted & results[k]) == 0) {
                return false;
            }
        }
        return true;
    }
}
