// Stand-in for the Play services OnCompleteListener (one of its names).
package supply;

import tasks.AdLoadResult;

public interface TaskListener {
    void onAdStatusChanged(AdLoadResult task);
}
