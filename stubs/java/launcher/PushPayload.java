// Stand-in for androidx.activity.result.ActivityResultLauncher (obfuscated name); androidx.fragment.app.l_2 implements it.
package launcher;

public interface PushPayload {
    void a(Object input);

    void launch(Object input);
}
