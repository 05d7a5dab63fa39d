// Stand-in for androidx.webkit WebViewFeatureInternal as the web-message listener reads it.
package app.adapter;

public final class WebFeatures {
    public static final WebFeatures messagePayload = new WebFeatures();

    public boolean isSupported() {
        return false;
    }
}
