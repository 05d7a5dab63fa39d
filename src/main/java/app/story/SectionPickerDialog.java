/*
 * Dialog for one story item that either lists replies to it page by page or takes a new text
 * entry, chosen by useList at construction. In list mode onCreate sets up a RecyclerView with a
 * CommentList adapter and requests page 0. It also attaches an InfiniteScrollListener built with
 * this dialog. In input mode onClick checks the text, sends it with addStoreComment under
 * sectionIndex, passes it to the story item, dismisses, and only then enqueues the call.
 * loadRequest keeps page loads from overlapping and is cancelled in onStop; saveRequest blocks a
 * second submit.
 */
package app.story;

import app.callbacks.MultiCallback;
import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;
import app.chat.handlers.InfiniteScrollListener;
import app.chat.list.ResultDispatcher;

import retrofit2.Call;

import decoration.SpacingDecoration;

import app.network.ApiClient;

import dialogs.BaseDialog;

import com.bumptech.glide.Glide;

import app.comments.CommentList;

import stories.StoryItem;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.R;

public final class SectionPickerDialog extends BaseDialog implements View.OnClickListener {
    public CommentList adapter;
    public View confirmButton;
    public EditText input;
    public ArrayList items;
    public final StoryItem profileStore;
    public RecyclerView recyclerView;
    /**
     * Sent with a new entry in input mode and handed to that mode's adapter.
     */
    public final int sectionIndex;
    /**
     * Non-null after the first valid submit, which makes later confirm clicks do nothing.
     */
    public Call saveRequest;
    public final Activity ownerActivity;
    /**
     * Page request in progress; onStop cancels it.
     */
    public Call loadRequest;
    /**
     * True selects the reply list layout, false the text input layout.
     */
    public final boolean useList;

    public SectionPickerDialog(
            Context context,
            StoryItem profileStore,
            int sectionIndex,
            Activity ownerActivity,
            boolean useList) {
        super(context);
        this.profileStore = profileStore;
        this.ownerActivity = ownerActivity;
        this.sectionIndex = sectionIndex;
        this.useList = useList;
    }

    @Override
    public final void onClick(View view) {
        // This dialog is set as click listener only in input mode, where confirmButton is found,
        // so list mode never reaches this.
        if (view.getId() == confirmButton.getId()) {
            // Account settings come from Dialog.getOwnerActivity here, while loadPage reads the
            // ownerActivity field.
            Account_Status profile_settings = Account_Status.getProfile_settings(getOwnerActivity());
            if (saveRequest == null) {
                String text = input.getText().toString();
                // Empty text gets a required-field error and focus, and saveRequest stays null so
                // the user can try again.
                boolean isEmpty = TextUtils.isEmpty(text);
                EditText editText = input;
                if (isEmpty) {
                    editText.setError(getContext().getResources().getString(R.string.field_required));
                    editText = input;
                } else {
                    editText = null;
                    isEmpty = false;
                }
                if (isEmpty) {
                    editText.requestFocus();
                    return;
                }
                EditText editText2 = input;
                editText2.setEnabled(false);
                this.saveRequest = ((ChatService)
                        ApiClient.getInstance().chatService)
                        .addStoreComment(
                                profile_settings,
                                this.profileStore.getId(),
                                text,
                                sectionIndex);
                // Input and button are disabled before the dialog closes, so no second submit can
                // start meanwhile.
                input.setEnabled(false);
                confirmButton.setEnabled(false);
                // saveSection and dismiss run before enqueue, so both happen whatever the
                // request's later result is.
                profileStore.saveSection(text);
                dismiss();
                this.saveRequest.enqueue(new ResultDispatcher(17, this));
            }
        }
    }

    /**
     * Builds one of two layouts; both set the window to the screen width and full height, since -1
     * is MATCH_PARENT.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean useList = this.useList;
        StoryItem profileStore = this.profileStore;
        int i = sectionIndex;
        if (useList) {
            setContentView(R.layout.dialog_section_list);
            this.recyclerView = (androidx.recyclerview.widget.RecyclerView)
                    findViewById(R.id.dialog_list);
            getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            ArrayList arrayList = new ArrayList();
            this.items = arrayList;
            GlideRequestManager requestManager = (GlideRequestManager) Glide.with(getContext());
            int userId = profileStore.getUserId();
            // The list gets the story's id, which a reply's delete names.
            CommentList profilePhotoSectionAdapter = new CommentList(arrayList, requestManager, profileStore.getId(), userId);
            this.adapter = profilePhotoSectionAdapter;
            this.recyclerView.setAdapter(profilePhotoSectionAdapter);
            // The first request is page 0; later pages go through the same loadPage guard.
            loadPage(0);
            this.recyclerView.addItemDecoration(new SpacingDecoration(0, getContext().getResources().getDimensionPixelSize(R.dimen.story_spacing), 0));
            getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels, -1);
            this.recyclerView.addOnScrollListener(new InfiniteScrollListener(this, linearLayoutManager, 1));
            return;
        }
        setContentView(R.layout.dialog_section_input);
        this.confirmButton = findViewById(R.id.confirm_button);
        this.input = (EditText) findViewById(R.id.input_name);
        ArrayList arrayList2 = new ArrayList();
        this.items = arrayList2;
        GlideRequestManager requestManager2 = (GlideRequestManager) Glide.with(getContext());
        int userId2 = profileStore.getUserId();
        this.adapter = new CommentList(arrayList2, requestManager2, i, userId2);
        // 0 is View.VISIBLE.
        this.confirmButton.setVisibility(0);
        this.confirmButton.setOnClickListener(this);
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels, -1);
    }

    @Override
    public final void onStop() {
        // Only the page request is cancelled; a save already enqueued is left to finish after the
        // dialog stops.
        Call apiCall = this.loadRequest;
        if (apiCall != null) {
            apiCall.cancel();
        }
        super.onStop();
    }

    /**
     * Requests page i of the replies to the story. Does nothing while loadRequest is non-null.
     */
    public final void loadPage(int i) {
        Account_Status profile_settings = Account_Status.getProfile_settings(this.ownerActivity);
        if (this.loadRequest != null) {
            return;
        }
        // Example: loadPage(0) from onCreate sets loadRequest, so a loadPage(1) while it is still
        // set returns at once.
        this.loadRequest =
                ((ChatService) ApiClient.getInstance().chatService)
                        .getMyStoreComments(profile_settings, this.profileStore.getId(), i);
        // The MultiCallback is given this dialog, the requested page number and the code 19.
        this.loadRequest.enqueue(new MultiCallback(this, i, 19));
    }
}
