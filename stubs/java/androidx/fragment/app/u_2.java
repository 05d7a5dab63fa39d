// Stand-in for androidx.fragment.app.FragmentActivity (obfuscated name): A() is getSupportFragmentManager().
package androidx.fragment.app;

public class u_2 extends FragmentActivity {
    public final G_2 A() {
        return fragments;
    }
}
