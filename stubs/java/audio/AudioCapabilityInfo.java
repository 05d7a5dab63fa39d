// Stand-in for Media3's AudioCapabilities: read from an HDMI audio plug broadcast.
package audio;

import android.content.Context;
import android.content.Intent;

public class AudioCapabilityInfo {
    public static AudioCapabilityInfo fromIntent(Context context, Intent intent, media.AudioAttributesInfo attributes, AudioDeviceRef device) {
        return new AudioCapabilityInfo();
    }
}
