/*
 * Shows a public chat room. onCreate loads the newest page for the room id taken from the intent,
 * and scrolling loads older pages anchored on the first message's id. While the screen is started,
 * broadcasts with action "Chatmessagepub" append messages from other users. Sending adds a local
 * entry at once and rewrites it when the server answers, so the list holds both server messages
 * and pending local ones. All these paths share the messages list, which the ChatAdapter is built
 * with, and the user id, name and token cached from the "cook" preferences.
 */
package prisavan.msgatiplus.usersection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.ads.AdHelper;
import prisavan.msgatiplus.config.AppSettings;
import prisavan.msgatiplus.usersection.adapters.ChatAdapter;
import prisavan.msgatiplus.usersection.models.ActionResponse;
import prisavan.msgatiplus.usersection.models.ChatMessage;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatPublic extends Base_Actvity {
    private RecyclerView recyclerView;
    /**
     * One list serves the whole screen: older pages go in at index 0, while own and incoming
     * messages go at the end. Pending sends are found again by object identity, not by index.
     */
    private List<ChatMessage> messages = new ArrayList();
    private Call<List<ChatMessage>> chatCall;
    private Call<ActionResponse> sendCall;

    private int  userId;
    private String userName;
    private String token;
    /**
     * Room id from the "idct" extra, used for the first load, paging, sending and resending.
     */
    private int chatId;
    /**
     * True while an older page is being fetched, so repeated scroll events start only one request.
     * Both callbacks of that request set it back to false.
     */
    private boolean loadingMore;
    public EditText messageInput;
    private LinearLayoutManager layoutManager;
    private ChatAdapter chatAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private FrameLayout adContainer;

    /**
     * Static so the nested callbacks can call it with ChatPublic.this; onRestart repeats the same
     * check inline.
     */
    static void stopRefreshing(ChatPublic chat_Public_Activity) {
        if (chat_Public_Activity.swipeRefresh.e()) {
            chat_Public_Activity.swipeRefresh.r(false);
        }
    }

    @Override
    protected void onRestart() {
        if (this.swipeRefresh.e()) {
            this.swipeRefresh.r(false);
        }
        super.onRestart();
    }

    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            ChatMessage incomingMessage = (ChatMessage) intent.getParcelableExtra("msgpub");
            // A missing "msgpub" extra only shows a short toast and adds nothing.
            if (incomingMessage == null) {
                Toast.makeText(context, "null", 0).show();
                return;
            }
                // Messages with no sender name, and those whose user id equals this user's, are
                // skipped, because sendMessage already adds the user's own messages when they are
                // sent.
                if (!(incomingMessage.getSenderName() == null || incomingMessage.getUserId() == ChatPublic.this.getUserId())) {
                    ChatPublic.this.messages.add(incomingMessage);
                    if (!(ChatPublic.this.chatAdapter == null || ChatPublic.this.messages == null || ChatPublic.this.messages.isEmpty())) {
                        // Only the new last index is passed to the adapter, since the message was
                        // appended at the end.
                        ChatPublic.this.chatAdapter.h(ChatPublic.this.messages.size() - 1);
                        int firstVisibleItemPosition = ChatPublic.this.layoutManager.u1();
                        if (ChatPublic.this.layoutManager.M() - firstVisibleItemPosition <= 3) {
                            ChatPublic.this.recyclerView.v0(ChatPublic.this.messages.size() - 1);
                        }
                    }
                }

        }
    };

    private String getSessionKey() {
        String str = AppSettings.sessionKey;
        if (str != null && !str.isEmpty()) {
            if (!AppSettings.sessionKey.equals("defvalue")) {
                finishAffinity();
            }
            return AppSettings.sessionKey;
        }
        String stringExtra = getSharedPreferences("cook", 0).getString("a_s", "defvalue");
        AppSettings.sessionKey = stringExtra;
        return stringExtra;
    }

    /**
     * Any non-empty value, including the default "null", is kept in token, so later calls return
     * it without reading the preferences again.
     */
    private String getToken() {
        String str = token;
        if (str != null && !str.isEmpty()) {
            return token;
        }
        String stringExtra = getSharedPreferences("cook", 0).getString("cooktock", "null");
        token = stringExtra;
        return stringExtra;
    }

    /**
     * Only a positive id is cached. While nothing is stored, the default -1 comes back and the
     * preferences are read again on every call.
     */
    private int getUserId() {
        int i = userId;
        if (i > 0) {
            return i;
        }
        this.userId = getSharedPreferences("cook", 0).getInt("idumy", -1);
        return this.userId;
    }

    /**
     * Follows the same caching rule as getToken, using the key "uname" and the default "null".
     */
    private String getUserName() {
        String str = userName;
        if (str != null && !str.isEmpty()) {
            return userName;
        }
        String stringExtra = getSharedPreferences("cook", 0).getString("uname", "null");
        userName = stringExtra;
        return stringExtra;
    }

    /**
     * Shows the message right away with status 1, then replaces that entry, found again by
     * identity, when the server answers. Success gives status 1 with the server id; rejection or failure gives
     * status 3. The index is taken before the add: with 5 messages loaded, the new entry goes to
     * index 5.
     */
    void sendMessage(int toId, String message) {
        getSessionKey();
        // Converts milliseconds to whole seconds and casts to int; for example, 5,500 ms gives 5.
        int timestamp = (int) (new Date().getTime() / 1000);
        int position;
        // With an empty list, the local entry gets id 0 and the raw userId field, and position
        // stays 0, the index the entry will take.
        if (messages == null || messages.isEmpty()) {
            if (messages != null) {
                ChatMessage chatMessage = new ChatMessage(0, userId, message, getUserName(), timestamp, 1, 0, "0", "0",0,0);
                chatAdapter.addMessage(chatMessage);
                recyclerView.v0(chatAdapter.getItemCount() - 1);
                messageInput.setText("");
            }
            position = 0;
        } else {
            position = messages.size();
            // Here the local entry's id equals its index.
            ChatMessage chatMessage = new ChatMessage(position,getUserId(), message, getUserName(),timestamp, 1, 0, "0", "0",0,0);
            chatAdapter.addMessage(chatMessage);
            recyclerView.v0(chatAdapter.getItemCount() - 1);
            messageInput.setText("");
        }
        // The entry is read back right after the add so the callbacks hold the object itself
        // rather than its index. This relies on addMessage having appended it to messages, since
        // nothing else in this method adds to the list.
        final ChatMessage pending = messages.get(position);
        Call<ActionResponse> localSendCall = ApiClient.getInstance().getService().add_messg_chat_newpub("",getUserId(),"sar", getToken(),getUserName(), toId,message,getPackageName(), 1,1,0,Build.VERSION.SDK_INT);
        localSendCall.enqueue(new Callback<ActionResponse>() {
            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                if (!isFinishing() && response.body() != null) {
                    ActionResponse sendresponse = response.body();
                    // Searching by identity still works after older pages are added at the front.
                    // For example, an entry at index 5 moves to 25 after 20 older messages are
                    // prepended, and indexOfEntry returns 25. A result of -1 means the entry is
                    // gone, and the response is dropped.
                    int index = indexOfEntry(pending);
                    if (index < 0) {
                        return;
                    }
                    if (sendresponse.success) {
                        // The replacement carries the server id and the user name as the eighth
                        // argument. Only the rejection branch below passes the index to
                        // chatAdapter.g.
                        messages.set(index,new ChatMessage(sendresponse.id, getUserId(), message, getUserName(),timestamp,1,0, getUserName(), "",0,0 ));
                    } else {
                        messages.set(index,new ChatMessage(sendresponse.id, getUserId(), message, getUserName(),timestamp,3,0, getUserName(), "",0,0 ));                            chatAdapter.g(index);
                    }
                }
            }
            @Override
            public void onFailure(Call<ActionResponse> call, Throwable error) {
                if (!isFinishing()) {
                    Toast.makeText(ChatPublic.this, "خطا في ارسال الرسالة", Toast.LENGTH_SHORT).show();
                    int index = indexOfEntry(pending);
                    if (index >= 0) {
                        // No server id exists on failure, so the local index position is reused as
                        // the id.
                        messages.set(index, new ChatMessage(position, getUserId(), message, getUserName(), timestamp, 3, 0, "", "",0,0));
                        chatAdapter.g(index);
                    }
                }
            }
        });
    }

    /**
     * Compares with == rather than equals, so only the exact object created in sendMessage
     * matches, even if another message has the same text and fields. Each lookup scans from the
     * front.
     */
    private int indexOfEntry(ChatMessage entry) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i) == entry) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends the text of an existing message again to chatId and updates that same object's status.
     * position is fixed at call time and is not looked up again, so the caller has to pass the
     * message's current index.
     */
    public void resendMessage(final int position, final ChatMessage message) {
        getSessionKey();
        // With no messages loaded there is nothing to resend, so no request is made.
        if (messages == null || messages.isEmpty()) return;

        Call<ActionResponse> localSendCall = ApiClient.getInstance().getService()
                .add_messg_chat_newpub("",getUserId(),"sar", getToken(),getUserName(), chatId,message.getMessage(),getPackageName(), 1,1,0,Build.VERSION.SDK_INT);
        localSendCall.enqueue(new Callback<ActionResponse>() {
            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                if (!isFinishing() && response.body() != null) {
                    ActionResponse sendresponse = response.body();
                    // Success sets status 1 and rejection sets status 3; the object keeps its old
                    // id.
                    if (sendresponse.success) {
                        message.setStatus(1);
                    } else {
                       message.setStatus(3);
                    }
                    messages.set(position,message);
                    chatAdapter.g(position);
                }
            }
            @Override
            public void onFailure(Call<ActionResponse> call, Throwable error) {
                if (!isFinishing()) {
                    Toast.makeText(ChatPublic.this, "خطا في ارسال الرسالة", Toast.LENGTH_SHORT).show();
                    message.setStatus(3);
                    messages.set(position,message);
                    chatAdapter.g(position);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_public);
        recyclerView = (RecyclerView) findViewById(R.id.chatrecyclerviewpub);
        loadingMore = false;
        LinearLayout editTextContainer = (LinearLayout) findViewById(R.id.contener_chatusereditetextpub);
        ImageView sendBtn = (ImageView) findViewById(R.id.chatusersendpub);
        ImageView backBtn = (ImageView) findViewById(R.id.chatuserbackimagpup);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container_char_pup);

        // A missing "idct" extra gives room 1.
        int incomingChatId =getIntent().getIntExtra("idct", 1);


        this.chatId = incomingChatId;

        setTitle("");
        this.swipeRefresh.r(true);


        // These direct reads fill the caches, so the getters later return these values without
        // reading preferences. The exceptions are an empty string or an id that is not positive.
        SharedPreferences sharedPreferences = getSharedPreferences("cook", 0);
        token = sharedPreferences.getString("cooktock", "null");
        userId = sharedPreferences.getInt("idumy", -1);
        userName = sharedPreferences.getString("uname", "null");

        adContainer = (FrameLayout) findViewById(R.id.chatlayoutpun);
        AdHelper.loadBanner(adContainer, this, "YOUR_BANNER_AD_UNIT_ID");

        layoutManager = new LinearLayoutManager(1, false);
        layoutManager.L1(true);
        recyclerView.setLayoutManager(layoutManager);

        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        // The input field is created in code and only added to editTextContainer at the end of
        // onCreate.
        messageInput = new EditText(this);
        messageInput.setEnabled(false);

        getSessionKey();

        // The adapter is built with the messages field itself, which every later add, set and
        // insert in this class works on.
        chatAdapter = new ChatAdapter(messages, this, d.b.b.c.a.B(this));
        recyclerView.setAdapter(chatAdapter);
        // This first load passes 0 where the paging request below passes the id of the oldest
        // loaded message.
        Call<List<ChatMessage>> call = ApiClient.getInstance().getService().getchatmessg_pub(userId,"sar", token,incomingChatId, 0,getPackageName(), Build.VERSION.SDK_INT);
        chatCall = call;
        call.enqueue(new Callback<List<ChatMessage>>() {
            @Override
            public void onResponse(Call<List<ChatMessage>> call, Response<List<ChatMessage>> response) {
                if (!isFinishing()) {
                    // A null or empty page leaves the list as it is but still ends the refresh and
                    // enables input.
                    if (!(response.body() == null || response.body().isEmpty())) {
                        messages.addAll( response.body());
                        chatAdapter.notifyDataSetChanged();

                    }
                    ChatPublic.stopRefreshing(ChatPublic.this);
                    ChatPublic.this.messageInput.setEnabled(true);
                }
            }
            @Override
            public void onFailure(Call<List<ChatMessage>> call, Throwable error) {
                // A call cancelled in onDestroy lands here too, and the check skips the toast in
                // that case.
                if (!isFinishing() && !call.isCanceled()) {
                    ChatPublic.stopRefreshing(ChatPublic.this);
                    Toast.makeText(ChatPublic.this, "خطا في تحميل الرسائل", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String message = ChatPublic.this.messageInput.getText().toString();
                boolean valid=true;
                if (messageInput.getText()==null){
                    return;
                }
                // Text that is empty or starts with a space is refused with a field error. For
                // example, " hi" is rejected while "hi " is sent.
                if (messageInput.getText().toString().startsWith(" ")||(messageInput.getText().toString().equals(""))) {
                    messageInput.setError(getString(R.string.space_text));
                    messageInput.requestFocus();
                    return;
                }

                if (message.equals("")) {
                    ChatPublic.this.messageInput.setError("يجب ان لا يكون فارغ");
                    valid = false;
                }

                if (!valid) {
                    messageInput.requestFocus();
                } else
                    ChatPublic.this.sendMessage(ChatPublic.this.chatId, message);

            }
        });

        recyclerView.j(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                // When n1() returns 0 on a scroll state change, an older page is requested.
                if (ChatPublic.this.layoutManager.n1() == 0) {
                    ChatPublic.this.getSessionKey();
                    ChatPublic.this.swipeRefresh.r(true);
                    // Nothing is requested before the first page has arrived or while a page is
                    // already loading. This guard also keeps messages.get(0) below from running on
                    // an empty list.
                    if (ChatPublic.this.messages == null || ChatPublic.this.messages.isEmpty() || ChatPublic.this.loadingMore) {
                        return;
                    }

                    ChatPublic.this.loadingMore = true;
                    // The current first message's id anchors the older page. chatCall now holds
                    // this request, so onDestroy cancels it instead of the first load.
                    ChatPublic.this.chatCall = ApiClient.getInstance().getService().getchatmessg_pub_top(userId,"sar", token, chatId, ((ChatMessage) messages.get(0)).getId(),getPackageName(),Build.VERSION.SDK_INT);
                    ChatPublic.this.chatCall.enqueue(new Callback<List<ChatMessage>>() {
                        public void onResponse(Call<List<ChatMessage>> call, Response<List<ChatMessage>> response) {
                            List<ChatMessage> loadedMessages = response.body();
                            if (!(loadedMessages == null || loadedMessages.isEmpty() || ChatPublic.this.chatAdapter == null)) {
                                // Older messages go in front, which keeps the order. For example,
                                // with 30 loaded and 20 returned, the new ones take indexes 0 to
                                // 19 and the former first message moves to 20. chatAdapter.i
                                // receives that start and count.
                                ChatPublic.this.messages.addAll(0, loadedMessages);
                                ChatPublic.this.chatAdapter.i(0, loadedMessages.size());
                            }
                            ChatPublic.this.loadingMore = false;
                            ChatPublic.stopRefreshing(ChatPublic.this);
                        }

                        public void onFailure(Call<List<ChatMessage>> call, Throwable error) {
                            ChatPublic.this.loadingMore = false;
                            ChatPublic.stopRefreshing(ChatPublic.this);
                        }
                    });
                }
            }
        });

        editTextContainer.addView(messageInput);
        messageInput.setEnabled(true);
        messageInput.setBackground(null);
        messageInput.setHint(" اكتب رسالة ");
    }

    @Override
    protected void onDestroy() {
        FirebaseMessaging.g().B("chat_pub");
        AdHelper.destroyBanner(adContainer);
        // Only the most recently assigned chatCall is cancelled here.
        if (chatCall != null) {
            chatCall.cancel();
            chatCall = null;
        }
        if (sendCall != null) {
            sendCall.cancel();
            sendCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // From API 33 (TIRAMISU), RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from
        // this receiver. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReceiver, new IntentFilter("Chatmessagepub"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, new IntentFilter("Chatmessagepub"));
        }
        // "activ" in "checkactiv_pub" is true between onStart and onStop.
        getSharedPreferences("checkactiv_pub", 0).edit().putBoolean("activ", true).apply();
        FirebaseMessaging.g().y("chat_pub");
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart, so each start registers the receiver once and
        // each stop removes it.
        unregisterReceiver(messageReceiver);
        getSharedPreferences("checkactiv_pub", 0).edit().putBoolean("activ", false).apply();
        // chatCall (the first page or an older page) keeps running while stopped; onDestroy
        // cancels it.
        super.onStop();
    }
}
