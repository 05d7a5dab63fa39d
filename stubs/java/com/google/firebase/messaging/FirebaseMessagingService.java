// Stand-in for the Firebase Messaging FirebaseMessagingService: the platform's messaging intent
// (action com.google.firebase.MESSAGING_EVENT, extras "from" and the data) reaches c(message) on a background
// thread, as a real push would; action com.google.firebase.messaging.NEW_TOKEN with extra "token" reaches d(token).
// Runs and tests start the declared service with such an intent, or call handleIntent directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import push.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    // onMessageReceived
    public void c(PushMessage message) {}

    // onNewToken
    public void d(String token) {}

    public void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            d(intent.getStringExtra("token"));
        } else {
            c(new PushMessage(intent.getExtras()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            EXECUTOR.execute(() -> {
                handleIntent(intent);
                stopSelf(startId);
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
