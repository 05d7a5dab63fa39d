// Stand-in for Media3's routed AudioDeviceInfo wrapper (only passed along).
package audio;

public class AudioDeviceRef {
}
