// Stand-in for the R8-outlined StringBuilder helpers (names as the code calls them): newBuilder and boldSpan
// start a StringBuilder with the text; boldSpanWithSuffix starts one with the text followed by the suffix.
package text;

public final class SpannableHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder boldSpan(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder boldSpanWithSuffix(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
