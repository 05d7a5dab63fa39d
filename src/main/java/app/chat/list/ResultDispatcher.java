/*
 * Serves as one callback object for many unrelated interfaces: each instance pairs an integer kind
 * with an owner object, and each callback casts owner to the type it needs and acts on it. The
 * Retrofit onResponse and onFailure callbacks, onActivityResultDelivered and onAdStatusChanged
 * switch on kind to choose that owner type; for example, kind 0 is the delete request made by
 * PostMenuItemListener. The remaining methods assume one owner type whatever the kind. Several of
 * these methods read bytes from an owner InputStream. Both fields are final, so the kind and owner
 * pairing is fixed at construction, and a wrong pairing fails only when a callback runs.
 */
package app.chat.list;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import viewcompat.ViewStateHolder;

import supply.TaskListener;

import app.data.MediaCompletionListener;
import listeners.TaskCompleteListener;

import app.chat.ui.DialogDismissListener;
import profiles.ProfileActionHandler;
import app.chat.ui.ProfileFeedFragment;
import app.chat.ui.SearchInputListener;

import tasks.AdLoadResult;
import tasks.SwipeListener;
import tasks.TypefaceListener;

import listeners.ActionListener;

import activityresult.ActivityResult;
import activityresult.ResultCallback;

import json.Digests;
import json.JsonBodyWriter;
import json.JsonConstants;

import streams.StreamReader;

import spans.SpanProvider;

import params.ParamsProvider;

import sources.ParamsSource;

import menus.MenuBuilder;
import menus.MenuCallback;
import menus.MenuSelectionCallback;

import binary.BinaryReader;
import binary.EndOfStreamException;

import decoding.StreamDecoder;

import mention.MentionListener;
import mention.MentionModel;
import mention.MentionSpan;
import mention.MentionStyle;

import app.chat.api.GlideRequestManager;

import config.ParamsHolder;
import config.TimeoutPolicy;

import requests.RequestOption;

import imaging.ImageOptions;

import backoff.BackoffPolicy;

import addata.AdData;

import windowing.MenuWindowDelegate;

import adservices.AdServices;

import snackbar.SnackbarHelper;

import reflection.ConstructorFormatter;

import logging.ReflectionLogger;

import common.Preconditions;

import signin.SignInClient;

import app.login.LoginFragment;
import app.login.PrivacyPolicyFragment;

import app.comments.CommentItemListener;

import app.story.SectionPickerDialog;
import app.story.StoryDialog;

import stories.StoryGroup;
import stories.StoryItem;

import app.useradapter.PopupMenuItemListener;

import app.navigation.MenuItemSelectListener;

import typefaces.FontTarget;

import remoteconfig.RemoteConfig;


import overlay.JsonEncoder;

import prisavan.msgatiplus.CustomView.Store_View.StoryPlayerProgressView;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Login.Loginuser;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;

import androidx.fragment.app.D_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.c_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.A7_2;
import com.google.android.gms.internal.ads.AF;
import com.google.android.gms.internal.ads.Ct;
import com.google.android.gms.internal.ads.Di;
import com.google.android.gms.internal.ads.iC;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.pw;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import prisavan.msgatiplus.R;

public final class ResultDispatcher implements Callback, SwipeListener, ActionListener, MentionListener, TaskListener, TypefaceListener, Observer, ResultCallback, JsonBodyWriter, StreamReader, MenuCallback, pw, ParamsProvider, SpanProvider, MenuSelectionCallback, BinaryReader, StreamDecoder {

    // kind selects which use of the shared owner object a callback belongs to
    public final int kind;
    /**
     * Each callback casts this to its own expected type. An owner of another type throws
     * ClassCastException at that callback.
     */
    public final Object owner;

   /**
    * applyTypeface reports whether the typeface changed anything. Only then is the target's
    * loading flag cleared, so an unchanged target keeps its loading state.
    */
   @Override
    public void onTypefaceReady(Typeface typeface) {
        FontTarget target = (FontTarget) owner;
        boolean changed = target.applyTypeface(typeface);
        if (changed) {
            target.setLoading(false);
        }
    }

