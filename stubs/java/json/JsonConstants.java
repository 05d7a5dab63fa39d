// Stand-in for the ads SDK's JSON defaults.
package json;

public final class JsonConstants {
    public static final Object defaultValue = null;
}
