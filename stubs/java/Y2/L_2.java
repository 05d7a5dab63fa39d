// Stand-in for the Mobile Ads remote interstitial interface (obfuscated Y2.L_2).
package Y2;

import android.os.RemoteException;

public interface L_2 {
    // setFullScreenContentCallback
    void t2(t_2 callback) throws RemoteException;
}
