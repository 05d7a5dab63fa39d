package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import V3.d_2;
import V3.q_2;

/**
 * Told when the "msgatiplus" topic subscription ends: on success the "topic_msgatiplus" flag that
 * the caller reset is set again.
 */
public final class TopicSubscribeListener implements d_2 {
    public final SharedPreferences preferences;
    public final int kind;
    public final Context context;

    public TopicSubscribeListener(SharedPreferences preferences, int kind, Context context) {
        this.preferences = preferences;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void x(q_2 task) {
        if (task.isSuccessful()) {
            preferences.edit().putBoolean("topic_msgatiplus", true).apply();
        }
    }
}
