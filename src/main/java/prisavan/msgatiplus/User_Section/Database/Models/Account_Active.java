/*
 * Stores which account is active as a Room table of id_account and a status flag, and provides the
 * DAO that reads and rewrites it. The DAO's transactional set_account_active clears every flag
 * first, then inserts or updates the given row. Callers therefore pass an object whose status is
 * already 1 when they want it active.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "account_active")

public class Account_Active {

    @PrimaryKey
    @ColumnInfo(name = "id_account")
    @SerializedName("id_account")
    private int id_account;

    //status account active
    @ColumnInfo(name = "account_active_status")
    @SerializedName("account_active_status")
    private  int account_active_status;

    @Dao
    public interface accounts_active_do {

        /**
         * REPLACE overwrites a row with the same id_account; for this int primary key the returned
         * row id equals id_account, which set_account_active casts back to int.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        long insert(Account_Active account);

        @Update
        void update(Account_Active account);

        @Query("UPDATE account_active SET account_active_status = 0")
        void update_un_active_account();

        @Query("SELECT * FROM account_active  WHERE account_active_status = 1 LIMIT 1 ")
        Account_Active get_accounts_active();

        /**
         * With status false only the flag reset runs and -1 is returned, so account_active may
         * then be null; with status true it must not be.
         */
        @Transaction
        default int set_account_active(Context context, Account_Active account_active, boolean status) {

            int id_ac = -1;

            if (status) {
                update_un_active_account();

                Account_Active account1 = get_accounts_active();
                if (account1 == null) {
                    id_ac = (int)insert(account_active);
                } else {
                    account_active.setId_account(account1.getId_account());
                    update(account_active);
                    id_ac = account_active.getId_account();
                }


            } else {

                update_un_active_account();
            }

            return id_ac;
        }
    }

    public int getAccount_active_status() {
        return account_active_status;
    }

    public int getId_account() {
        return id_account;
    }

    public void setAccount_active_status(int account_active_status) {
        this.account_active_status = account_active_status;
    }

    public void setId_account(int id_account) {
        this.id_account = id_account;
    }
}
