// Stand-in for androidx.activity.result.ActivityResultLauncher (obfuscated name); androidx.fragment.app.l_2 implements it.
package result;

public interface ResultLauncher {
    void a(Object input);

    void launch(Object input);
}
