// Stand-in for the UMP application holder (named in the package app.data, as TypedWrapper imports it).
package app.data;

public class AppHolder {
    public Object target;
}
