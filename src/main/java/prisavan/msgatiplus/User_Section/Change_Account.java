/*
 * Acts as a routing screen: it marks the Account_Status passed in the "account" extra as active,
 * saves it through DB_Manager_User, and then opens a target screen chosen from the "data" extra. A
 * Chat_Conversation goes to Chatmessage. A UserInfo is matched on its type string: "1", "2", "4"
 * and "7" go to FullMessagUsernotify, "3" to UserByUser, "5" and "6" to Store_Full_Notifi, and
 * "support", "event" or "report" to Privacypolicy. Each target is launched through a
 * TaskStackBuilder with Mainusercaty beneath it, after which this activity finishes. If no account
 * or no matching data arrives, the screen stays open on its layout.
 */
package prisavan.msgatiplus.User_Section;

import insets.InsetsCallback;

import notifications.UserInfo;

import viewsupport.ViewSupport;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Privacypolicy;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;
import prisavan.msgatiplus.R;

public class Change_Account extends Base_Actvity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_change_account);
        // Only the layout and insets are set up unconditionally; everything after depends on the
        // extras.
        ViewSupport.setWindowInsetsListener(findViewById(R.id.main_root), new InsetsCallback(26));


        // getSerializableExtra returns null for a missing key, and null fails instanceof, so an
        // intent without an "account" extra skips all routing.
        Object serializableExtra = getIntent().getSerializableExtra("account");
        if (serializableExtra instanceof Account_Status) {
            Account_Status account_status = (Account_Status) serializableExtra;
            // The flag is set on the object before the DAO call, so chane_account_active receives
            // the account already marked "1".
            account_status.setAccount_active_status("1");
            // The database write happens before any navigation, so the account is marked even if
            // the "data" extra matches no branch below.
            DB_Manager_User.DB_Manager(this).accounts_do().chane_account_active(account_status);

            // The "data" extra is read again for each branch; because every branch tests a
            // different class or type value, at most one of them can match.
            Object serializableExtra1 = getIntent().getSerializableExtra("data");
            // A Chat_Conversation payload opens that conversation; this check runs before any
            // UserInfo test.
            if (serializableExtra1 instanceof Chat_Conversation) {

                Chat_Conversation chatFriendsMessge = (Chat_Conversation) serializableExtra1;
                Intent toMainChat_Conversatione = new Intent(this, Chatmessage.class);
                toMainChat_Conversatione.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent = new Intent(this, Chatmessage.class);
                // Only this intent, carrying the conversation under "data", is put on the stack.
                intent.putExtra("data", chatFriendsMessge);

                // Mainusercaty goes first so it sits under the target, and Back from the target
                // returns to it.
                Intent mainIntent = new Intent(this, Mainusercaty.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TaskStackBuilder builder = TaskStackBuilder.create(this);
                builder.addNextIntent(mainIntent);
                builder.addNextIntent(intent);
                // startActivities launches the whole list at once, with the last intent ending up
                // on top.
                builder.startActivities();
                // Finishing removes this routing screen once the new stack is started, and the
                // return skips the remaining checks.
                finish();
                return;

            }



            // A UserInfo whose type is null matches none of the branches and leaves this screen
            // open.
            Object serializableExtra2 = getIntent().getSerializableExtra("data");
            if (serializableExtra2 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra2;
                // The null check guards equals; String.valueOf(2) is "2", so a type of "2" matches
                // while "02" or " 2" does not.
                if (userInfo_call.getType() != null && userInfo_call.getType().equals(String.valueOf(2))) {


                    // Type "2" opens FullMessagUsernotify with the whole UserInfo as its "data"
                    // extra.
                    Intent intent = new Intent(this, FullMessagUsernotify.class);
                    // CLEAR_TOP on the target means an existing instance of that activity in the
                    // task has the activities above it removed instead of being stacked again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);

                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    finish();
                    return;

                }
            }

            Object serializableExtra3 = getIntent().getSerializableExtra("data");
            if (serializableExtra3 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra3;
                // Type "1" takes the same route as "2": the same target, the same extras and the
                // same Mainusercaty back stack.
                if (userInfo_call.getType() != null && userInfo_call.getType().equals(String.valueOf(1))) {


                    Intent intent = new Intent(this, FullMessagUsernotify.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);

                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    finish();
                    return;

                }
            }

            Object serializableExtra4 = getIntent().getSerializableExtra("data");
            if (serializableExtra4 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra4;
                // Type "4" also goes to FullMessagUsernotify with the identical stack.
                if (userInfo_call.getType() != null && userInfo_call.getType().equals(String.valueOf(4))) {


                    Intent intent = new Intent(this, FullMessagUsernotify.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);

                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    finish();
                    return;

                }
            }


            Object serializableExtra5 = getIntent().getSerializableExtra("data");
            if (serializableExtra5 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra5;
                // Type "7" is the last of the four codes that share FullMessagUsernotify.
                if (userInfo_call.getType() != null && userInfo_call.getType().equals(String.valueOf(7))) {


                    Intent intent = new Intent(this, FullMessagUsernotify.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);

                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    finish();
                    return;

                }
            }

            Object serializableExtra6 = getIntent().getSerializableExtra("data");
            if (serializableExtra6 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra6;
                // Type "3" is the one numeric code routed to UserByUser instead.
                if (userInfo_call.getType() != null && userInfo_call.getType().equals(String.valueOf(3))) {


                    Intent intent = new Intent(this, UserByUser.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);

                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    finish();
                    return;

                }
            }


            Object serializableExtra7 = getIntent().getSerializableExtra("data");
            if (serializableExtra7 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra7;
                // Type "5" opens Store_Full_Notifi with the UserInfo under "data".
                if (userInfo_call.getType() != null && userInfo_call.getType().equals(String.valueOf(5))) {

                    Intent intent = new Intent(this, Store_Full_Notifi.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);

                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    finish();
                    return;

                }
            }

            Object serializableExtra8 = getIntent().getSerializableExtra("data");
            if (serializableExtra8 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra8;
                // Type "6" shares the Store_Full_Notifi target with "5".
                if (userInfo_call.getType() != null && userInfo_call.getType().equals(String.valueOf(6))) {


                    Intent intent = new Intent(this, Store_Full_Notifi.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);

                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    finish();
                    return;

                }
            }


            Object serializableExtra9 = getIntent().getSerializableExtra("data");
            if (serializableExtra9 instanceof UserInfo) {
                UserInfo userInfo_call = (UserInfo) serializableExtra9;
                // The three word types are matched exactly and case-sensitively, so "Support"
                // falls through and nothing is launched.
                if (userInfo_call.getType() != null && (userInfo_call.getType().equals("support") || userInfo_call.getType().equals("event") || userInfo_call.getType().equals("report"))) {

                    Intent intent = new Intent(this, Privacypolicy.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("data", userInfo_call);
                    // The type string itself is passed as "url"; for example, a type of "event"
                    // gives Privacypolicy a url extra of "event" alongside the UserInfo.
                    intent.putExtra("url", userInfo_call.getType());


                    Intent mainIntent = new Intent(this, Mainusercaty.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addNextIntent(mainIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    // This branch is last, so finishing ends onCreate without a return.
                    finish();

                }
            }
        }
    }
}
