/*
 * Declares a binder interface whose two methods each receive a Status.
 */
package r3;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface j extends IInterface {

   void K0(Status status);

   void N3(Status status);
}
