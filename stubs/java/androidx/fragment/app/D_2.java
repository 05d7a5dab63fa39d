// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (obfuscated): who launched which request.
package androidx.fragment.app;

public class D_2 {
    public final String I;
    public final int J;

    public D_2(String who, int requestCode) {
        I = who;
        J = requestCode;
    }
}
