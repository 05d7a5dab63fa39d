package operation;

import app.media.MediaUtils;

// Stand-in for WorkManager's Operation state holder as the decompiled MultiCallback (kind 10)
// names it. It lives beside the sources because that code types the states as app.media.MediaUtils.
public interface Lifecycle {
    MediaUtils INITIAL_STATE = null;
}
