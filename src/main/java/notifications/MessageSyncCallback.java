/*
 * Handles Retrofit responses in one of two modes chosen at construction. Any non-zero mode treats
 * the body as a CategoryResponse. Each category record is upserted into the caty table, and when
 * shouldUpdate is set the returned url is opened in package com.android.vending. Mode 0 treats the
 * body as a list of messages. The list is inserted into the request table in one transaction, then
 * the call is cancelled and the service leaves the foreground and stops itself. On failure only
 * mode 0 acts, and the category mode leaves the service running.
 */
package notifications;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import dao.CatyDao;
import app.messages.MessageDao;
import app.messages.WorkSpecRecord;
import app.db.migration.ListAdapterHelper;
import files.FileUtils;
import category.CategoryResponse;

import prisavan.msgatiplus.Main_App.Database.Data_Base_Impl;
import prisavan.msgatiplus.MyFCMService;

public final class MessageSyncCallback implements Callback {
    /**
     * Zero selects the message-list handling. Any other value selects the category handling.
     */
    public final int mode;
    public final MyFCMService myFCMService;

    public MessageSyncCallback(MyFCMService myFirebaseMessagingService, int i) {
        this.mode = i;
        this.myFCMService = myFirebaseMessagingService;
    }

    private final void ignoreFailure(Call apiCall, Throwable th) {
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        int i = mode;
        MyFCMService myFirebaseMessagingService = myFCMService;
        if (i != 0) {
            CategoryResponse categoriesResponse = (CategoryResponse) response.body();
            if (categoriesResponse != null) {
                boolean shouldUpdate = categoriesResponse.shouldUpdate();
                String url = categoriesResponse.getUrl();
                List<WorkSpecRecord> list = categoriesResponse.getCategories();


                // A null or empty list skips the database work, but the shouldUpdate check below
                // still runs.
                if (list != null && list.size() > 0) {
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        // The category id is read through getAttempts() and used as the idc key
                        // for the lookup and the upsert.
                        int cat_id = list.get(i2).getAttempts();

                        // Look up whether this category is already stored
                        CatyDao categoryDao = ListAdapterHelper.getInstance(myFirebaseMessagingService).getCatyDao();
                        // "limit 0,1" returns at most one row, enough to tell whether the id is
                        // stored.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select idc from caty  where idc=?   limit  0,1", 1);
                        query.bindLong(1, cat_id);
                        RoomDatabase database = (Data_Base_Impl) categoryDao.database;
                        database.assertNotSuspendingTransaction();
                        Cursor cursor = database.query(query, null);
                        int catId;
                        try {
                            // No row yields 0. So a category whose id is itself 0 matches the
                            // default and takes the update path even when it is not stored.
                            catId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                        } finally {
                            cursor.close();
                            query.release();
                        }
                        // Example: an id of 7 with a stored row of idc 7 is updated, while an id
                        // of 8 with no row is inserted.
                        if (catId == cat_id) {
                            ListAdapterHelper.getInstance(myFirebaseMessagingService).getCatyDao().update(list.get(i2));
                        } else {
                            CatyDao insertDao = ListAdapterHelper.getInstance(myFirebaseMessagingService).getCatyDao();
                            WorkSpecRecord category = list.get(i2);
                            RoomDatabase insertDatabase = (Data_Base_Impl) insertDao.database;
                            insertDatabase.assertNotSuspendingTransaction();
                            // Each insert runs in its own transaction. endTransaction in finally
                            // commits only if setTransactionSuccessful was reached, so a failed
                            // insert is rolled back.
                            insertDatabase.beginTransaction();
                            try {
                                insertDao.insertionAdapter.insertAndReturnId(category);
                                insertDatabase.setTransactionSuccessful();
                            } finally {
                                insertDatabase.endTransaction();
                            }
                        }
                    }
                }


                if (shouldUpdate) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).setPackage("com.android.vending");
                    // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    myFirebaseMessagingService.startActivity(intent);
                }

                // The category path returns without stopping the service, whether or not the body
                // was null.
                return;
            }
            return;

        }
        Object body = response.body();
        // A null or empty body skips the insert but still reaches the cancel and stop steps below.
        if (!(body == null || ((List) body).isEmpty())) {
            MessageDao messageDao = ListAdapterHelper.getInstance(myFirebaseMessagingService).getRequestDao();
            RoomDatabase database = messageDao.database;
            database.beginTransaction();
            try {
                // Wrapped in one transaction whose commit depends on insertList returning
                // normally.
                FileUtils.insertList(messageDao, (List) body);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        if (apiCall != null) {
            apiCall.cancel();
        }
        // false keeps the posted notification visible, then stopSelf ends the service.
        myFirebaseMessagingService.stopForeground(false);
        myFirebaseMessagingService.stopSelf();
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        int i = mode;
        MyFCMService myFirebaseMessagingService = myFCMService;
        // Failures in the category mode are ignored and the service keeps running.
        if (i != 0) {
            return;
        }
        myFirebaseMessagingService.stopForeground(false);
        myFirebaseMessagingService.stopSelf();
        if (apiCall != null) {
            apiCall.cancel();
        }
    }
}
