// Stand-in for Media3 AudioAttributes.
package mediaformat;

public class AudioConfig {
}