    /**
     * Nothing moves unless behavior.w accepts the view. The method returns true only on that path.
     */
    @Override
    public boolean slideOutView(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) owner;
        if (behavior.w(view)) {
            WeakHashMap viewRefs = ViewStateHolder.viewRefs;
            int layoutDirection = 0;
            if (view.getLayoutDirection() == 1) {
                layoutDirection = 1;
            }
            int swipeDirection = behavior.M;
            int direction = 0;
            // The view moves in reverse when M is 0 and the layout is right-to-left, or when M is
            // 1 and it is left-to-right. For example, M 0 with layout direction 1 gives direction
            // 1, so the view is offset left by its full width. Otherwise it is offset right by its
            // width.
            boolean reverseSwipe = (swipeDirection == 0 && layoutDirection != 0) || (swipeDirection == 1 && layoutDirection == 0);
            if (reverseSwipe) {
                direction = 1;
            }
            if (direction != 0) {

                view.offsetLeftAndRight(-view.getWidth());
            } else {

                view.offsetLeftAndRight(view.getWidth());
            }
            // After the offset, the view is made fully transparent. Then the dismiss listener, if
            // one is set, is called with it.
            view.setAlpha(0.0f);
            if (behavior.J != null) {
                behavior.J.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * The result is cast to AdData and passed to the owner's p1.
     */
    @Override
    public void b(Object result) {
        ((Di) owner).p1((AdData) result);
    }

    /**
     * The owner's action menu is closed for either value of z.
     */
    @Override
    public void onMenuModeChanged(MenuBuilder menuBuilder, boolean z) {
        ((MenuWindowDelegate) owner).closeActionMenu(menuBuilder);
    }

    /**
     * Returns how many bytes were actually skipped, which can be fewer than n at end of stream. A
     * negative n skips nothing and returns 0.
     */
    @Override
    public long skipBytes(long n) throws IOException {
        if (n < 0) {
            return 0;
        }
        long remaining = n;
        while (remaining > 0) {
            InputStream in = (InputStream) owner;
            // InputStream.skip may return 0 without reaching the end of the stream. So progress is
            // checked on every pass.
            long skipped = in.skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else if (in.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return n - remaining;
    }

    /**
     * Writes a params object into the JSON. It holds either the Base64 request bytes or their MD5
     * digest, plus the raw byte count.
     */
    @Override
    public void writeRequestBody(JsonWriter writer) throws IOException {
        Object object = JsonConstants.defaultValue;
        writer.name("params").beginObject();
        byte[] requestBody = ((byte[]) owner);
        int length = requestBody.length;
        String encoded = Base64.encodeToString(requestBody, 0);
        // The limit is checked on the raw byte length, not on the longer Base64 text. A 9999-byte
        // body is sent inline, while a 10000-byte body is replaced by the digest of its Base64
        // string.
        if (length < 10000) {
            writer.name("body").value(encoded);
        } else {
            String digest = Digests.digest(encoded, "MD5");
            // If Digests.digest returns null, neither body nor bodydigest is written. bodylength
            // is still written.
            if (digest != null) {
                writer.name("bodydigest").value(digest);
            }
        }
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    /**
     * Does nothing while the observed LifecycleOwner is null. After that, it sets the dialog's
     * content view only when H0 is set.
     */
    @Override
    public void onChanged(Object dialogObj) {
        if (((LifecycleOwner) dialogObj) == null) {
            return;
        }
        DialogFragment dialogFragment = (DialogFragment) owner;
        if (dialogFragment.H0) {
            View dialogView = dialogFragment.c0();
            // A view that already has a parent cannot also become the dialog's content view. This
            // is reported with IllegalStateException instead of being detached.
            if (dialogView.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            if (dialogFragment.L0 != null) {
                if (FragmentManager.H(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.L0);
                }
                dialogFragment.L0.setContentView(dialogView);
            }
        }
    }

    /**
     * kind picks the owner type: 0 is PostMenuItemListener, 6 is LoginFragment, 13 is
     * Store_Full_Notifi, and 14 is PopupMenuItemListener. Any other kind is taken as
     * SectionPickerDialog.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                Object obj = response.body();
                if (obj != null) {
                    PostMenuItemListener menu = (PostMenuItemListener) owner;
                    UserListClickListener holder = menu.holder;
                    // The adapter's list may have shrunk since the menu opened. An index no longer
                    // inside it is ignored rather than removed.
                    if (holder.adapter.items.size() > menu.position) {
                        Comment comment = (Comment) obj;
                        // An unapproved result removes nothing and shows no toast. An approved one
                        // removes the row, refreshes the adapter and shows commentText.
                        if (comment.approved) {
                            holder.adapter.items.remove(menu.position);
                            holder.adapter.notifyChanged();
                            Toast.makeText(holder.parent.getContext(), comment.commentText, 0).show();
                        }
                    }
                }
                return;
            }
            case 6: {
                LoginFragment fragment = (LoginFragment) owner;
                // The result is applied only while the fragment has a host activity that is not
                // finishing.
                if (fragment.v() != null && !fragment.v().isFinishing()) {
                    Object obj = response.body();
                    if (obj != null) {
                        if (((Account_Status) obj).isSuccess()) {
                            SharedPreferences prefs = fragment.v().getSharedPreferences("cook", 0);
                            // FirebaseMessaging is called with the new user's id as "user_" plus
                            // the id. The same call is made below for any stored profile with a
                            // positive id, before that stored profile is set to null.
                            FirebaseMessaging.c().k("user_" + ((Account_Status) obj).getId_user());
                            Account_Status profile = Account_Status.getProfile_settings(fragment.v());
                            if (profile != null && profile.getId_user() > 0) {
                                FirebaseMessaging.c().k("user_" + profile.getId_user());
                                Account_Status.set_Profile_settings_null();
                            }
                            SnackbarHelper status = fragment.progress;
                            if (status != null) {
                                status.setState(3);
                            }
                            // The "cook" preferences are cleared before the new profile is stored.
                            prefs.edit().clear().apply();
                            Account_Status.set_Profile_settings(fragment.v(), (Account_Status) obj);
                            Intent intent = new Intent(fragment.v(), Mainusercaty.class);
                            intent.addFlags(67108864);
                            // The current activity is finished and the fragment is given an intent
                            // for Mainusercaty.
                            fragment.v().finish();
                            fragment.g0(intent);
                        } else if (fragment.v() != null && obj != null) {
                            SnackbarHelper status2 = fragment.progress;
                            status2.setColor(-65536);
                            fragment.progress.setText(((Account_Status) obj).getCommen());
                            GoogleSignInOptions options = GoogleSignInOptions.S;
                            new HashSet();
                            new HashMap();
                            Preconditions.checkNotNull(options);
                            // Copies the fields of GoogleSignInOptions.S into local values and a
                            // scope set. It changes only the scope set: T is always added, V is
                            // removed when W is present, and U is added when L is true and either
                            // K is null or the set is not empty. New options are built from these
                            // values.
                            HashSet scopes = new HashSet(options.J);
                            boolean request = options.L;
                            boolean idToken = options.M;
                            boolean serverAuthCode = options.N;
                            String serverClientId = options.O;
                            Account account = options.K;
                            String extraScopes = options.P;
                            HashMap extrasMap = GoogleSignInOptions.j(options.Q);
                            String clientId = options.R;
                            scopes.add(GoogleSignInOptions.T);
                            if (scopes.contains(GoogleSignInOptions.W)) {
                                Scope scope = GoogleSignInOptions.V;
                                if (scopes.contains(scope)) {
                                    scopes.remove(scope);
                                }
                            }
                            if (request && (account == null || !scopes.isEmpty())) {
                                scopes.add(GoogleSignInOptions.U);
                            }
                            GoogleSignInOptions gsOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, request, idToken, serverAuthCode, serverClientId, extraScopes, extrasMap, clientId);
                            SignInClient client = SignInClient.create(fragment.v(), gsOptions);
                            // The sign-out completion goes to a TaskCompleteListener that receives
                            // this dispatcher, the response and 13.
                            client.signOut().addCompleteListener(fragment.v() , new TaskCompleteListener(this,response,13, false));
                            if (fragment.v() != null) {
                                fragment.loading = false;
                                String manufacturer = Build.MANUFACTURER;
                                String model = Build.MODEL;
                            }
                        }
                    } else if (fragment.v() != null) {
                        // A null body resets the progress helper to state 3 and clears the
                        // fragment's loading flag.
                        SnackbarHelper status3 = fragment.progress;
                        status3.setState(3);
                        fragment.loading = false;
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                    }
                }
                return;
            }
            case 13: {
                Store_Full_Notifi notifi = (Store_Full_Notifi) owner;
                // The response is ignored while the activity is finishing.
                if (!notifi.isFinishing()) {
                    Object obj = response.body();
                    List list;
                    // A failed response, a null body and an empty list are all handled alike: a
                    // toast, then the activity finishes.
                    if (obj != null && response.isSuccessful() && !(list = (List) obj).isEmpty()) {
                        notifi.stories = list;
                        if (list != null) {
                            // Picks the item at the current group's key within the group at
                            // storyIndex. An index outside the list throws.
                            StoryItem item = (StoryItem) ((StoryGroup) list.get(notifi.storyIndex)).getItems().get(((StoryGroup) notifi.stories.get(notifi.storyIndex)).key);

                            // Type 7 shows the video view and takes its display time from the
                            // item's duration. Every other type uses a fixed 10000 and copies the
                            // default display time into displayTime.
                            if (item.getType() == 7) {
                                notifi.mediaImage.setVisibility(8);
                                notifi.videoView.setVisibility(0);
                                notifi.loadingBar.setVisibility(0);

                                notifi.progressView.setSingleStoryDisplayTime(((StoryItem)((StoryGroup)notifi.stories.get(notifi.storyIndex)).getItems().get(((StoryGroup)notifi.stories.get(notifi.storyIndex)).key)).getDuration());
                            } else {
                                notifi.progressView.setSingleStoryDisplayTime_out__defalt(10000);
                                StoryPlayerProgressView progressBar = notifi.progressView;
                                progressBar.displayTime = progressBar.defaultDisplayTime;
                            }
                            // setupProgress runs after the display time is set, for either item
                            // type.
                            notifi.setupProgress();
                        }
                    } else {
                        Toast.makeText(notifi, notifi.getResources().getString(R.string.post_load_failed), 0).show();
                        notifi.finish();
                    }
                    // The loading bar is hidden on both paths, and any pending request is
                    // cancelled and set to null. This also runs just after finish was called on
                    // the failure path.
                    notifi.loadingBar.setVisibility(8);
                    Call old = notifi.pendingRequest;
                    if (old != null) {
                        old.cancel();
                        notifi.pendingRequest = null;
                    }
                }
                return;
            }
            case 14: {
                // The owner is a PopupMenuItemListener whose listener field holds the
                // CommentItemListener whose view gives the context.
                CommentItemListener item = (CommentItemListener) ((PopupMenuItemListener) owner).listener;
                if (item.parent.getContext() != null) {
                    Object obj = response.body();
                    if (obj != null) {
                        // Both branches show the same commentText toast, so approval does not
                        // change what the user sees.
                        if (((Comment) obj).approved && item.parent.getContext() != null) {
                            Toast.makeText(item.parent.getContext(), "" + ((Comment) obj).commentText, 0).show();
                        } else {
                            Toast.makeText(item.parent.getContext(), "" + ((Comment) obj).commentText, 0).show();
                        }
                    }
                }
                return;
            }
            default: {
                SectionPickerDialog dialog = (SectionPickerDialog) owner;
                // Only a live owner activity that is not finishing gets the toast. String.valueOf
                // turns a null commentText into the text "null".
                if (dialog.ownerActivity != null && !dialog.ownerActivity.isFinishing()) {
                    Object obj = response.body();
                    if (obj != null) {
                        Toast.makeText(dialog.ownerActivity, String.valueOf(((Comment) obj).commentText), 0).show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a MentionSpan when the style has a typeface. Otherwise it falls back to a
     * ForegroundColorSpan in the default color of the style's colors.
     */
    @Override
    public final Object get() {
        MentionStyle style = (MentionStyle) owner;
        if (style.typeface != null) {
            return new MentionSpan(style.typeface, style.colors, false, 2, style.textSize);
        }
        return new ForegroundColorSpan(style.colors.getDefaultColor());
    }

    @Override
    public void onActivityResultDelivered(Object value) {
        switch (kind) {
            // kind 9 routes the result to a fragment through the FragmentManager owner. Every
            // other kind treats the owner as UserediteProfil.
            case 9: {
                ActivityResult result = (ActivityResult) value;
                FragmentManager manager = (FragmentManager) owner;
                // The first record is polled from C. A null means none was waiting, and only a
                // warning is logged.
                D_2 data = (D_2) manager.C.pollFirst();
                if (data == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                } else {
                    String who = data.I;
                    Fragment fragment = manager.c.i(who);
                    if (fragment == null) {
                        Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                    } else {
                        int resultCode = result.resultCode;
                        fragment.H(data.J, resultCode, result.data);
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) value;
                // -1 is Activity.RESULT_OK; any other result leaves backgroundImage
                // unchanged.
                if (result.resultCode == -1) {
                    UserediteProfil profil = (UserediteProfil) owner;
                    Intent dataIntent = result.data;
                    if (dataIntent != null) {
                        profil._image_background = dataIntent.getData();
                        if (profil._image_background != null) {
                            ((GlideRequestManager) c_2.c(profil).e(profil)).B(profil._image_background).v(500, 300).j0().T(profil.image_background);
                            // backgroundImage becomes 1 only when the result carried a URI.
                            // A missing intent or URI sets 0.
                            profil.backgroundImage = 1;
                        } else {
                            profil.backgroundImage = 0;
                        }
                    } else {
                        profil.backgroundImage = 0;
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns one byte, 0 to 255, as a short. At end of stream it throws EndOfStreamException
     * instead of returning -1.
     */
    @Override
    public short readShort() throws IOException {
        int b = ((InputStream) owner).read();
        if (b == -1) {
            throw new EndOfStreamException();
        }
        return (short) b;
    }

    /**
     * Uses the same kind-to-owner mapping as onResponse.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
        case 0: {
            PostMenuItemListener menu = (PostMenuItemListener) owner;
            Toast.makeText(menu.holder.parent.getContext(), menu.holder.parent.getContext().getString(R.string.comment_failed), 0).show();
            return;
        }
        case 6: {
            LoginFragment fragment = (LoginFragment) owner;
            if (fragment.v() != null && !fragment.v().isFinishing()) {
                SnackbarHelper status = fragment.progress;
                status.setState(3);
                fragment.loading = false;
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
            }
            return;
        }
        case 13: {
            Store_Full_Notifi notifi = (Store_Full_Notifi) owner;
            // A load cancelled by onPause or onStop is sent again on resume.
            if (!notifi.isFinishing() && !call.isCanceled()) {
                Toast.makeText(notifi, notifi.getResources().getString(R.string.comment_failed), 0).show();
                notifi.finish();
            }
            return;
        }
        case 14: {
            CommentItemListener error = (CommentItemListener) ((PopupMenuItemListener) this.owner).listener;
            if (error.parent.getContext() != null) {
                // The failure toast appends the throwable's toString to the message.
                Toast.makeText(error.parent.getContext(), error.parent.getContext().getString(R.string.comment_failed) + t.toString(), 0).show();
            }
            return;
        }
        default: {
           SectionPickerDialog error = (SectionPickerDialog) this.owner;
            if (error.ownerActivity != null && !error.ownerActivity.isFinishing()) {
                // saveRequest is set to null before the toast.
                error.saveRequest = null;
                Toast.makeText(error.getContext(), error.getContext().getResources().getString(R.string.comment_failed), 0).show();
            }
            return;
        }
    }
    }

    /**
     * Only a successful result passes code to the tracker's a. A false success leaves the tracker
     * as it was.
     */
    public final void applyResult(int code, boolean success) {
        AF tracker = (AF) this.owner;
        if (success) {
            tracker.a(code);
        } else {
            tracker.getClass();
        }
    }

    @Override
    public final void onMentionSelected(MentionModel mention) {
        SearchInputListener owner = (SearchInputListener) this.owner;
        EditText commentInput = owner.fragment.commentInput;
        if (commentInput != null) {
            String text = commentInput.getText().toString();
            ProfileFeedFragment fragment = owner.fragment;
            // The mention is recorded in pendingItems before the text is rewritten.
            fragment.pendingItems.add(mention);
            // The pattern is built from searchText and a \b word boundary and applied with
            // replaceAll. Every match becomes the display name plus a space, and searchText and
            // the display name are both taken literally.
            String pattern = Pattern.quote(fragment.searchText) + "\\b";
            fragment.commentInput.setText(text.replaceAll(pattern, Matcher.quoteReplacement(mention.getDisplayName() + " ")));
            EditText editText = fragment.commentInput;
            // The cursor is moved to the end of the rewritten text.
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * Copies the source's seven fields into a new ParamsHolder. A field holding the wrong type
     * fails with ClassCastException here.
     */
    @Override
    public Object createParams() {
        Object defaults = ParamsHolder.defaultParams;
        ParamsSource source = (ParamsSource) owner;
        return new ParamsHolder(
                (RequestOption) source.firstOption,
                (RequestOption) source.secondOption,
                (RequestOption) source.thirdOption,
                (RequestOption) source.fourthOption,
                (TimeoutPolicy) source.firstPolicy,
                (TimeoutPolicy) source.secondPolicy,
                (ImageOptions) source.imageOptions);
    }

    @Override
    public final void clearProfile(Object obj) {
        obj = (Void) obj;
        MediaCompletionListener listener = (MediaCompletionListener) this.owner;
        // Walks from the listener's owner to the ProfileActionHandler and then to its
        // PrivacyPolicyFragment. The stored profile is cleared only while that fragment has an
        // activity that is not finishing.
        if (((PrivacyPolicyFragment) ((ProfileActionHandler) listener.owner).owner).v() != null) {
            ProfileActionHandler handler = (ProfileActionHandler) listener.owner;
            if (!((PrivacyPolicyFragment) handler.owner).v().isFinishing()) {
                Account_Status.set_Profile_settings(((PrivacyPolicyFragment) handler.owner).v(), null);
            }
        }
    }

    @Override
    public void onItemAction(Object item, int position, int viewType, Bitmap bitmap) {
        ProfileFeedFragment fragment = (ProfileFeedFragment) owner;
        // With no extra items, storyItems is cut down to its first element, if it has one, and the
        // adapter is refreshed. The clicked position is not used on this path.
        if (fragment.extraItems.isEmpty()) {
            if (!fragment.storyItems.isEmpty()) {
                Object first = fragment.storyItems.get(0);
                fragment.storyItems.clear();
                fragment.storyItems.add(first);
            }
            fragment.storyAdapter.notifyChanged();
        } else {
            // Opens a StoryDialog over extraItems at the clicked position. Its dismissal goes to a
            // DialogDismissListener that receives this dispatcher. H is given the full display
            // height in pixels before show.
            fragment.imageRequest = new StoryDialog(fragment.x(), fragment.v(), fragment.extraItems, position);
            fragment.imageRequest.setOnDismissListener(new DialogDismissListener(0, this));
            fragment.imageRequest.v().I(3);
            fragment.imageRequest.v().H(fragment.A().getDisplayMetrics().heightPixels);
            fragment.imageRequest.show();
        }
    }

    /**
     * The open is forwarded to the toolbar's window callback, if it has one. It returns true
     * whether or not a callback exists.
     */
    @Override
    public final boolean onMenuOpened(MenuBuilder menuBuilder) {
        MenuWindowDelegate delegate = (MenuWindowDelegate) this.owner;
        Window.Callback windowCallback = delegate.toolbar.getCallback();
        if (windowCallback != null) {
            windowCallback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }

    public void handleOverlayEvent(Ct event) {
        JsonEncoder encoder = (JsonEncoder) this.owner;
        encoder.getClass();
        String url = event.b;
        // The event's URL is kept only when it is not empty and the yb config entry is false.
        if (!TextUtils.isEmpty(url) && !((Boolean) AdServices.settings.config.get(A7_2.yb)).booleanValue()) {
            encoder.overlayUrl = url;
        }
        int code = event.a;
        // Codes 8152, 8153 and 8155 each log a named event with an empty map. 8157 clears the
        // stored URL and error and marks the overlay as not opened. 8160 to 8162 log a failure
        // carrying the code as text. Any other code is ignored.
        switch (code) {
            case 8152:
                encoder.logEvent("onLMDOverlayOpened", new HashMap<String, String>());
                break;
            case 8153:
                encoder.logEvent("onLMDOverlayClicked", new HashMap<String, String>());
                break;
            case 8155:
                encoder.logEvent("onLMDOverlayClose", new HashMap<String, String>());
                break;
            case 8157:
                encoder.overlayUrl = null;
                encoder.overlayError = null;
                encoder.overlayOpened = false;
                break;
            case 8160:
            case 8161:
            case 8162: {
                HashMap<String, String> map = new HashMap<>();
                map.put("error", String.valueOf(code));
                encoder.logEvent("onLMDOverlayFailedToOpen", map);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void r(Throwable error) {
        iC session = (Di) owner;
        String message = error.getMessage();
        // The error message is wrapped in a kx with 5 and passed to o1 while holding the session's
        // lock.
        synchronized (session) {
            session.o1(new kx(message, 5));
        }
    }

    /**
     * Joins two bytes, first byte high. For example, bytes 0x12 and 0x34 give 0x1234, which is
     * 4660. A stream ending after one byte throws from the second readShort.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        short a = readShort();
        short b = readShort();
        return ((a << 8) | b);
    }

    /**
     * Returns false when no listener is set. Otherwise it returns the listener's own answer for
     * the item.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        NavigationView navigationView = (NavigationView) this.owner;
        app.navigation.e_2 listener = navigationView.R;
        return listener != null && listener.e(menuItem);
    }

    @Override
    public final void onMenuClosed(MenuBuilder menuBuilder) {
    }

    /**
     * Keeps reading until nBytes bytes are in buffer or the stream ends. It returns the count
     * actually read, which is less than nBytes only at end of stream.
     */
    @Override
    public int readFully(int nBytes, byte[] buffer) throws IOException {
        int totalRead = 0;
        int readCount = 0;
        while (totalRead < nBytes) {
            readCount = ((InputStream) owner).read(buffer, totalRead, nBytes - totalRead);
            if (readCount == -1) {
                break;
            }
            totalRead += readCount;
        }
        // Throws only when the stream was already at its end and nothing was read. A request for 0
        // bytes never reads and returns 0.
        if (totalRead == 0 && readCount == -1) {
            throw new EndOfStreamException();
        }
        return totalRead;
    }

    @Override
    public void onAdStatusChanged(AdLoadResult status) {
        switch (kind) {
            // kind 1 closes the whole task of the Mainusercaty owner and starts Loginuser. Any
            // other kind treats the owner as RemoteConfig.
            case 1: {
                Mainusercaty activity = (Mainusercaty) owner;
                if (activity != null && !activity.isFinishing()) {
                    activity.finishAffinity();
                    activity.startActivity(new Intent(activity, Loginuser.class));
                }
                break;
            }
            default: {
                // On success, the banner and interstitial keys are read from remote config. On
                // failure, only a debug log is written.
                if (status.isSuccessful()) {
                    RemoteConfig remoteConfig = (RemoteConfig) this.owner;
                    String banner = remoteConfig.getString("ad_banner");
                    String interstitial = remoteConfig.getString("ad_interstitial");
                    if (!interstitial.isEmpty()) {
                        remoteConfig.getString("ad_interstitial");
                    }
                } else {
                    Log.d("here", "Fetch Failed");
                }
                break;
            }

        }
    }

    /**
     * Calls the owner constructor with no arguments. Each reflection failure is rethrown as
     * RuntimeException that names the constructor through ConstructorFormatter.
     */
    @Override
    public Object newInstance() {
        Constructor constructor = (Constructor) this.owner;
        try {
            return constructor.newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ConstructorFormatter.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            // For InvocationTargetException, the constructor's own exception is attached as the
            // cause instead of the wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ConstructorFormatter.describe(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            ReflectionLogger reflectionLogger = ConstructorFormatter.logger;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }
    /**
     * This constructor creates its own owner: kind 25 gets an AF built with 1, and every other
     * kind gets a BackoffPolicy built with 3 and 500L.
     */
    public ResultDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25: {
                this.owner = new AF(1);
                break;
            }
            default: {
                this.owner = new BackoffPolicy(3, 500L);
                break;
            }
        }
    }

   /**
    * Used when the caller supplies the owner. It must match the type that the callbacks for this
    * kind cast it to.
    */
   public ResultDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
