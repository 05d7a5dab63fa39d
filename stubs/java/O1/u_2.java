// Stand-in for androidx.work.OneTimeWorkRequest (obfuscated O1.u_2): an id and the work spec to run.
package O1;

import java.util.UUID;

import X1.n_2;

public final class u_2 {
    public final UUID id;
    public final n_2 spec;

    public u_2(UUID id, n_2 spec) {
        this.id = id;
        this.spec = spec;
    }
}
