// Stand-in for Media3's AudioAttributes (only passed along).
package media;

public class AudioAttributesInfo {
}
