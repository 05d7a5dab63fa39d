/*
 * Pairs a work spec id with its progress data; the constructor rejects a null for either argument,
 * so a bad value fails at creation.
 */
package app.data;

import checks.Checks;
import payload.ProgressData;

public final class WorkSpecProgress {

    public final String workSpecId;
    public final ProgressData _progress;

    public WorkSpecProgress(String workSpecId, ProgressData progress) {
        Checks.checkNotNull(workSpecId, "workSpecId");
        Checks.checkNotNull(progress, "progress");
        this.workSpecId = workSpecId;
        this._progress = progress;
    }
}
