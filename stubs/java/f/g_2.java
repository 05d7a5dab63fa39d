// Stand-in for androidx.activity.result.ActivityResultLauncher (obfuscated name); androidx.fragment.app.l_2 implements it.
package f;

public interface g_2 {
    void a(Object input);

    void launch(Object input);
}
