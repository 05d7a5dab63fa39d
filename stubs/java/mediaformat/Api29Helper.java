// Stand-in for Media3 AudioAttributes.Api29 (sets a field of the platform builder from API 29).
package mediaformat;

import android.media.AudioAttributes;

public final class Api29Helper {
    public static void apply(AudioAttributes.Builder builder, int value) {
    }
}
