/*
 * Routes the results of many unrelated callbacks through one class. The int type chosen at
 * construction selects a branch in onResponse, onFailure and get, and target holds the object each
 * branch casts to and updates. The branches cover several kinds of work: showing server replies on
 * activities, caching a fragment's posts in a Room database, completing pending calls and resuming
 * suspended continuations. The other interface methods ignore type and cast target directly, so
 * callers must pair the type, the target and the callback they register. The type-only constructor
 * builds a default target that interleaveRandom, saveAdapterExtras or a shared list uses.
 */
package app.data;

import retrofit2.Call;
import http.CallBridge;
import http.PendingCall;
import retrofit2.Response;
import retrofit2.Callback;

import consent.ump.ConsentManager;
import consent.ump.ConsentSession;
import consent.ump.SimpleCallback;
import consent.ump.ValueSupplier;

import app.broadcast.DownloadResultListener;
import app.broadcast.EventLogger;
import app.broadcast.MeasurementClient;
import app.broadcast.MeasurementEventListener;
import app.broadcast.MeasurementService;

import app.chat.handlers.ContactUsSubmitListener;
import app.chat.handlers.MainUserActionListener;
import app.chat.handlers.SubmitClickListener;

import ads.AdRequestParams;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prisavan.msgatiplus.Ads_New.Ad_Listener_Plus;
import prisavan.msgatiplus.Ads_New.ConsentGatheringAdapter;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Login.Loginuser;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.SendMessages;
import prisavan.msgatiplus.User_Section.UserByUser;

import app.adapter.DispatchListener;
import app.callbacks.CategoryPostsFragment;
import app.db.migration.ListAdapterHelper;
import app.messages.MessageDao;
import app.messages.RequestInsertionAdapter;
import app.ui.ClickHandler;
import app.list.ActionClickListener;
import app.useradapter.PopupMenuItemListener;
import app.useradapter.UserItemClickListener;
import api.ApiError;
import appset.AppSetClient;
import jobs.Resumable;
import consentform.FormDismissListener;
import consentform.FormError;
import input.MentionTextListener;
import checks.Checks;
import mention.MentionListener;
import mention.MentionModel;
import snackbar.SnackbarHelper;
import files.FileUtils;
import taskutil.TaskFactory;
import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;

import text.Strings;

