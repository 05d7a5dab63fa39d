// Stand-in for the Firebase Messaging FirebaseMessaging: getToken answers the token set by -Dfcm.token
// (default below); topic subscribe and unsubscribe complete at once and are recorded in topics.
package com.google.firebase.messaging;

import V3.q_2;
import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public final Context b = ActivityThread.currentApplication();

    public static FirebaseMessaging c() {
        return instance;
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    // getToken
    public q_2 e() {
        return q_2.forResult(System.getProperty("fcm.token", "stand-in-fcm-token"));
    }

    // subscribeToTopic
    public q_2 h(String topic) {
        topics.add(topic);
        Log.i("FirebaseMessaging", "subscribed to " + topic);
        return q_2.forResult(null);
    }

    // unsubscribeFromTopic
    public q_2 k(String topic) {
        topics.remove(topic);
        Log.i("FirebaseMessaging", "unsubscribed from " + topic);
        return q_2.forResult(null);
    }

    // schedule a sync task after a delay
    public static void b(Runnable task, long delaySeconds) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000);
    }
}
