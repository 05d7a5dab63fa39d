// Stand-in for Media3's ExoPlayer.Builder (obfuscated u0.j): a() builds the player.
package u0;

import android.content.Context;

public final class j {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    public v_2 a() {
        return new v_2(context);
    }
}
