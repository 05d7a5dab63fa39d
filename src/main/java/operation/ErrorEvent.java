package operation;

import app.media.MediaUtils;

// Stand-in for WorkManager's Operation.State.FAILURE and its cause (see Lifecycle for why it is here).
public abstract class ErrorEvent extends MediaUtils {
    public Throwable error;
}