public class CallbackDispatcher implements Callback, MentionTextListener, TaskContinuation, ValueSupplier,
        FormDismissListener, SimpleCallback, DownloadResultListener, MeasurementEventListener, app.mention.MentionTextListener,
        MentionListener, TaskCompleteListener, Ad_Listener_Plus {

    /**
     * Read by onResponse, onFailure and get to pick a branch; the other callback methods never
     * read it.
     */
    public final int type;
    /**
     * Each branch casts this to the class it expects, so a target that doesn't match the type
     * throws ClassCastException when the callback fires, not at construction.
     */
    public Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 10 leaves target null, 13 stores a six-element mark array, 14 stores ad request
     * parameters, and every other type gets an empty CopyOnWriteArrayList.
     */
    public CallbackDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 10:
                break;
            case 13:
                // interleaveRandom reads this array and inserts one randomly chosen element after
                // each group of three characters.
                String[] arrayOfString = new String[6];
                arrayOfString[0] = "ً";
                arrayOfString[1] = "َ";
                arrayOfString[2] = "ـ";
                arrayOfString[3] = "ْ";
                arrayOfString[4] = "ۧ";
                arrayOfString[5] = "ٌ ٌٌٌٌ";
                this.target = arrayOfString;
                break;
            case 14:
                // saveAdapterExtras removes this same id again when the extras ask for it.
                this.target = new AdRequestParams();
                ((AdRequestParams) this.target).testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            default:
                this.target = new CopyOnWriteArrayList<>();
                break;
        }
    }

    /**
     * requireNonNull throws at construction, so a null logger fails here and not on the first
     * event.
     */
    public CallbackDispatcher(EventLogger logger) {
        this.type = 16;
        Objects.requireNonNull(logger);
        this.target = logger;
    }

    public CallbackDispatcher(WorkDatabase_Impl target) {
        this.type = 0;
        this.target = target;
        new RequestInsertionAdapter(target, 5);
    }


    /**
     * Most branches cast the body to Comment, and branch 6 casts it to List. A body of any other
     * class throws ClassCastException.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {

            // When the reply is approved, the like count drops by one (5 becomes 4), the status
            // resets to 0 and the like UI is redrawn. A null or unapproved body changes nothing.
            case 21: {
                if (response.body() != null) {
                    Comment comment = (Comment) response.body();

                    if (comment.approved) {
                        FullMessgUser userActivity = (FullMessgUser) this.target;
                        Post pin = userActivity.userInfo;
                        pin.setLikeCount(pin.getLikeCount() - 1);
                        userActivity.userInfo.setStatus(0);
                        userActivity.updateLikeUi(userActivity.userInfo);

                    }
                }
                break;
            }
            // On success with an approved reply, the message is shown and the contact activity
            // finishes. Every other outcome shows the message when there is one and restores the
            // form, hiding the progress bar so the user can submit again.
            case 18:
                if (response.isSuccessful() && response.body() != null) {
                    Comment comment = (Comment) response.body();
                    if (comment.approved) {
                        Toast.makeText(((ContactUsSubmitListener) this.target).contactUs, comment.commentText, Toast.LENGTH_SHORT).show();
                        ((ContactUsSubmitListener) this.target).contactUs.finish();

                    } else {
                        if (response.body() != null) {
                            Toast.makeText(((ContactUsSubmitListener) this.target).contactUs, ((Comment) response.body()).commentText, Toast.LENGTH_SHORT).show();
                        }
                        ((ContactUsSubmitListener) this.target).formLayout.setVisibility(View.VISIBLE);
                        ((ContactUsSubmitListener) this.target).progressBar.setVisibility(View.GONE);
                    }
                } else if (response.body() != null) {
                    Toast.makeText(((ContactUsSubmitListener) this.target).contactUs, ((Comment) response.body()).commentText, Toast.LENGTH_SHORT).show();
                    ((ContactUsSubmitListener) this.target).formLayout.setVisibility(View.VISIBLE);
                    ((ContactUsSubmitListener) this.target).progressBar.setVisibility(View.GONE);
                } else {
                    ((ContactUsSubmitListener) this.target).formLayout.setVisibility(View.VISIBLE);
                    ((ContactUsSubmitListener) this.target).progressBar.setVisibility(View.GONE);
                }



                break;
            // Hands the raw response to CallBridge, which completes the waiting PendingCall.
            case 1: {
                CallBridge.complete((PendingCall) this.target, response);
                break;
            }

            // checkNotNull throws before the continuation is resumed if call is null; otherwise
            // the continuation receives the whole Response.
            case 2:
                Checks.checkNotNull(call, "call");
                ((Resumable) this.target).resumeWith(response);
                break;


            // Needs a non-empty successful list and an attached activity. It then records the day,
            // stores the list, reloads the section from the database, shows a one-time dialog and
            // stops the refresh spinner. Any other case with an attached activity shows the cached
            // rows instead.
            case 6: {


                List postsItem = (List) response.body();
                CategoryPostsFragment fragment = (CategoryPostsFragment) this.target;
                if (postsItem != null && !postsItem.isEmpty() && response.isSuccessful() && fragment.getActivity() != null) {
                    // "dd" yields the day of the month as two digits, so "07" parses to 7 and is
                    // saved under "timeday".
                    SimpleDateFormat ft = new SimpleDateFormat("dd");
                    String date = ft.format(new Date());

                    int day = Integer.parseInt(date);
                    fragment.getActivity().getSharedPreferences("all", Context.MODE_PRIVATE).edit().putInt("timeday", day).apply();

                    MessageDao dao = ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao();

                    RoomDatabase __db = dao.database;
                    // The bulk insert runs in one transaction. If insertList throws before
                    // setTransactionSuccessful, endTransaction in finally rolls every inserted row
                    // back.
                    __db.beginTransaction();
                    try {
                        FileUtils.insertList(dao, postsItem);
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }


                    // The adapter is filled from the database, not from the response, so it shows
                    // the stored rows that match this category's title and attempts value.
                    ArrayList storedPosts = ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao().getMessagesForSection(fragment.category.getTitle(), fragment.category.getAttempts());// Fetch the stored items from database
                    // addAll appends, so items already in postItems stay in the list.
                    fragment.postItems.addAll(storedPosts);
                    fragment.postAdapter.items = fragment.postItems;
                    fragment.postAdapter.notifyDataSetChanged();

                    // A stored 0 means the dialog has not been shown. The flag is set to 1 right
                    // after show, so later loads skip it while the preference keeps that value.
                    if (fragment.getActivity().getSharedPreferences("all", Context.MODE_PRIVATE).getInt("alabrag_log", 0) == 0 && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        Dialog exit = new Dialog(fragment.getActivity());
                        exit.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        exit.setContentView(R.layout.youtube_url);

                        TextView youtube = exit.findViewById(R.id.youtub);
                        TextView skip = (TextView) exit.findViewById(R.id.skip);
                        // The YouTube button gets a listener that holds this dispatcher and the
                        // dialog; the skip button gets one that holds only the dialog.
                        youtube.setOnClickListener(new ActionClickListener(this,3, exit));


                        skip.setOnClickListener(new ClickHandler(3, exit));


                        exit.show();
                        fragment.getActivity().getSharedPreferences("all", Context.MODE_PRIVATE).edit().putInt("alabrag_log", 1).apply();
                    }

                    if (fragment.refreshLayout.K) {
                        fragment.refreshLayout.setRefreshing(false);
                    }
                } else if (fragment.getActivity() != null) {
                    // Reached for a failed, empty or null response; the fragment shows whatever
                    // rows are already cached for its section.
                    MessageDao postDao = ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao();
                    ArrayList storedItems = postDao.getMessagesForSection(fragment.category.getTitle(), fragment.category.getAttempts());
                    fragment.showPosts(storedItems);
                }

                break;
            }

            // Handles every type without its own case. The target must be a PopupMenuItemListener
            // whose listener is a UserItemClickListener. The reply text is toasted whether or not
            // it was approved, and only when the parent view still has a context.
            default:
                if (response.body() != null) {
                    Comment model = (Comment) response.body();
                    if (((UserItemClickListener) ((PopupMenuItemListener) this.target).listener).parent.getContext() != null) {
                        if (model.approved) {
                            Toast.makeText(((UserItemClickListener) ((PopupMenuItemListener) this.target).listener).parent.getContext(), model.commentText, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(((UserItemClickListener) ((PopupMenuItemListener) this.target).listener).parent.getContext(), model.commentText, Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                break;

            // The branch does nothing if the activity is finishing. An approved reply with userId
            // 0 shows the border icon, any other approved userId shows the red favorite icon, and
            // an unapproved reply only shows a red snackbar.
            case 26: {
                if (response.body() != null) {
                    Comment comment = (Comment) response.body();
                    if (!((UserByUser) this.target).isFinishing()) {
                        if (comment.approved) {
                            if (comment.userId == 0) {
                                SnackbarHelper cus = SnackbarHelper.make(((UserByUser) this.target).contentFrame, comment.commentText, Snackbar.LENGTH_SHORT);
                                cus.setBackgroundColor(((UserByUser) this.target).getResources().getColor(R.color.proDashTitle));
                                cus.show();
                                ((UserByUser) this.target).settingsButton.setImageResource(R.drawable.ic_baseline_favorite_border_toolbar);

                            } else {
                                SnackbarHelper cus = SnackbarHelper.make(((UserByUser) this.target).contentFrame, comment.commentText, Snackbar.LENGTH_SHORT);
                                cus.setBackgroundColor(((UserByUser) this.target).getResources().getColor(R.color.proDashTitle));
                                cus.show();
                                ((UserByUser) this.target).settingsButton.setImageResource(R.drawable.favorite_red_icon);
                            }
                        } else {
                            SnackbarHelper cus = SnackbarHelper.make(((UserByUser) this.target).contentFrame, comment.commentText, Snackbar.LENGTH_SHORT);
                            cus.setBackgroundColor(Color.RED);
                            cus.show();
                        }
                    }
                }
                break;
            }

            // Whatever the result, the input is re-enabled and refreshCall cleared. Only an
            // approved successful reply also empties the text and dismisses the snackbar with code
            // 3.
            case 23:
                Hash_Tag notityWindow = (Hash_Tag) ((SubmitClickListener) this.target).target;
                if (notityWindow != null && !notityWindow.isFinishing()) {
                    if (notityWindow != null && !notityWindow.isFinishing()) {
                        notityWindow.mentionTextView.setEnabled(true);
                        notityWindow.refreshCall = null;
                        if (response.body() != null && response.isSuccessful()) {
                            Comment body = (Comment) response.body();

                            if (body.approved) {
                                notityWindow.mentionTextView.setEnabled(true);
                                notityWindow.mentionTextView.setText("");
                                notityWindow.snackbar.dismiss(3);
                                notityWindow.refreshCall = null;
                            }
                        }
                    }
                }
                break;
            // Same steps as branch 23, applied to the mention input of a UserByUser window.
            case 27:
                UserByUser window = (UserByUser) ((SubmitClickListener) this.target).target;
                if (window != null && !window.isFinishing()) {
                    if (window != null && !window.isFinishing()) {
                        window.mentionInput.setEnabled(true);
                        window.refreshCall = null;
                        if (response.body() != null && response.isSuccessful()) {
                            Comment body = (Comment) response.body();
                            if (body.approved) {
                                window.mentionInput.setEnabled(true);
                                window.mentionInput.setText("");
                                window.snackbar.dismiss(3);
                                window.refreshCall = null;
                            }
                        }
                    }
                }
                break;
            // Like branch 23 but for Fivert_User, and refreshCall is not touched.
            case 25: {
                Fivert_User favourites = (Fivert_User) ((SubmitClickListener) this.target).target;
                if (!favourites.isFinishing()) {
                    favourites.mentionInput.setEnabled(true);
                    if (response.body() != null && response.isSuccessful() && ((Comment) response.body()).approved) {
                        favourites.mentionInput.setText("");
                        favourites.snackbar.dismiss(3);
                    }
                }
                break;
            }


            // Every outcome calls stopForeground(false), which takes the service out of the
            // foreground state and leaves its notification in place.
            case 11: {
                MyFCMService fcm = (MyFCMService) this.target;
                if (response.body() != null) {
                    Comment comment = (Comment) response.body();

                    if (comment.approved) {
                        fcm.stopForeground(false);

                    } else {
                        fcm.stopForeground(false);
                    }
                } else {
                    fcm.stopForeground(false);
                }


                break;

            }

        }

    }

    /**
     * Each branch undoes the waiting state of its onResponse twin or reports the error. Branch 21
     * ignores failures.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.type) {

            case 21: {
                break;
            }
            case 18:
                ((ContactUsSubmitListener) this.target).formLayout.setVisibility(View.VISIBLE);
                ((ContactUsSubmitListener) this.target).progressBar.setVisibility(View.GONE);
                break;
            case 1: {
                CallBridge.fail((PendingCall) this.target, throwable);
                break;
            }
            case 2:
                Checks.checkNotNull(call, "call");
                // The continuation is resumed with the value c2_2.c returns for the throwable, so
                // the failure reaches the suspended caller and is not thrown here.
                Object kotlinNothingValueException = c2_2.c(throwable);
                ((Resumable) this.target).resumeWith(kotlinNothingValueException);
                break;

            // Re-enables input, turns the snackbar red, clears refreshCall and toasts the generic
            // failure string, unless the activity is finishing.
            case 23: {
                Hash_Tag notityWindow = (Hash_Tag) ((SubmitClickListener) this.target).target;

                if (notityWindow != null && !notityWindow.isFinishing()) {
                    notityWindow.mentionTextView.setEnabled(true);
                    notityWindow.snackbar.setBackgroundColor(Color.RED);
                    notityWindow.refreshCall = null;
                    Toast.makeText(notityWindow, notityWindow.getResources().getString(R.string.ImageNotifyDialogOnFailure), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // The snackbar appends throwable.toString() to the load-error text and stays up for
            // the long duration.
            case 26: {
                if (!((UserByUser) this.target).isFinishing()) {

                    SnackbarHelper cus = SnackbarHelper.make(((UserByUser) this.target).contentFrame, ((UserByUser) this.target).getString(R.string.User_ToastLoadError) + throwable.toString()
                            , Snackbar.LENGTH_LONG);

                    cus.setBackgroundColor(Color.RED);
                    cus.show();
                }


                break;
            }
            case 27: {
                UserByUser window = (UserByUser) ((SubmitClickListener) this.target).target;


                if (window != null && !window.isFinishing()) {
                    window.mentionInput.setEnabled(true);

                    window.snackbar.setBackgroundColor(Color.RED);
                    window.refreshCall = null;

                    Toast.makeText(window, window.getResources().getString(R.string.ImageNotifyDialogOnFailure), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 25: {
                Fivert_User favourites = (Fivert_User) ((SubmitClickListener) this.target).target;
                if (!favourites.isFinishing()) {
                    favourites.mentionInput.setEnabled(true);
                    favourites.snackbar.setBackgroundColor(Color.RED);
                    Toast.makeText(favourites, favourites.getResources().getString(R.string.ImageNotifyDialogOnFailure), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // The fragment falls back to cached rows and stops the spinner, but only while its
            // activity is alive.
            case 6:

                CategoryPostsFragment fragment = (CategoryPostsFragment) this.target;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    MessageDao dao = ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao();
                    ArrayList storedPosts = dao.getMessagesForSection(fragment.category.getTitle(), fragment.category.getAttempts());// Fetch the stored items from database
                    fragment.showPosts(storedPosts);
                    if (fragment.refreshLayout.K) {
                        fragment.refreshLayout.setRefreshing(false);
                    }
                }
                break;
            // The service also leaves the foreground on failure, so it does so whatever the
            // network outcome.
            case 11: {
                throwable.fillInStackTrace();
                MyFCMService fcm = (MyFCMService) this.target;
                fcm.stopForeground(false);
                break;
            }
            // Toasts the generic load-error string through the same listener chain as the default
            // branch of onResponse.
            default:
                if (((UserItemClickListener) ((PopupMenuItemListener) this.target).listener).parent.getContext() != null) {
                    Toast.makeText(((UserItemClickListener) ((PopupMenuItemListener) this.target).listener).parent.getContext(), ((UserItemClickListener) ((PopupMenuItemListener) this.target).listener).parent.getContext().getString(R.string.User_ToastLoadError), Toast.LENGTH_SHORT).show();
                }
                break;

        }


    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null or empty origin logs an "_err" event under
     * origin "auto", stamped with the current wall-clock time. Any non-empty origin throws
     * IllegalStateException.
     */
    @Override
    public void onEvent(String origin, String eventName, Bundle params) {
        if (TextUtils.isEmpty(origin)) {
            MeasurementService service = (MeasurementService) ((EventLogger) this.target).host;
            service.clock.getClass();
            ((EventLogger) this.target).logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
            return;
        }
        ((EventLogger) this.target).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * Input of one character or fewer is ignored, so "a" does nothing and "ab" shows suggestions.
     * The suggestion manager is created on first use, kept on the activity and reused.
     */
    @Override
    public void onTextChanged(CharSequence charSequence) {
        if (charSequence.length() > 1) {
            Fivert_User mentionMessage = (Fivert_User) this.target;
            if (mentionMessage.loadingDialog == null) {
                mentionMessage.loadingDialog = new ConsentManager(mentionMessage, mentionMessage.mentionInput, new DispatchListener(17, this));
            }
            mentionMessage.filterText = String.valueOf(charSequence);
            Account_Status equalsInstance = Account_Status.getProfile_settings(mentionMessage);

            mentionMessage.loadingDialog.showSuggestions(equalsInstance, mentionMessage.filterText);
        }
    }

    /**
     * Needs a type-14 instance. The extras are stored under AdMobAdapter's class name.
     * Bundle.getBoolean returns false for a missing key, so the test device id is removed only
     * when "_emulatorLiveAds" is explicitly true.
     */
    public void saveAdapterExtras(Bundle extras) {
        AdRequestParams requestParams = (AdRequestParams) this.target;
        requestParams.getClass();
        String str = AdMobAdapter.class.getName();
        requestParams.networkExtras.putBundle(str, extras);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds"))
            requestParams.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    @Override
    public void onRefreshDone() {

        ((NewMessage) this.target).swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAction() {
        com.bumptech.glide.e_2.d((FullMessagUsernotify) this.target);

    }

    /**
     * Type 7 builds a new ConsentSession from the manager's context on each call. Every other type
     * returns target itself.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 7:
                return new ConsentSession((ConsentManager) ((ConsentManager) this.target).context);
            default:
                return this.target;
        }
    }

    @Override
    public void onMentionSelected(MentionModel mention) {
        MultiCallback mentionInputHandler = (MultiCallback) this.target;

        String mentionInputText = ((FullMessgUser) mentionInputHandler.second).commentEdit.getText().toString();
        ((FullMessgUser) mentionInputHandler.second).items.add(mention);
        ((FullMessgUser) mentionInputHandler.second).commentEdit.setText(mentionInputText.replaceAll(Strings.concat(new StringBuilder(), Pattern.quote(String.valueOf(((FullMessgUser) mentionInputHandler.second).pendingText)), "\\b"), Matcher.quoteReplacement(mention.getLabel() + " ")));
        ((FullMessgUser) mentionInputHandler.second).commentEdit.setSelection(((FullMessgUser) mentionInputHandler.second).commentEdit.getText().toString().length());
    }

    @Override
    public void onDismissed(FormError consentInformation) {
        ((ConsentGatheringAdapter) this.target).a(consentInformation);
    }


    /**
     * The task's outcome is ignored. finishAffinity closes the current activity and the ones below
     * it in its affinity, then the login screen is started.
     */
    @Override
    public void onComplete(PendingTask result) {
        MainUserActionListener mainUserActionListener = (MainUserActionListener) this.target;
        mainUserActionListener.activity.finishAffinity();
        mainUserActionListener.activity.startActivity(new Intent(mainUserActionListener.activity, Loginuser.class));
    }

    /**
     * Passes every argument unchanged to the client's download handler.
     */
    @Override
    public void onResult(String method, int status, IOException ioException, byte[] data, Map map) {

        ((MeasurementClient) this.target).onDownloadResult(method, status, ioException, data, map);
    }

    /**
     * Succeeded or canceled tasks pass through. An ApiError code of 43000 or 15 becomes a failed
     * task with a fixed message, while codes 43001 to 43003 and 17 retry through the fallback
     * client. Any other failure returns the original task.
     */
    @Override
    public Object then(PendingTask task) {
        AppSetIdRequest switchYourAccount = (AppSetIdRequest) this.target;
        if (task.isSuccessful() || task.canceled) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiError) {
            ApiError apiError = (ApiError) exception;
            if (apiError.status.code == 43000) {
                return TaskFactory.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (apiError.status.code == 15) {
                return TaskFactory.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            if (apiError.status.code == 43001 || apiError.status.code == 43002 || apiError.status.code == 43003 || apiError.status.code == 17) {
                return ((AppSetClient) switchYourAccount.fallbackClient).fetchId();
            }
        }
        return task;
    }

    private void ignoreError(Call call, Throwable throwable) {

    }

    /**
     * Needs a type-13 instance and throws NullPointerException on null text. Every character is
     * copied, and one mark follows each third character, so "abcdef" gives "abc", a mark, "def"
     * and a mark. Empty text skips the loop and returns null.
     */
    public String interleaveRandom(String text) {
        text.getClass();
        String newText = null;
        int count = 0;
        int k;


        for (int i = 0, n = text.length(); i < n; i = k) {
            k = i + 1;
            String ch = text.substring(i, k);
            // Every third character is followed by a random mark taken from the array.
            if (count == 2) {
                StringBuilder symbols = Strings.builder(newText, ch);
                Random symbol = new Random();
                String[] marks = (String[]) target;
                symbols.append(marks[symbol.nextInt(marks.length)]);
                count = 0;
                newText = symbols.toString();
            } else {
                newText = Strings.pair(newText, ch);
                count++;
            }


        }
        // replaceAll also removes any literal "null" that appears in the input text itself.
        return newText != null ? newText.replaceAll("null", "") : newText;
    }

    /**
     * Error codes 2, 3 and 6 finish the SendMessages activity; every other code leaves it open.
     */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int errorCode) {
        switch (errorCode) {

            case 6:
            case 3:
            case 2:
                ((SendMessages) target).finish();

                break;
        }
    }
}
