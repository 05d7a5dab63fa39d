/*
 * Applies an account status that arrives in a push message. The "map" entry of the message data is
 * parsed with Gson into AccountStatusInfo. The stored Account_Status row with the same account id
 * is then updated. A type of "temp_block" writes the temporary-block field, and any other type
 * writes the account-status field. Every successful update ends with
 * Account_Status.set_Profile_settings_null(). When the status is "1", the code rebuilds
 * GoogleSignInOptions from the static value S and calls e() on a SignInClient. The account-status
 * path then also passes the topic "user_<id>" to FirebaseMessaging.
 */
package notifications;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

import auth.SignInClient;
import common.Preconditions;
import collection.KeyValueMap;
import com.google.gson.Gson;
import messaging.PushMessage;

public abstract class AccountStatusHandler {
    public static void applyAccountStatus(
            PushMessage remoteMessage,
            MyFCMService myFirebaseMessagingService
    ) {

        // The cast assumes getData() returns a KeyValueMap. Its "map" key is expected to hold the
        // whole status object as a JSON string.
        KeyValueMap data = (KeyValueMap) remoteMessage.getData();

        // A missing key gives a null rawJson, and Gson.fromJson returns null for null input, so
        // the check below stops the method.
        String rawJson = (String) data.getOrDefault("map", null);

        AccountStatusInfo blockInfo = new Gson()
                .fromJson(rawJson, AccountStatusInfo.class);

        if (blockInfo == null) return;

        prisavan.msgatiplus.User_Section.Database.Data_Base_User db = DB_Manager_User.DB_Manager(myFirebaseMessagingService);
        // The account is looked up before the status is checked, so this database read runs even
        // for messages that are rejected just after it.
        Account_Status localAccount =
                db.accounts_do().get_accounts_by_id(blockInfo.getAccountId());

        // The status must be non-null because it is compared with equals below. The local row must
        // exist because every path writes to it.
        if (blockInfo.getStatus() == null || localAccount == null) return;
        // Only the exact type "temp_block" takes this branch. A null or different type falls
        // through to the account-status path below.
        if (blockInfo.getType() != null && blockInfo.getType().equals("temp_block")) {

            // Both branches store the status and clear profile settings. Only a status of exactly
            // "1" also rebuilds the sign-in options and calls e().
            if (blockInfo.getStatus().equals("1")) {
                localAccount.setIs_temp_block(blockInfo.getStatus());

                DB_Manager_User.DB_Manager(myFirebaseMessagingService)
                        .accounts_do().update(localAccount);

                Account_Status.set_Profile_settings_null();

                GoogleSignInOptions options_signout =
                        GoogleSignInOptions.S;

                new HashSet<>();
                new HashMap<>();
                Preconditions.checkNotNull(options_signout);

                // The HashSet constructor copies J, so the additions and removals below do not
                // change the set held by S.
                Set<Scope> scopes =
                        new HashSet<>(options_signout.J);

                boolean forceCodeForRefreshToken = options_signout.L;
                String serverClientId = options_signout.O;
                Account account = options_signout.K;
                String hostedDomain = options_signout.P;
                HashMap extensionMap =
                        GoogleSignInOptions.j(options_signout.Q);
                String logSessionId = options_signout.R;

                // T is always added. V is dropped when W is also present, and U is added when L
                // holds.
                scopes.add(GoogleSignInOptions.T);

                if (scopes.contains(GoogleSignInOptions.W) &&
                        scopes.contains(GoogleSignInOptions.V)) {

                    scopes.remove(GoogleSignInOptions.V);
                }

                // Because T was added above, scopes is non-empty here, so this condition reduces
                // to forceCodeForRefreshToken alone.
                if (forceCodeForRefreshToken && (account == null || !scopes.isEmpty())) {
                    scopes.add(GoogleSignInOptions.U);
                }

                // Every field except the adjusted scope list is carried over from S unchanged.
                // Version 3 is passed as the first argument.
                GoogleSignInOptions options =
                        new GoogleSignInOptions(
                                3,
                                new ArrayList<>(scopes),
                                account,
                                forceCodeForRefreshToken,
                                options_signout.M,
                                options_signout.N,
                                serverClientId,
                                hostedDomain,
                                extensionMap,
                                logSessionId
                        );

                // The client is created on the service context. The value returned by e() is not
                // used.
                SignInClient.getClient(myFirebaseMessagingService, options).e();

            } else {
                localAccount.setIs_temp_block(blockInfo.getStatus());

                DB_Manager_User.DB_Manager(myFirebaseMessagingService)
                        .accounts_do().update(localAccount);

                Account_Status.set_Profile_settings_null();
            }

            // This return keeps temp-block messages from also changing account_status or reaching
            // the topic code below.
            return;
        }
        // Both branches perform identical writes. Whether the status is "1" matters only in the
        // check further down.
        if (blockInfo.getStatus().equals("1")) {
            localAccount.setAccount_status(blockInfo.getStatus());

            DB_Manager_User.DB_Manager(myFirebaseMessagingService)
                    .accounts_do().update(localAccount);

            Account_Status.set_Profile_settings_null();

        } else {
            localAccount.setAccount_status(blockInfo.getStatus());

            DB_Manager_User.DB_Manager(myFirebaseMessagingService)
                    .accounts_do().update(localAccount);

            Account_Status.set_Profile_settings_null();
        }
        // This block repeats the option rebuild from the temp-block branch and adds the topic
        // step. It runs only for status "1" with a non-null account id.
        if (blockInfo.getAccountId() != null && blockInfo.getStatus().equals("1")) {
            GoogleSignInOptions options_signout =
                    GoogleSignInOptions.S;

            new HashSet<>();
            new HashMap<>();
            Preconditions.checkNotNull(options_signout);

            Set<Scope> scopes =
                    new HashSet<>(options_signout.J);

            boolean forceCodeForRefreshToken = options_signout.L;
            String serverClientId = options_signout.O;
            Account account = options_signout.K;
            String hostedDomain = options_signout.P;
            HashMap extensionMap =
                    GoogleSignInOptions.j(options_signout.Q);
            String logSessionId = options_signout.R;

            scopes.add(GoogleSignInOptions.T);

            if (scopes.contains(GoogleSignInOptions.W) &&
                    scopes.contains(GoogleSignInOptions.V)) {

                scopes.remove(GoogleSignInOptions.V);
            }

            if (forceCodeForRefreshToken && (account == null || !scopes.isEmpty())) {
                scopes.add(GoogleSignInOptions.U);
            }

            GoogleSignInOptions options =
                    new GoogleSignInOptions(
                            3,
                            new ArrayList<>(scopes),
                            account,
                            forceCodeForRefreshToken,
                            options_signout.M,
                            options_signout.N,
                            serverClientId,
                            hostedDomain,
                            extensionMap,
                            logSessionId
                    );

            SignInClient.getClient(myFirebaseMessagingService, options).e();

            // For an account id "42" the topic is "user_42".
            String topic = "user_" + blockInfo.getAccountId();

            // The lambda passed to f ignores its argument, so nothing here reacts to the outcome
            // of k.
            FirebaseMessaging.c()
                    .k(topic)
                    .f(s -> {
                    });
        }
    }
}
