/*
 * A final subclass of I3.a_2 that passes binder, descriptor and code straight to its parent.
 */
package r3;

import android.os.IBinder;

public final class k_2 extends I3.a_2 {

   public k_2(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
