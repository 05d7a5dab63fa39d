// Stand-in for a library holder of a fragment, read only by TypedWrapper kind 5 (which nothing creates).
package app.list;

public class ListHolder {
    public Object fragment;
}
