// Stand-in for the Firebase Messaging background sync task: nothing to sync.
package sync;

public class MessagingSyncTask implements Runnable {
    public Object messaging = com.google.firebase.messaging.FirebaseMessaging.c();

    public boolean isConnected() {
        return true;
    }

    @Override
    public void run() {}
}
