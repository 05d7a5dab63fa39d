// Stand-in for a media picker library's configuration (only passed to ConsentManager).
package mediapicker;

public class MediaConfig {
}
