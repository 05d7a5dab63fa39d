/*
 * Wraps a Context so that a request for the "audio" system service is answered by the application
 * context, while every other name goes to the wrapped context.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

public final class AudioContextWrapper extends ContextWrapper {

    public AudioContextWrapper(Context context) {
        super(context);
    }

    @Override
    public final Object getSystemService(String str) {
        if ("audio".equals(str)) {
            return getApplicationContext().getSystemService(str);
        }
        return super.getSystemService(str);
    }

}
