// Stand-in for androidx.activity.result.ActivityResultLauncher; androidx.fragment.app.l_2 implements it.
package result;

public interface ActivityResultLauncher<I> {
    void a(Object input);

    void launch(Object input);
}
