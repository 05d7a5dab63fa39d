// Stand-in for Media3's DefaultDataSource.Factory (obfuscated b1.i_2) over the HTTP factory.
package b1;

import android.content.Context;

public final class i_2 {
    public final Context context;
    public final G0.f_2 httpFactory;

    public i_2(Context context, G0.f_2 httpFactory) {
        this.context = context;
        this.httpFactory = httpFactory;
    }
}
