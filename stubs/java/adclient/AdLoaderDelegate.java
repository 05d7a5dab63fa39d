// Stand-in for the Mobile Ads remote AdLoader builder.
package adclient;

import android.os.RemoteException;

public class AdLoaderDelegate {
    public void addNativeAdListener(Object listener) throws RemoteException {}

    public Object getInnerLoader() throws RemoteException {
        return new EmptyAdListener();
    }
}
