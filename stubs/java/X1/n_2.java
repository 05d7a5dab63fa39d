// Stand-in for androidx.work.impl.model.WorkSpec (obfuscated X1.n_2): the worker class, its input data (e)
// and constraints (j).
package X1;

import O1.d_2;
import O1.h_2;

public final class n_2 {
    public final Class workerClass;
    public h_2 e = new h_2(new java.util.HashMap<>());
    public d_2 j;

    public n_2(Class workerClass) {
        this.workerClass = workerClass;
    }
}
