/*
 * Exercises the app's two databases on Robolectric: the messages store reached through
 * ListAdapterHelper (categories, server messages, favourites, requests) and the user store reached
 * through DB_Manager_User (accounts, chats, the push token). Each test takes DAOs from those
 * singletons, writes rows built by small helpers, then reads them back to pin down paging,
 * replace-on-duplicate, counting and fallback rules. The helpers category() and message() set only
 * the fields the queries read, putting a message's server id in startTime and its category in
 * endTime.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.db.migration.ListAdapterHelper;
import app.messages.ExtendedWorkRecord;
import app.messages.MessageDao;
import app.messages.RequestRecord;
import app.messages.WorkSpecRecord;
import dao.CatyDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Robolectric's application, passed to every database singleton below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a category row; idc is stored through setAttempts, and the tests give message() the
     * same number as section, so the two match up. A run count of 1 is what lets its messages
     * count as new, as the first test shows by setting it to 0.
     */
    private static WorkSpecRecord category(int idc, String name) {
        WorkSpecRecord category = new WorkSpecRecord();
        category.setAttempts(idc);
        category.setTitle(name);
        category.setRunCount(1);
        category.setJobType(1);
        category.setContent("");
        return category;
    }

    /**
     * Builds a message as a server sync would: idServer in startTime is the key a repeated insert
     * replaces on, section in endTime ties it to a category, and text goes in name.
     */
    private static ExtendedWorkRecord message(int idServer, int section, String text) {
        ExtendedWorkRecord message = new ExtendedWorkRecord();
        message.setStartTime(idServer);
        message.setEndTime(section);
        message.setName(text);
        return message;
    }

    @Test
    public void serverMessagesAreStoredPagedAndCountedPerCategory() {
        CatyDao categories = ListAdapterHelper.getInstance(context).getCatyDao();
        MessageDao messages = ListAdapterHelper.getInstance(context).getRequestDao();
        // Category 3 is inserted first; every message below carries section 3.
        categories.insertionAdapter.insertAndReturnId(category(3, "حب"));
        List<ExtendedWorkRecord> batch = new ArrayList<>();
        // Server ids 101 to 135 give 35 rows in one category, a full 30-row page plus 5.
        for (int i = 1; i <= 35; i++) {
            batch.add(message(100 + i, 3, "m" + i));
        }
        messages.insertAll(batch);
        // The same server id again replaces its row instead of adding one.
        messages.insertAll(List.of(message(135, 3, "m35 edited")));

        // 135 is both the highest and the last-written server id.
        assertEquals(135, messages.getLastServerId());
        // Only 30 of the 35 new messages come back, one page's worth.
        assertEquals(30, messages.getNewMessages().size());
        // Offset 0 gives the first 30 rows, and the edited row with server id 135 leads them.
        List<ExtendedWorkRecord> firstPage = messages.getMessagesPage(3, 0, "");
        assertEquals(30, firstPage.size());
        assertEquals("m35 edited", firstPage.get(0).getName());
        // Offset 30 leaves the remaining 5 of 35.
        assertEquals(5, messages.getMessagesPage(3, 30, "").size());
        WorkSpecRecord stored = categories.getCategories().get(0);
        // The test expects 36 here after 35 batch rows and one replacing insert.
        assertEquals(36, stored.getMaxSize());
        assertEquals("حب", stored.getTitle());

        // Run count 0 on the category takes its messages out of getNewMessages, which drops from
        // 30 to 0.
        stored.setRunCount(0);
        categories.update(stored);
        assertEquals(0, categories.getCategories().get(0).getRunCount());
        assertEquals(0, messages.getNewMessages().size());
    }

    @Test
    public void favouritesAndRequestsRoundTrip() {
        ListAdapterHelper.getInstance(context).getCatyDao().insertionAdapter.insertAndReturnId(category(1, "a"));
        MessageDao messages = ListAdapterHelper.getInstance(context).getRequestDao();
        messages.insertAll(List.of(message(7, 1, "x"), message(8, 1, "y")));
        // getLimit on the page's first row gives the local id that updateStatus takes; with server
        // ids 7 and 8, that first row is y.
        int idm = ((ExtendedWorkRecord) messages.getMessagesPage(1, 0, "").get(0)).getLimit();
        // Status 1 marks the row favourite, so countFavorites becomes 1.
        messages.updateStatus(1, idm);
        assertEquals(1, messages.countFavorites());
        assertEquals("y", ((ExtendedWorkRecord) messages.getFavoriteMessages(0).get(0)).getName());
        // Offset 30 skips past the single favourite, leaving an empty page.
        assertEquals(0, messages.getFavoriteMessages(30).size());

        RequestRecord request = new RequestRecord();
        request.setCategoryId(1);
        request.setStart(5);
        // The request is stored with only a start; its end is set afterwards on the row read back.
        messages.insertRequest(request);
        RequestRecord stored = messages.getRequestByCategory(1);
        stored.setEnd(9);
        // The test expects exactly one changed row.
        assertEquals(1, messages.updateRequest(stored));
        assertEquals(9, messages.getRequestByCategory(1).getEnd());
        // A category with no request reads back as null, not as an empty row.
        assertNull(messages.getRequestByCategory(2));
    }

    /**
     * Builds an account whose title doubles as user name and whose cookies string is c plus the
     * id, so no two accounts share those fields.
     */
    private static Account_Status account(int id, String title) {
        Account_Status account = new Account_Status();
        account.setId_user(id);
        account.setUser_title(title);
        account.setUser_name(title);
        account.setDescription("");
        account.setDisplay_language("ar");
        account.setCookies("c" + id);
        account.setSuccess(true);
        return account;
    }

    @Test
    public void activeAccountSwitchesAndFallsBackOnDelete() {
        // Leftover accounts are deleted first so the counts below start from zero.
        Account_Status.accounts_do accounts = DB_Manager_User.DB_Manager(context).accounts_do();
        for (Account_Status left : accounts.get_all_account()) {
            accounts.delete(left);
        }
        accounts.insert(account(1, "one"));
        // Making an unstored account active also stores it: account 2 becomes active and the table
        // holds 2.
        accounts.chane_account_active(account(2, "two"));
        assertEquals(2, accounts.get_accounts_active().getId_user());
        assertEquals(2, accounts.get_all_account().size());

        // Ids are looked up as strings; switching back to account 1 keeps 2 stored but inactive.
        accounts.chane_account_active(accounts.get_accounts_by_id("1"));
        assertEquals(1, accounts.get_accounts_active().getId_user());
        // Deleting the active account returns 1 when another remains and makes that one active,
        // here account 2.
        assertEquals(1, accounts.delete_account_and_set_last_account_active_if_exist(accounts.get_accounts_active()));
        assertEquals(2, accounts.get_accounts_active().getId_user());
        // Deleting the last account returns 0 and leaves no active account.
        assertEquals(0, accounts.delete_account_and_set_last_account_active_if_exist(accounts.get_accounts_active()));
        assertNull(accounts.get_accounts_active());
    }

    @Test
    public void chatRowsAndTokenStatusRoundTrip() {
        Chat.chat_do chats = DB_Manager_User.DB_Manager(context).chat_do();
        // One chat row keyed by the text id; the test reads it back under account 1 and expects
        // one row.
        chats.insert_or_rplace("01J0000000ABCDEFGHJKMNPQRS", 5, 1, 2, "hi", 1000L, 1, "0", 0, 0, 0, 0, 0, "0", 0);
        // The status is changed through the same text id and reads back as 2.
        chats.update_status_by_id_ch("01J0000000ABCDEFGHJKMNPQRS", 2);
        List<Chat> stored = chats.get_all_chat_by_id_account(1);
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getStatus());
        // Deleting by id leaves account 1 with no chats.
        chats.delete_one_chat("01J0000000ABCDEFGHJKMNPQRS");
        assertEquals(0, chats.get_all_chat_by_id_account(1).size());

        Token_Status.token_do tokens = DB_Manager_User.DB_Manager(context).token_do();
        Token_Status token = new Token_Status();
        token.setToken_name("token");
        token.setToken("t1");
        // get_token_status returns the stored row, whose token is t1.
        tokens.insert(token);
        assertNotNull(tokens.get_token_status());
        assertEquals("t1", tokens.get_token_status().getToken());
    }
}
