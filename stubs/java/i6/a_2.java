// Stand-in for a request listener that fans a load's outcome out to the listeners in c (obfuscated i6.a_2).
// f(url) makes one for a URL; e(int) records flags, which the stand-in keeps but does not use.
package i6;

import java.util.ArrayList;
import java.util.List;

import v2.ImageCallback;

public final class a_2 implements ImageCallback {
    public final String url;
    public final List<ImageCallback> c = new ArrayList<>();
    public int flags;

    public a_2(String url) {
        this.url = url;
    }

    public static a_2 f(String url) {
        return new a_2(url);
    }

    public void e(int flag) {
        flags |= flag;
    }

    @Override
    public void onLoaded(Object resource) {
        for (ImageCallback listener : c) {
            listener.onLoaded(resource);
        }
    }

    @Override
    public void onError() {
        for (ImageCallback listener : c) {
            listener.onError();
        }
    }
}
