/*
 * Shows a dialog listing every account stored in the local user database, along with a sign-in
 * button. onCreate reads the accounts and hands them to a StoryAdapter together with a Glide
 * request manager and the activity field. It also sizes the window to the full display width.
 * Clicking the button rebuilds the Google sign-in options from the default set, signs the current
 * client out and passes the outcome to a ResultDispatcher. That click only has an effect when the
 * activity field holds a Mainusercaty.
 */
package app.chat.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.auth.SignInHelper;
import app.chat.api.GlideRequestManager;
import decoration.SpacingDecoration;
import app.chat.list.ResultDispatcher;
import app.chat.list.StoryAdapter;
import common.Preconditions;
import app.dialog.BaseDialog;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Mainusercaty;

public final class AccountListActivity extends BaseDialog implements View.OnClickListener{

    public RecyclerView recyclerView ;
    public AppCompatButton signInButton ;

    /**
     * Built in onCreate, so it is null before the dialog is created.
     */
    public StoryAdapter adapter ;
    /**
     * Must be assigned before the dialog is created: onCreate copies it into the adapter, and
     * onClick does nothing unless it is a Mainusercaty.
     */
    public Activity activity ;

    public AccountListActivity(@NonNull Context ctx) {
        super(ctx);
    }

    /**
     * Raw list filled in onCreate from the database; the adapter's items field is set to this same
     * list.
     */
    public ArrayList users_account ;

    @Override
    public void onClick(View view) {

        // Only the sign-in button is registered with this listener, and the id check keeps any
        // other view from triggering a sign-out.
        if (view.getId() == signInButton.getId()){
            if (activity instanceof Mainusercaty){
                Mainusercaty act = (Mainusercaty) activity ;
                GoogleSignInOptions options = GoogleSignInOptions.S;
                new HashSet<>();
                new HashMap<>();
                Preconditions.checkNotNull(options);
                // The scopes are copied into a new HashSet, so the edits below leave the static
                // options in S unchanged.
                HashSet scopes = new HashSet<>(options.J);
                boolean idTokenRequested = options.L;
                String serverClientId = options.O;
                Account account = options.K;
                String hostedDomain = options.P;
                HashMap extensions = GoogleSignInOptions.j(options.Q);
                String logSessionId = options.R;
                // Scope T is always added. V is removed only when the set already holds W, so a
                // set without W keeps V.
                scopes.add(GoogleSignInOptions.T);
                if (scopes.contains(GoogleSignInOptions.W)) {
                    Scope scope = GoogleSignInOptions.V;
                    if (scopes.contains(scope)) {
                        scopes.remove(scope);
                    }
                }
                // U is added only when an ID token is requested and either no account is set or
                // the scope set is non-empty.
                if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                    scopes.add(GoogleSignInOptions.U);
                }
                // The rebuilt options (the value 3, the edited scopes and the copied fields)
                // create a client. Its signOut task reports completion to ResultDispatcher mode 1
                // with the Mainusercaty.
                SignInHelper.getClient(activity,
                        new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested, options.M, options.N,
                        serverClientId, hostedDomain, extensions, logSessionId))
                        .signOut().addOnCompleteListener(new ResultDispatcher(1, act));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sz_account_picker_dialog);

        recyclerView = findViewById(R.id.recycler_view);
        signInButton = findViewById(R.id.sign_in);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        users_account = new ArrayList();
        // Every stored account is copied in at the moment the dialog is created.
        users_account.addAll(DB_Manager_User.DB_Manager(getContext()).accounts_do().get_all_account());

        // The cast requires Glide.with to return a GlideRequestManager for this context.
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(getContext());
        StoryAdapter storyAdapter = new StoryAdapter();
        storyAdapter.items = users_account;
        storyAdapter.requestManager = requestManager;
        storyAdapter.activity = activity;
        adapter = storyAdapter;

        signInButton.setOnClickListener(this);

        // The 8dp spacing resource is converted to pixels for the screen density and used as the
        // decoration's middle argument.
        int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_8dp);

        Window window = getWindow() ;

        // Width is the full display width in pixels and height matches the parent, which replaces
        // the default dialog size.
        window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
        recyclerView.addItemDecoration(new SpacingDecoration(0, spacing, 0));
        // The adapter is attached last, after the layout manager and the spacing decoration are in
        // place.
        recyclerView.setAdapter(adapter);

    }

}
