// Stand-in for Media3 AudioAttributes.Api32 (sets a field of the platform builder from API 32).
package mediaformat;

import android.media.AudioAttributes;

public final class Api32Helper {
    public static void apply(AudioAttributes.Builder builder, int value) {
    }
}
