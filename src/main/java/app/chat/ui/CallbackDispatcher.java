/*
 * Routes many single-method callbacks through one class: each instance holds a kind tag and a
 * target object, and the called method casts target to the type it expects. onResponse, onFailure
 * and onActivityResult switch on kind to pick the screen they update, while the other methods each
 * serve one interface. The ByteBuffer methods (readUnsignedByte, readUnsignedShort, readBytes,
 * skipBytes) share the buffer's position, so each read starts where the last one stopped. A caller
 * must pair each interface with a matching target, or the cast throws ClassCastException at the
 * first callback.
 */
package app.chat.ui;

import holders.ObjectPair;

import retrofit2.Call;
import retrofit2.Response;

import viewsupport.ViewSupport;
import viewsupport.WindowInsetsState;

import adsconfig.AdsSettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.D_2;
import androidx.fragment.app.G_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.A7_2;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.ze;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import compat.BarController;
import compat.CompatDelegate;
import compat.CompatWindowCallback;
import compat.ToolbarMenuHost;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mediaformat.Api29Helper;
import mediaformat.Api32Helper;
import mediaformat.AudioConfig;
import mediaformat.FormatBuilder;
import mediaformat.MimeTypeUtils;
import mediaformat.TrackFormat;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Ads_New.Holders.Holder_Ads;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;
import prisavan.msgatiplus.User_Section.Support.Support;

import reflection.InstanceAllocator;

import media.ByteParser;
import media.PlatformInfo;

import collections.FixedList;

import adholder.DialogHolder;
import adsruntime.AdsRuntime;
import adutil.AdLog;
import apierrors.ApiFailure;
import charsets.CharsetConstants;
import deps.Component;
import helpers.RequestHelper;
import imageheader.EndOfDataException;
import imageoptions.LoadOptions;
import mention.MentionModel;
import mention.MentionSpan;
import mention.MentionStyle;
import menus.MenuModel;
import platform.Environment;
import reporting.PingSender;
import signals.InitResult;
import signals.SignalCollector;
import tasks.TaskHolder;
import texthelper.CollapsingTitleHelper;
import themes.StyledAttributes;
import activityresult.ActivityOutcome;

import app.chat.handlers.SubmitClickListener;
import app.chat.list.ResultDispatcher;
import app.login.LoginFragment;
import app.login.PrivacyPolicyFragment;
import app.nativead.NativeAdManager;
import app.nativead.PendingAdSlot;
import app.story.StoryDialog;

public final class CallbackDispatcher implements retrofit2.Callback, listeners.ActionListener, mention.MentionListener, viewsupport.InsetsListener, Pe, nativeads.NativeAdLoadedListener, activityresult.ResultCallback, loading.LoadCallback, com.bumptech.glide.b_2, factory.HelperFactory, app.state.EventListener, compat.DrawerToggleDelegate, menus.MenuCallback, pw, typefaces.FontApplier, picker.PickCallback, imageheader.ByteReader, reflection.InstanceFactory {
    /**
     * Selects the branch in the switch-based callbacks. Callers pass 0, 1, 8 or 9, and the
     * constructors below set 11, 25 or 28.
     */
    public final int kind;
    /**
     * Holds whatever object the active callback needs; it is cast freshly on every call and is
     * null after the no-argument constructor.
     */
    public Object target;

    /**
     * The kind must match the branch that will cast target, for example kind 1 with a
     * ProfileFeedFragment.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so c() then hands out a new LoadOptions on every call.
     */
    public CallbackDispatcher() {
        this.kind = 11;
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        // The layout is recalculated only when the setter reports a change, so applying the same
        // typeface twice costs no layout pass.
        CollapsingTitleHelper titleHelper = (CollapsingTitleHelper) this.target;
        if (titleHelper.setCollapsedTypeface(typeface)) {
            titleHelper.recalculate(false);
        }
    }

