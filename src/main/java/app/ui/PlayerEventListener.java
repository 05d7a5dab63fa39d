/*
 * Forwards callbacks from the L_2 interface to one of three screens, chosen by the kind code given
 * at construction: 0 a VideoPlay, 1 a Store_Full_Notifi, anything else a StoryDialog. Only two
 * callbacks act. y(int) drives the loading bars and progress views for each kind, and K(boolean)
 * pauses or resumes the StoryDialog's progress view. Every other override reads kind and returns
 * without effect. target is cast to the class its kind implies on each call that uses it, so a
 * mismatched pair fails with ClassCastException at that first event, not in the constructor.
 */
package app.ui;

import java.util.List;

import l0.C_2;
import l0.E_2;
import l0.H_2;
import l0.I_2;
import l0.J_2;
import l0.K;
import l0.L_2;
import l0.M_2;
import l0.X_2;
import l0.Z_2;
import l0.c0_2;
import l0.z_2;

import prisavan.msgatiplus.Main_App.VideoPlay;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;
import app.story.StoryDialog;

public final class PlayerEventListener implements L_2 {

    // 0: VideoPlay, 1: Store_Full_Notifi, otherwise: StoryDialog
    public final int kind;
    /**
     * Cast on use to VideoPlay, Store_Full_Notifi or StoryDialog according to kind; nothing checks
     * that the two agree.
     */
    public final Object target;

    public PlayerEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This and the other override bodies that only read kind do nothing for any kind. They exist
     * so the class satisfies L_2, and behaviour for one kind can be added by switching on kind as
     * y does.
     */
    @Override
    public final void A(c0_2 tracks) {
        int i = this.kind;
    }

    @Override
    public final void B(boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void C(H_2 state) {
        int i = this.kind;
    }

    @Override
    public final void D(int width, int height) {
        int i = this.kind;
    }

    @Override
    public final void E(C_2 deviceInfo) {
        int i = this.kind;
    }

    @Override
    public final void F(I_2 metadata) {
        int i = this.kind;
    }

    @Override
    public final void G(Z_2 videoSize) {
        int i = this.kind;
    }

    @Override
    public final void I(int reason, M_2 oldPosition, M_2 newPosition) {
        int i = this.kind;
    }

    @Override
    public final void J(X_2 track) {
        int i = this.kind;
    }

    @Override
    public final void K(boolean isPlaying) {
        // Kinds 0 and 1 ignore this event, so only StoryDialog targets are cast here.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                StoryDialog storyDialog = (StoryDialog) this.target;
                // When playback stops, progress pauses at once, whatever the player's other state.
                if (!isPlaying) {
                    storyDialog.progressView.pause();
                    break;
                }
                // Resuming also needs player.Q() to give 3, the same value that makes y resume. If
                // play starts while Q() gives something else, progress stays paused until y(3)
                // resumes it.
                if (storyDialog.player.Q() == 3) {
                    storyDialog.progressView.resume();
                }
                break;
        }
    }

    @Override
    public final void b(int value) {
        int i = this.kind;
    }

    @Override
    public final void e(H_2 state) {
        int i = this.kind;
    }

    @Override
    public final void g(int value) {
        int i = this.kind;
    }

    @Override
    public final void i(int value) {
        int i = this.kind;
    }

    @Override
    public final void j(J_2 info) {
        int i = this.kind;
    }

    @Override
    public final void o(K error) {
        int i = this.kind;
    }

