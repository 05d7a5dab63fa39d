/*
 * Callback whose single method b() chooses its behaviour from the branch number fixed at
 * construction, so one class can serve two unrelated callers.
 */
package app.media.upload;

import B6.d_2;

import C5.j;

import N5.l_2;

import android.util.Log;

import java.util.concurrent.CancellationException;

public final class CompletionHandler implements l_2 {
    // 0: logs a cancellation cause; any other value: maps the item through m()
    public final int branch;

    public CompletionHandler(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object b(Object value) {
        switch (this.branch) {
            case 0: {
                // A null value skips logging because instanceof is false for null; a value that is
                // not a Throwable fails this cast.
                Throwable cause = (Throwable) value;
                if (cause instanceof CancellationException)
                    Log.e("here", "Cleanup on completion", cause);
                return j.a;
            }
            default: {
                // A null value here fails on the m() call.
                d_2 t = (d_2) value;
                return t.m();
            }
        }
    }
}
