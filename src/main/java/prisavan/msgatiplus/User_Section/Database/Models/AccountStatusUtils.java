/*
 * Manages the active flag on Account_Status rows through the accounts_do DAO, with the string "1"
 * as the active status. Each method first calls update_un_active_account and then inserts, deletes
 * or re-inserts records. Two of the methods also clear profile settings through
 * Account_Status.set_Profile_settings_null.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import android.content.Context;

public abstract class AccountStatusUtils {
    public static int insertActiveAccount(Account_Status.accounts_do accJob, Account_Status account_status) {
        accJob.update_un_active_account();
        account_status.setAccount_active_status("1");
        accJob.insert(account_status);
        Account_Status.set_Profile_settings_null();
        return 0;
    }

    public static int deleteAccountAndActivateNext(Account_Status.accounts_do accJob, Account_Status account_status) {
        accJob.update_un_active_account();
        accJob.delete(account_status);
        Account_Status.set_Profile_settings_null();
        // After the delete, the first account returned by get_accounts_limit_one is marked "1" and
        // inserted again. The method returns 1 when such an account was found and 0 when none is
        // left.
        Account_Status passAccount = accJob.get_accounts_limit_one();

        if (passAccount != null) {
            passAccount.setAccount_active_status("1");
            accJob.insert(passAccount);
            return 1;
        } else {
            return 0;
        }
    }

    public static int setAccountActiveFlag(Account_Status.accounts_do accJob, Context context, Account_Status account_status, boolean is_active) {
        if (is_active) {
            accJob.update_un_active_account();
            account_status.setAccount_active_status("1");
            accJob.insert(account_status);
            
        } else {
            accJob.update_un_active_account();
            
        }

        return 0;
    }
}
