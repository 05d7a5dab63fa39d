/*
 * Handles the message list returned by NotificationTarget's sync request, using the same steps for
 * every mode. For a non-empty list it records token_sent as true when sentFlag was 0, inserts the
 * messages through the request dao, and leaves the foreground while keeping the notification. A
 * null or empty body, and any failure, leave the foreground and remove the notification. The
 * editor comes from NotificationTarget, so the write goes to that preferences file.
 */
package notifications;

import android.content.SharedPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.db.migration.ListAdapterHelper;

import prisavan.msgatiplus.MyFCMService;

public final class TokenSyncCallback implements Callback {
    /**
     * Copied from NotificationTarget's kind. Both branches below do the same work.
     */
    public final int mode;
    /**
     * 1 means token_sent was already true when the request was made, so the write is skipped.
     */
    public final int sentFlag;
    public final MyFCMService myFCMService;
    public final SharedPreferences.Editor edit;

    public TokenSyncCallback(int sentFlag, SharedPreferences.Editor edit2, MyFCMService myFirebaseMessagingService, int mode) {
        this.mode = mode;
        this.sentFlag = sentFlag;
        edit = edit2;
        myFCMService = myFirebaseMessagingService;
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        int i2 = mode;
        MyFCMService myFirebaseMessagingService;
        if (i2 == 0) {
            List list = (List) response.body();
            myFirebaseMessagingService = myFCMService;
            // A null body counts as empty and goes straight to stopForeground(true).
            boolean isEmpty = list != null ? list.isEmpty() : true;
            if (!isEmpty) {
                if (sentFlag == 0) {
                    // The token is marked sent only after the server returns at least one message.
                    edit.putBoolean("token_sent", true).apply();
                }
                if (list != null && list.size() > 0) {
                    ListAdapterHelper.getInstance(myFirebaseMessagingService).getRequestDao().insertAll(list);
                    // false keeps the notification shown after leaving the foreground.
                    myFirebaseMessagingService.stopForeground(false);
                    return;
                } else if (list == null) {
                    myFirebaseMessagingService.stopForeground(true);
                    return;
                }
            }
            myFirebaseMessagingService.stopForeground(true);
            return;
        }
        List list2 = (List) response.body();
        myFirebaseMessagingService = myFCMService;
        boolean isEmpty2 = list2 != null ? list2.isEmpty() : true;
        if (!isEmpty2) {
            if (sentFlag == 0) {
                edit.putBoolean("token_sent", true).apply();
            }
            if (list2 != null && list2.size() > 0) {
                ListAdapterHelper.getInstance(myFirebaseMessagingService).getRequestDao().insertAll(list2);
                myFirebaseMessagingService.stopForeground(false);
                return;
            } else if (list2 == null) {
                myFirebaseMessagingService.stopForeground(true);
                return;
            }
        }
        myFirebaseMessagingService.stopForeground(true);

    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        // Removes the notification but does not stop the service.
        myFCMService.stopForeground(true);

    }
}
