/*
 * Opens the blocked-users screen. It builds a single-column list and a toolbar titled from a
 * string resource. It then queues an asynchronous ChatService request for the blocked users of the
 * stored Account_Status, with a DispatchListener holding this activity. The Call is kept in
 * pendingCall so onDestroy can cancel it.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import app.ui.ClickHandler;

import app.adapter.DispatchListener;

import app.network.ApiClient;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.api.ChatService;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.R;

public class Blocker extends Base_Actvity {
    public RecyclerView blockedList;
    public final ArrayList blockedUsers = new ArrayList<>();
    public Call pendingCall;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocker);
        blockedList = findViewById(R.id.blocked_list);
        TextView title = findViewById(R.id.toolbar_title_text);
        ImageView return_back = findViewById(R.id.back_button);
        setSupportActionBar(findViewById(R.id.main_toolbar));
        // A span count of 1 gives one item per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        blockedList.setLayoutManager(gridLayoutManager);
        return_back.setOnClickListener(new ClickHandler(5, this));
        // A blank action bar title leaves only the toolbar TextView's text showing.
        setTitle("");
        title.setText(getResources().getString(R.string.blocked_users));
        Account_Status account_status = Account_Status.getProfile_settings(this);
        ChatService api_service = (ChatService) ApiClient.getInstance().service;
        // This only builds the Call; the request starts at enqueue.
        pendingCall = api_service.getBlockedUsers(account_status);

        pendingCall.enqueue(new DispatchListener(16, this));
    }

    @Override
    public final void onDestroy() {
        // Nulling after cancel makes a repeated pass a no-op.
        if (pendingCall != null) { pendingCall.cancel(); pendingCall = null; }
        super.onDestroy();
    }

}
