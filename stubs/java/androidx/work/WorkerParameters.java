// Stand-in for androidx.work.WorkerParameters: the id and input data a worker is built with.
package androidx.work;

import java.util.UUID;

import O1.h_2;

public final class WorkerParameters {
    public final UUID id;
    public final h_2 inputData;

    public WorkerParameters(UUID id, h_2 inputData) {
        this.id = id;
        this.inputData = inputData;
    }
}
