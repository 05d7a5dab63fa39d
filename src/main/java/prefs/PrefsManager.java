package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import V3.d_2;
import V3.q_2;

import prisavan.msgatiplus.Ads_New.Ad_Listener_Plus;

/**
 * The app's settings store: the "all" preferences, set by getInstance. Built with a kind it
 * is also a small callback: 12-14 follow an interstitial of Fivert, FullinfoMessg and Vip (nothing
 * to do after it), 24 ends the "alabrag" topic subscription.
 */
public class PrefsManager implements Ad_Listener_Plus, d_2 {
    private static PrefsManager instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public final int kind;

    public PrefsManager(int kind) {
        this.kind = kind;
    }

    // Set on every call from the given context, so a new application (as each test has) reads its own file.
    public static PrefsManager getInstance(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("all", 0);
        editor = preferences.edit();
        if (instance == null) {
            instance = new PrefsManager(0);
        }
        return instance;
    }

    public static void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int status) {
    }

    @Override
    public void x(q_2 task) {
        if (kind == 24) {
            Log.d("topic", "alabrag subscribed: " + task.isSuccessful());
        }
    }
}