    // Reads the caption entries (tag 134) from the descriptor bytes; keeps the preset list otherwise
    public List parseClosedCaptions(ObjectPair descriptor) {
        List formats;
        // descriptor.second carries the raw descriptor bytes to walk.
        ByteParser parser = new ByteParser((byte[]) descriptor.second);
        // Starts with the preset list, which is returned unchanged when no tag-134 entry appears.
        formats = (FixedList) this.target;
        while (parser.bytesLeft() > 0) {
            int tag = parser.readUnsignedByte();
            // Each entry is a tag byte, a length byte, then that many payload bytes. With tag 134
            // and length 6 at position 0, two bytes are read, so end is 2 + 6 = 8.
            int end = parser.readUnsignedByte() + parser.position;
            if (tag == 134) {
                ArrayList captionFormats = new ArrayList();
                // Only the low five bits count, so there are at most 31 caption services per
                // entry.
                int count = parser.readUnsignedByte() & 31;
                for (int index = 0; index < count; index++) {
                    // Each service starts with a three-character language code.
                    String language = parser.readString(3, CharsetConstants.defaultCharset);
                    int flags = parser.readUnsignedByte();
                    int isDigital = (flags & 128) != 0 ? 1 : 0;
                    // The top bit marks a digital service, whose channel is the low six bits. Any
                    // other service is fixed to channel 1. For flags 0x85 the service is digital
                    // with channel 5.
                    int channel = isDigital != 0 ? flags & 63 : 1;
                    byte extraFlags = (byte) parser.readUnsignedByte();
                    // A service takes six bytes: three for the language, one for flags, one for
                    // extra flags, and one that is skipped here.
                    parser.skip(1);
                    String mimeType = isDigital != 0 ? "application/cea-708" : "application/cea-608";
                    // Digital services get one byte of init data, 1 when bit 0x40 of the extra
                    // flags is set and 0 otherwise. Analog services get null.
                    List initData = isDigital != 0 ? Collections.singletonList((extraFlags & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.mimeType = MimeTypeUtils.normalize(mimeType);
                    formatBuilder.language = language;
                    formatBuilder.channel = channel;
                    formatBuilder.initData = initData;
                    captionFormats.add(new TrackFormat(formatBuilder));
                }
                // A later tag-134 entry replaces the list built from an earlier one.
                formats = captionFormats;
            }
            // Jumping to end skips every other tag and any unread payload, so parsing realigns on
            // the next entry's tag.
            parser.setPosition(end);
        }
        return formats;
    }

    @Override
    public void b(Object obj) {
        InitResult initResult = (InitResult) obj;
        AdLog.info("Initialized webview successfully for SDKCore.");
        if (((Boolean) AdsSettings.instance.flags.read(A7_2.K9)).booleanValue()) {
            SignalCollector collector = (SignalCollector) this.target;
            PingSender.send(collector.reporter, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(collector.initAttempts.get())));
            collector.initialized.set(true);
        }
    }

    @Override
    public LoadOptions c() {
        // A null target falls back to default options instead of returning null.
        LoadOptions loadOptions = (LoadOptions) this.target;
        return loadOptions != null ? loadOptions : new LoadOptions();
    }

    @Override
    public long skipBytes(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The skip is clamped to the bytes remaining. With 10 remaining and count 25, the position
        // moves by 10 and 10 is returned.
        int skipped = (int) Math.min(byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return skipped;
    }

    @Override
    public void onEvent(ub nativeAd) {
        // A loaded ad fills a waiting slot if there is one; otherwise it is kept in the pool for a
        // later slot.
        NativeAdManager nativeAdManager = (NativeAdManager) this.target;
        boolean noPendingSlots = nativeAdManager.pending.isEmpty();
        if (noPendingSlots) {
            nativeAdManager.pool.push(nativeAd);
            return;
        }
        // The popped slot gets the ad in its holder, and adCache records the ad under the slot's
        // list position.
        PendingAdSlot pendingAdSlot = (PendingAdSlot) nativeAdManager.pending.pop();
        Holder_Ads holderAds = pendingAdSlot.holder;
        int position = pendingAdSlot.position;
        holderAds.setNativeAd(nativeAd);
        nativeAdManager.adCache.put(position, nativeAd);
    }

    @Override
    public void setNavigationIcon(Drawable drawable, int descriptionRes) {
        // initActionBar runs before actionBar is read. The icon and description are set only when
        // a bar exists.
        CompatDelegate delegate = (CompatDelegate) this.target;
        delegate.initActionBar();
        BarController actionBar = delegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeIndicator(drawable);
            actionBar.setHomeDescription(descriptionRes);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Kind 0 ends a comment submission (target is the SubmitClickListener), kind 1 ends a feed
        // page load, and any other kind ends the Support chat load.
        switch (this.kind) {
            case 0:
                ProfileFeedFragment profileFeedFragment = (ProfileFeedFragment) ((SubmitClickListener) this.target).target;
                // Stops before touching any view when v() is null or finishing.
                if (profileFeedFragment.v() == null || profileFeedFragment.v().isFinishing() || profileFeedFragment.v() == null || profileFeedFragment.v().isFinishing()) {
                    return;
                }
                Object submitBody = response.body();
                // Any response re-enables the input and drops the finished call. Only an approved
                // comment also clears the text and closes the snackbar.
                profileFeedFragment.commentInput.setEnabled(true);
                profileFeedFragment.pendingRequest = null;
                if (submitBody != null && response.isSuccessful() && ((Comment) submitBody).approved) {
                    profileFeedFragment.commentInput.setEnabled(true);
                    profileFeedFragment.commentInput.setText("");
                    profileFeedFragment.snackbar.setState(3);
                    profileFeedFragment.pendingRequest = null;
                    return;
                }
                return;
            case 1:
                Object feedBody = response.body();
                ProfileFeedFragment profileFeedFragment2 = (ProfileFeedFragment) this.target;
                // Only a successful, non-empty page is appended, after withAdSlots has processed
                // it. An empty or failed page adds nothing.
                if (feedBody != null && response.isSuccessful()) {
                    List list = (List) feedBody;
                    if (!list.isEmpty()) {
                        profileFeedFragment2.feedAdapter.addItems(ProfileFeedFragment.withAdSlots(profileFeedFragment2, list));
                    }
                }
                // The refresh indicator stops and profileRequest is cancelled and cleared on every
                // outcome, so PagerScrollListener's null check lets the next page start.
                profileFeedFragment2.stopRefreshing();
                Call apiCall = profileFeedFragment2.profileRequest;
                if (apiCall != null) {
                    apiCall.cancel();
                    profileFeedFragment2.profileRequest = null;
                    return;
                }
                return;
            default:
                // Any other kind logs the raw HTTP response before updating the Support screen.
                Log.e("here", "here" + response.raw().toString());
                Support support = (Support) this.target;
                // A non-null body shows the root layout (0 is VISIBLE) and hides the progress bar
                // (8 is GONE). A null body or a finishing screen falls through to finish().
                if (!support.isFinishing()) {
                    Object chatBody = response.body();
                    if (chatBody != null) {
                        support.rootLayout.setVisibility(0);
                        support.progressBar.setVisibility(8);
                        Log.e("here", "" + ((Chat_Models) chatBody).getMessages());
                        return;
                    }
                }
                support.finish();
                return;
        }
    }

    @Override
    public Object get() {
        MentionStyle mentionStyle = (MentionStyle) this.target;
        // With a background set, the mention gets a MentionSpan built from the style's colors.
        // Without one it is only tinted with the default text color.
        return mentionStyle.background != null ? new MentionSpan(mentionStyle.background, mentionStyle.textColors, false, 1, mentionStyle.spanStyle) : new ForegroundColorSpan(mentionStyle.textColors.getDefaultColor());
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kind 8 takes a sign-in result, kind 9 a permission map, and any other kind an image pick
        // for UserediteProfil.
        switch (this.kind) {
            case 8:
                ActivityOutcome signInOutcome = (ActivityOutcome) obj;
                // -1 is Activity.RESULT_OK; any other result code does nothing.
                if (signInOutcome.resultCode == -1) {
                    Intent intent = signInOutcome.data;
                    try {
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) BarController.accountFromIntent(intent).l(ApiFailure.class);
                        PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) this.target;
                        if (googleSignInAccount != null) {
                            // A null account shows a toast instead of uploading. An ApiFailure
                            // shows the same toast.
                            PrivacyPolicyFragment.uploadAccountInfo(privacyPolicyFragment, googleSignInAccount);
                        } else {
                            Toast.makeText(privacyPolicyFragment.v(), "\u062e\u0637\u0627\u0621 \u0641\u064a \u062e\u0648\u0627\u062f\u0645 \u062c\u0648\u062c\u0644", 0).show();
                        }
                    } catch (ApiFailure failure) {
                        failure.fillInStackTrace();
                        Toast.makeText(((PrivacyPolicyFragment) this.target).v(), "\u062e\u0637\u0627\u0621 \u0641\u064a \u062e\u0648\u0627\u062f\u0645 \u062c\u0648\u062c\u0644", 0).show();
                    }
                }
                break;
            case 9:
                Map map = (Map) obj;
                // Builds a permission array and a matching grant array from the map, with 0 for
                // granted and -1 for denied.
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                ArrayList results = new ArrayList(map.values());
                int[] grantResults = new int[results.size()];
                for (int index = 0; index < results.size(); index++) {
                    grantResults[index] = ((Boolean) results.get(index)).booleanValue() ? 0 : -1;
                }
                G_2 fragmentManager = (G_2) this.target;
                // Takes the oldest queued request from fragmentManager.C. An empty queue only logs
                // a warning.
                D_2 request = (D_2) fragmentManager.C.pollFirst();
                if (request != null) {
                    String fragmentKey = request.I;
                    // The fragment lookup by key only decides whether an unknown-fragment warning
                    // is logged.
                    if (fragmentManager.c.i(fragmentKey) != null) {
                        break;
                    } else {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentKey);
                        break;
                    }
                } else {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    break;
                }
            default:
                // A result other than RESULT_OK leaves profileImage untouched.
                ActivityOutcome pickOutcome = (ActivityOutcome) obj;
                if (pickOutcome.resultCode == -1) {
                    UserediteProfil userediteProfil = (UserediteProfil) this.target;
                    Intent pickedIntent = pickOutcome.data;
                    if (pickedIntent != null) {
                        Uri data = pickedIntent.getData();
                        // imagePath is overwritten even with null, so an earlier pick is dropped
                        // when the new intent has no data.
                        userediteProfil.imagePath = data;
                        // profileImage becomes 1 only when a Uri arrived. The preview loads at
                        // 300×300 with a placeholder.
                        if (data != null) {
                            ((app.chat.api.GlideRequestManager) com.bumptech.glide.c_2.c(userediteProfil).e(userediteProfil)).B(userediteProfil.imagePath).v(300, 300).i0(R.drawable.nouser).h0().T(userediteProfil.profile);
                            userediteProfil.profileImage = 1;
                            break;
                        } else {
                            userediteProfil.profileImage = 0;
                            break;
                        }
                    } else {
                        userediteProfil.profileImage = 0;
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public short readUnsignedByte() throws EndOfDataException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // An empty buffer throws EndOfDataException instead of reading past the limit.
        if (byteBuffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        // Masking with 255 turns the signed byte into 0–255, so byte -1 reads as 255.
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // The kinds match onResponse: 0 is a comment submission, 1 a feed page load, and any other
        // kind the Support chat.
        switch (this.kind) {
            case 0:
                ProfileFeedFragment profileFeedFragment = (ProfileFeedFragment) ((SubmitClickListener) this.target).target;
                if (profileFeedFragment.v() == null || profileFeedFragment.v().isFinishing()) {
                    return;
                }
                profileFeedFragment.commentInput.setEnabled(true);
                // -65536 is 0xFFFF0000, opaque red, which marks the failed submission.
                profileFeedFragment.snackbar.setTextColor(-65536);
                profileFeedFragment.pendingRequest = null;
                Toast.makeText(profileFeedFragment.x(), profileFeedFragment.A().getString(R.string.NetResource), 0).show();
                return;
            case 1:
                ProfileFeedFragment profileFeedFragment2 = (ProfileFeedFragment) this.target;
                // Same clean-up as the success path, so a failed page load does not block the next
                // one.
                profileFeedFragment2.stopRefreshing();
                Call apiCall = profileFeedFragment2.profileRequest;
                if (apiCall != null) {
                    apiCall.cancel();
                    profileFeedFragment2.profileRequest = null;
                }
                error.fillInStackTrace();
                return;
            default:
                Support support = (Support) this.target;
                // A finishing screen is left alone; otherwise the error is logged and the screen
                // closes.
                if (support.isFinishing()) {
                    return;
                }
                Log.e("here", "here" + error.toString());
                support.finish();
                return;
        }
    }

    @Override
    public boolean isFlagSet() {
        CompatDelegate delegate = (CompatDelegate) this.target;
        delegate.initActionBar();
        BarController actionBar = delegate.actionBar;
        // True only when an action bar exists and bit 4 of its display options is set.
        return (actionBar == null || (actionBar.getDisplayOptions() & 4) == 0) ? false : true;
    }

    @Override
    public void onMentionSelected(MentionModel mentionModel) {
        MentionTextWatcher mentionTextWatcher = (MentionTextWatcher) this.target;
        EditText editText = mentionTextWatcher.fragment.commentInput;
        // Without the input view, nothing is recorded or replaced.
        if (editText != null) {
            StringBuilder replacement = new StringBuilder();
            String text = editText.getText().toString();
            PhotoListFragment photoListFragment = mentionTextWatcher.fragment;
            // The chosen mention is remembered in selectedItems before the text is rewritten.
            photoListFragment.selectedItems.add(mentionModel);
            replacement.append(mentionModel.getName());
            replacement.append(" ");
            // The typed query and the inserted name are taken literally, not as regex syntax
            String replaced = text.replaceAll(Pattern.quote(String.valueOf(photoListFragment.searchText)) + "\\b", Matcher.quoteReplacement(replacement.toString()));
            photoListFragment.commentInput.setText(replaced);
            EditText input = photoListFragment.commentInput;
            // Puts the caret at the end of the rewritten text.
            input.setSelection(input.getText().toString().length());
        }
    }

    @Override
    public Object createRequestHelper() {
        // pair.first must be the Component and pair.second the Environment.
        ObjectPair pair = (ObjectPair) this.target;
        return new RequestHelper((Component) pair.first, (Environment) pair.second);
    }

    @Override
    public void onProfileSaved(Object obj) {
        Void ignored = (Void) obj;
        TaskHolder taskHolder = (TaskHolder) this.target;
        // Writes null profile settings only while the owning LoginFragment's v() is non-null and
        // not finishing.
        if (((LoginFragment) ((ResultDispatcher) taskHolder.source).owner).v() != null && !((LoginFragment) ((ResultDispatcher) taskHolder.source).owner).v().isFinishing()) {
            Account_Status.set_Profile_settings(((LoginFragment) ((ResultDispatcher) taskHolder.source).owner).v(), null);
        }
    }

    @Override
    public void onItemAction(Object obj, int position, int value, Bitmap bitmap) {
        PhotoListFragment photoListFragment = (PhotoListFragment) this.target;
        // With no pending items, storyItems is trimmed to its first entry and storyAdapter.d() is
        // called, and no dialog opens.
        boolean noPendingItems = photoListFragment.pendingItems.isEmpty();
        ArrayList storyItems = photoListFragment.storyItems;
        if (noPendingItems) {
            if (!storyItems.isEmpty()) {
                Object first = storyItems.get(0);
                storyItems.clear();
                storyItems.add(first);
            }
            photoListFragment.storyAdapter.d();
            return;
        }
        // Otherwise a StoryDialog opens over the pending items at the tapped position. Its
        // dismissal goes to a DialogDismissListener of kind 1 that wraps this dispatcher.
        photoListFragment.unusedLoader = new StoryDialog(photoListFragment.x(), photoListFragment.v(), photoListFragment.pendingItems, position);
        photoListFragment.unusedLoader.setOnDismissListener(new DialogDismissListener(1, this));
        photoListFragment.unusedLoader.v().I(3);
        // The dialog's height value is the full screen height in pixels.
        photoListFragment.unusedLoader.v().H(photoListFragment.A().getDisplayMetrics().heightPixels);
        photoListFragment.unusedLoader.show();
    }

    @Override
    public Drawable getThemeDrawable() {
        // Resolves homeAsUpIndicator against the themed context. The drawable is read before
        // recycle(), which releases the attribute array.
        StyledAttributes attributes = StyledAttributes.obtain(((CompatDelegate) this.target).getThemedContext(), null, new int[]{R.attr.homeAsUpIndicator});
        Drawable drawable = attributes.getDrawable(0);
        attributes.recycle();
        return drawable;
    }

    @Override
    public void setNavigationDescription(int descriptionRes) {
        CompatDelegate delegate = (CompatDelegate) this.target;
        // Like setNavigationIcon, but only the description changes.
        delegate.initActionBar();
        BarController actionBar = delegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeDescription(descriptionRes);
        }
    }

    @Override
    public void r(Throwable error) {
        // Reports the error, sends an "sgf" ping that carries the error message and attempt count,
        // and logs a warning.
        AdsRuntime.instance.exceptions.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalCollector collector = (SignalCollector) this.target;
        PingSender.send(collector.reporter, "sgf", new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(collector.initAttempts.get())));
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", error);
        // A retry needs flag A7_2.K9 on and no earlier success.
        if (!((Boolean) AdsSettings.instance.flags.read(A7_2.K9)).booleanValue() || collector.initialized.get()) {
            return;
        }
        // getAndIncrement compares the count before it is raised. With a limit of 3, attempts 0, 1
        // and 2 retry and the fourth failure stops.
        if (collector.initAttempts.getAndIncrement() < ((Integer) AdsSettings.instance.flags.read(A7_2.L9)).intValue()) {
            collector.initializeWebView();
        }
    }

    @Override
    public int readUnsignedShort() throws EndOfDataException {
        // Big-endian: the first byte is the high byte, because Java evaluates the operands left to
        // right. Bytes 0x01, 0x02 give 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        WeakHashMap tagMap = ViewSupport.tagMap;
        // Insets are stored only when the layout fits system windows; otherwise null is stored.
        WindowInsetsState appliedInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
        // requestLayout runs only when the stored insets actually change.
        if (!Objects.equals(collapsingToolbarLayout.l0, appliedInsets)) {
            collapsingToolbarLayout.l0 = appliedInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // The system insets are consumed, so they are not passed on to child views.
        return insets.impl.consumeSystemInsets();
    }

    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        // Returns false, so this callback never consumes a menu click.
        return false;
    }

    @Override
    public void onMenuPrepared(MenuModel menu) {
        ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
        // An open overflow closes panel 108. Otherwise panel 0 is prepared, and panel 108 is
        // opened only if preparation succeeds.
        boolean overflowShowing = menuHost.toolbarWrapper.toolbar.isOverflowShowing();
        CompatWindowCallback windowCallback = menuHost.windowCallback;
        if (!overflowShowing) {
            if (windowCallback.onPreparePanel(0, null, menu)) {
                windowCallback.onMenuOpened(108, menu);
            }
        } else {
            windowCallback.onPanelClosed(108, menu);
        }
    }

    @Override
    public int readBytes(int length, byte[] buffer) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Copies into the start of buffer. With 5 remaining and length 8, 5 bytes are copied and 5
        // returned. Zero to copy, including length 0, returns -1.
        int count = Math.min(length, byteBuffer.remaining());
        if (count == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, count);
        return count;
    }

