// Stand-in for Media3's ProgressiveMediaSource (obfuscated B0.F_2): the media item the player plays; the
// data source and loader settings are kept but MediaPlayer reads the URI itself.
package B0;

import l0.z_2;

public final class F_2 {
    public final z_2 mediaItem;
    public final o0.l_2 dataSourceFactory;

    public F_2(z_2 mediaItem, o0.l_2 dataSourceFactory, E_2 extractorFactory, r4.e_2 loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }
}
