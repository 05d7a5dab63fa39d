package operation;

import app.media.MediaUtils;

// Stand-in for WorkManager's Operation.State.SUCCESS (see Lifecycle for why it is here).
public abstract class StateEvent extends MediaUtils {
}
