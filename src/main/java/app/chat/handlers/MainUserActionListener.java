/*
 * Click handler for Mainusercaty menu actions, chosen by mode. Mode 2 dismisses menuDialog, and
 * mode 0 opens an AccountListActivity sheet sized from half the screen height. Mode 1 and any
 * other mode rebuild a GoogleSignInOptions from the default GoogleSignInOptions.S with an adjusted
 * scope set and start a sign-in through SignInClient. They differ only in how the task from e() is
 * followed up and how often menuDialog is dismissed.
 */
package app.chat.handlers;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.chat.ui.AccountListActivity;
import common.Preconditions;
import app.data.CallbackDispatcher;
import app.signin.SignInClient;
import app.version.TypedWrapper;
import prisavan.msgatiplus.User_Section.Mainusercaty;

public final class MainUserActionListener implements View.OnClickListener {
    public final Mainusercaty activity;
    private final int mode;

    public MainUserActionListener(Mainusercaty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Mainusercaty activity = this.activity;
        switch(this.mode) {
            case 2:
                this.activity.menuDialog.dismiss();
                return;
            // Each field of the default options is read into a local so a new options object can
            // be built with an edited scope set. options.J is copied into a fresh HashSet, so
            // adding or removing scopes leaves the collection inside S unchanged.
            case 1: {
                int tabIndex = Mainusercaty.DEFAULT_TAB_INDEX;
                GoogleSignInOptions options = GoogleSignInOptions.S;
                new HashSet<>();
                new HashMap<>();
                Preconditions.checkNotNull(options);
                HashSet set = new HashSet<>(options.J);
                boolean requested = options.L;
                String firstOption = options.O;
                Account account = options.K;
                String secondOption = options.P;
                HashMap map = GoogleSignInOptions.j(options.Q);
                String thirdOption = options.R;
                // Scope T is always added. If the set holds W, V is then taken out.
                set.add(GoogleSignInOptions.T);
                if (set.contains(GoogleSignInOptions.W)) {
                    Scope scope = GoogleSignInOptions.V;
                    if (set.contains(scope)) {
                        set.remove(scope);
                    }
                }
                // U is added only when options.L is true and either K holds no account or the
                // scope set is non-empty.
                if (requested && (account == null || !set.isEmpty())) {
                    set.add(GoogleSignInOptions.U);
                }
                // Mode 1 continues the task from e() with c, given the activity and a
                // TypedWrapper(24, activity). menuDialog is dismissed once afterwards.
                SignInClient.getClient(activity,
                        new GoogleSignInOptions(3, new ArrayList<>(set), account, requested, options.M, options.N,
                        firstOption, secondOption, map, thirdOption)).e().c(activity, new TypedWrapper(24, activity));
                activity.menuDialog.dismiss();
                return;
            }
            case 0:
                // The sheet gets a back reference to the activity and is stored in popupSheet. The
                // following calls configure it before show(), and its dismiss listener is a
                // DismissListener of mode 0.
                AccountListActivity sheet = new AccountListActivity(activity);
                sheet.activity = activity;
                this.activity.popupSheet = sheet;
                this.activity.popupSheet.setOnDismissListener(new DismissListener(0));
                this.activity.popupSheet.v().I(3);
                // H receives half the display height in pixels. For example, 2400 gives 1200, and
                // integer division turns 2401 into 1200 too.
                this.activity.popupSheet.v().H(activity.getResources().getDisplayMetrics().heightPixels / 2);
                this.activity.popupSheet.show();
                return;
            default: {
                // The default branch dismisses menuDialog both before building the options and
                // after starting sign-in. It hands the task from e() to b with a
                // CallbackDispatcher wrapping this listener.
                this.activity.menuDialog.dismiss();
                GoogleSignInOptions options = GoogleSignInOptions.S;
                new HashSet<>();
                new HashMap<>();
                Preconditions.checkNotNull(options);
                HashSet set = new HashSet<>(options.J);
                boolean requested = options.L;
                String firstOption = options.O;
                Account account = options.K;
                String secondOption = options.P;
                HashMap map = GoogleSignInOptions.j(options.Q);
                String thirdOption = options.R;
                set.add(GoogleSignInOptions.T);
                if (set.contains(GoogleSignInOptions.W)) {
                    Scope scope = GoogleSignInOptions.V;
                    if (set.contains(scope)) {
                        set.remove(scope);
                    }
                }
                if (requested && (account == null || !set.isEmpty())) {
                    set.add(GoogleSignInOptions.U);
                }
                SignInClient.getClient(activity,
                        new GoogleSignInOptions(3, new ArrayList<>(set), account, requested, options.M, options.N,
                        firstOption, secondOption, map, thirdOption)).e().b(new CallbackDispatcher(24, this));
                this.activity.menuDialog.dismiss();
            }
        }
    }
}
