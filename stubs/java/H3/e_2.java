// Stand-in for androidx.work.OneTimeWorkRequest.Builder (obfuscated H3.e_2): K is the work spec being
// built, R sets the id, z builds the request.
package H3;

import java.util.UUID;

import O1.u_2;
import X1.n_2;

public final class e_2 {
    public final n_2 K;
    public UUID id = UUID.randomUUID();

    public e_2(Class workerClass) {
        K = new n_2(workerClass);
    }

    public e_2 R(UUID id) {
        this.id = id;
        return this;
    }

    public u_2 z() {
        return new u_2(id, K);
    }
}