    @Override
    public final void p(boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void r() {
        int i = this.kind;
    }

    @Override
    public final void s(boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void t(List list) {
        int i = this.kind;
    }

    @Override
    public final void u(E_2 data) {
        int i = this.kind;
    }

    @Override
    public final void v(int reason, boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void w(int reason, boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void x(z_2 mediaItem, int reason) {
        int i = this.kind;
    }

    @Override
    public final void y(int playbackState) {
        // The same int leads to different UI per kind. 2 and 3 are the only values acted on, and
        // any other value leaves every view as it was.
        switch (this.kind) {
            case 0:
                VideoPlay play = (VideoPlay) this.target;
                // A progressBar setVisibility of 0 is View.VISIBLE and 8 is View.GONE: 2 shows the
                // bar and 3 hides it.
                if (playbackState == 2) {
                    play.progressBar.setVisibility(0);
                    break;
                } else if (playbackState == 3) {
                    play.progressBar.setVisibility(8);
                    break;
                }
                break;
            case 1:
                // Kind 1 reacts only to 3, resuming progressView and hiding loadingBar. A 2 here
                // neither shows the bar nor pauses progress.
                if (playbackState == 3) {
                    Store_Full_Notifi notifi = (Store_Full_Notifi) this.target;
                    notifi.progressView.resume();
                    notifi.loadingBar.setVisibility(8);
                    break;
                }
                break;
            default:
                StoryDialog dialog = (StoryDialog) this.target;
                // For StoryDialog, 2 shows loadingBar and pauses progressView, and 3 undoes both.
                // For example y(2) then y(3) leaves the bar GONE and progress running, so progress
                // does not advance while the bar is up.
                if (playbackState == 2) {
                    dialog.loadingBar.setVisibility(0);
                    dialog.progressView.pause();
                    break;
                } else if (playbackState == 3) {
                    dialog.progressView.resume();
                    dialog.loadingBar.setVisibility(8);
                    break;
                }
                break;
        }
    }

    @Override
    public final void z(n0.c_2 cueGroup) {
        int i = this.kind;
    }

    /**
     * The private helpers from here on all have empty bodies and touch no fields. Giving one a
     * body changes nothing in the callbacks above unless a callback is made to call it.
     */
    private final void setRepeatModeInternal(int repeatMode) {}

    private final void setShuffleModeInternal(boolean shuffleModeEnabled) {}

    private final void setPlayWhenReadyInternal(boolean playWhenReady) {}

    private final void setLoadingInternal(boolean isLoading) {}

    private final void setPlayingInternal(boolean isPlaying) {}

    private final void setMutedInternal(boolean muted) {}

    private final void setSkipSilenceInternal(boolean skipSilence) {}

    private final void handlePlayerErrorInternal(K error) {}

    private final void updateSizeInternal(int width, int height) {}

    private final void updateBufferedInternal(int position, int duration) {}

    private final void updateSeekInternal(int position, int duration) {}

    private final void updateStateInternal(int state) {}

    private final void handleLegacyError(K error) {}

    private final void updateSeekTypeInternal(int seekType) {}

    private final void setVideoEnabledInternal(boolean enabled) {}

    private final void updateTimelineInternal(int timeline) {}

    private final void setCapturingInternal(boolean capturing) {}

    private final void updateTrackInternal(X_2 track) {}

    private final void setTextEnabledInternal(boolean enabled) {}

    private final void updateTextTrackInternal(X_2 track) {}

    private final void setAudioEnabledInternal(boolean enabled) {}

    private final void updateAudioTrackInternal(X_2 track) {}

    private final void setDeviceMutedInternal(boolean muted) {}

    private final void updateVideoSizeInternal(Z_2 size) {}

    private final void updateMetadataInternal(z_2 mediaItem, int reason) {}

    private final void updateSurfaceSizeInternal(Z_2 size) {}

    private final void updateRenderedInternal(z_2 mediaItem, int reason) {}

    private final void updateFrameInternal(Z_2 size) {}

    private final void updateTransitionInternal(z_2 mediaItem, int reason) {}

    private final void updateCueGroupInternal(c0_2 tracks) {}

    private final void updateDeviceInfoInternal(C_2 deviceInfo) {}

    private final void updateTracksInternal(c0_2 tracks) {}

    private final void updateDeviceVolumeInternal(C_2 deviceInfo) {}

    private final void updateAvailableCommandsInternal(c0_2 tracks) {}

    private final void updatePlaybackParamsInternal(C_2 deviceInfo) {}

    private final void updateMediaItemInternal(E_2 data) {}

    private final void updatePlaylistInternal(E_2 data) {}

    private final void updateItemDataInternal(E_2 data) {}

    private final void updatePlaybackStateInternal(J_2 info) {}

    private final void updatePlayWhenReadyInternal(int reason, boolean playWhenReady) {}

    private final void updateIsPlayingInternal(int reason, boolean isPlaying) {}

    private final void updateErrorInternal(J_2 info) {}

    private final void updateLoadingInternal(int reason, boolean isLoading) {}

    private final void updateSessionInternal(J_2 info) {}

    private final void updateMediaMetadataInternal(I_2 metadata) {}

    private final void updateStreamInternal(I_2 metadata) {}

    private final void updateSubtitlesInternal(List subtitles) {}

    private final void updatePlaybackPositionInternal(I_2 metadata) {}

    private final void updateVolumeInternal(int volume) {}

    private final void updateCueListInternal(n0.c_2 cueGroup) {}

    private final void updateRepeatInternal(int repeatMode) {}

    private final void updateShuffleInternal(int shuffleMode) {}

    private final void updateTrackSelectionInternal(H_2 state) {}

    private final void updateTrackGroupsInternal(List groups) {}

    private final void updateErrorCodeInternal(H_2 state) {}

    private final void updateDurationInternal(n0.c_2 cueGroup) {}

    private final void updateBufferInternal(H_2 state) {}

    private final void updateMetadataListInternal(List metadataList) {}

    private final void updateSeekStateInternal(H_2 state) {}

    private final void updateBitrateInternal(n0.c_2 cueGroup) {}

    private final void updateLiveStateInternal(H_2 state) {}

    private final void updatePlayerStateInternal(H_2 state) {}

    private final void updateDeviceStateInternal(int state, boolean enabled) {}

    private final void updateCameraInternal(K error) {}

    private final void updateSpeedInternal(int speed, boolean enabled) {}

    private final void updatePitchInternal(int pitch, boolean enabled) {}

    private final void updatePositionInternal(int reason, M_2 oldPosition, M_2 newPosition) {}

    private final void updateTimelineStateInternal(int reason, M_2 oldPosition, M_2 newPosition) {}

    private final void updateSessionStateInternal(int reason, M_2 oldPosition, M_2 newPosition) {}

    /**
     * These take no arguments and, like the rest, have no effect.
     */
    private final void resetOverlayInternal() {}

    private final void resetSurfaceInternal() {}

    private final void resetTracksInternal() {}

    private final void updateAudioSessionInternal(int audioSessionId) {}

    private final void updateVideoStateInternal(int videoState) {}
}
