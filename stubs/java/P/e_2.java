// Stand-in for androidx.core ContentInfoCompat.Compat (obfuscated P.e_2).
package P;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    ClipData a();

    int d();

    ContentInfo f();

    int i();
}
