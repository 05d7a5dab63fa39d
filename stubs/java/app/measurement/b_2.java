// Stand-in for the Play services sign-in Storage (obfuscated app.measurement.b_2): the signed-in account kept in
// SharedPreferences "com.google.android.gms.signin" ("defaultGoogleSignInAccount" holds its id).
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    private static b_2 instance;

    public final ReentrantLock a = new ReentrantLock();
    public final SharedPreferences b;

    private b_2(Context context) {
        b = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    public static String f(String prefix, String key) {
        return prefix + ":" + key;
    }

    public String d(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }

    // The saved default account, or null.
    public GoogleSignInAccount b() {
        String id = d("defaultGoogleSignInAccount");
        if (id == null) {
            return null;
        }
        String photo = d(f("photo", id));
        // Reads separate email, name and photo entries for the id, whereas the Play services
        // Storage keeps the whole account as JSON under "googleSignInAccount:" plus the id.
        return new GoogleSignInAccount(id, d(f("email", id)), d(f("name", id)), photo != null ? Uri.parse(photo) : null);
    }

    public void save(GoogleSignInAccount account) {
        b.edit().putString("defaultGoogleSignInAccount", account.J).putString(f("email", account.J), account.L)
                .putString(f("name", account.J), account.M)
                .putString(f("photo", account.J), account.N != null ? account.N.toString() : null).apply();
    }

    /**
     * Unlike the Play services Storage, clears without holding lock a.
     */
    public void clear() {
        b.edit().clear().apply();
    }
}