    @Override
    public void x(String first, int code, String second, boolean flag) {
        // All four parameters are ignored; only adView.d0() is called, when an adView exists.
        ze adView = ((DialogHolder) this.target).adView;
        if (adView != null) {
            adView.d0();
        }
    }

    @Override
    public Context getContext() {
        // Returns the delegate's themed context.
        return ((CompatDelegate) this.target).getThemedContext();
    }

    @Override
    public Object createInstance() {
        Class type = (Class) this.target;
        try {
            // Any allocation exception becomes a RuntimeException that names the type.
            return InstanceAllocator.shared.allocate(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    public CallbackDispatcher(AudioConfig audioConfig) {
        this.kind = 25;
        // Builds attributes with content type 0, flags 0 and usage 1.
        AudioAttributes.Builder builderWithFlags = new AudioAttributes.Builder().setContentType(0).setFlags(0);
        // Throws NullPointerException at once when audioConfig is null.
        audioConfig.getClass();
        AudioAttributes.Builder builder = builderWithFlags.setUsage(1);
        int sdkVersion = PlatformInfo.sdkVersion;
        // The API 29 and API 32 helpers run only on platforms at or above those levels, since each
        // later level can add the other step.
        if (sdkVersion >= 29) {
            Api29Helper.apply(builder, 1);
        }
        if (sdkVersion >= 32) {
            Api32Helper.apply(builder, 0);
        }
        // target becomes the built AudioAttributes, not the AudioConfig.
        this.target = builder.build();
    }

    public CallbackDispatcher(ByteBuffer byteBuffer) {
        this.kind = 28;
        this.target = byteBuffer;
        // Sets big-endian order on the caller's own buffer, which changes it for any other code
        // that reads it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
}
