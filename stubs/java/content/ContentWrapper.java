// Stand-in for androidx.core ContentInfoCompat: wraps the compat object built from a ContentInfo.
package content;

public class ContentWrapper {
    public final Object compat;

    public ContentWrapper(Object compat) {
        this.compat = compat;
    }
}
