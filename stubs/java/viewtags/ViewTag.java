// Stand-in for a value androidx keeps on a view under a tag id (only stored).
package viewtags;

public interface ViewTag {
}
