/*
 * Switches the active Account_Active record: both branches first call update_un_active_account,
 * and only when is_active is true is the given record then inserted with status 1. The result is 0
 * on every path.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import android.content.Context;

public abstract class AccountActiveUtils {
    public static int setAccountActive(Account_Active.accounts_active_do accJob, Context context, Account_Active account_active, boolean is_active) {

        if (is_active) {
            accJob.update_un_active_account();
            account_active.setAccount_active_status(1);
            accJob.insert(account_active);
            
        } else {
            accJob.update_un_active_account();
            
        }

        return 0;
    }

}
