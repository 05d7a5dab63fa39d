/*
 * Room entity and Gson model for per-user permission settings, keyed by id_user, whose column
 * names equal their JSON keys. Account_Status embeds it, so the same fields also arrive inside an
 * account response and land as columns of table accounts.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares rows as children of accounts; with CASCADE, deleting an account row deletes its
 * settings row.
 */
@Entity(tableName = "account_settings",foreignKeys =
        {@ForeignKey(entity = Account_Status.class,parentColumns ="id_u",childColumns = "id_user",onDelete = CASCADE)})
public class Account_Settings implements Serializable {

    // One row per user; an insert with an existing id_user replaces that row.
    @PrimaryKey
    @ColumnInfo(name = "id_user")
    @SerializedName("id_user")
    private int id_user_settings;

    @ColumnInfo(name = "comment_allow_status")
    @SerializedName("comment_allow_status")
    private  int comment_allow_status;

    @ColumnInfo(name = "chat_allow_status")
    @SerializedName("chat_allow_status")
    private  int chat_allow_status;
    @ColumnInfo(name = "show_last_seen")
    @SerializedName("show_last_seen")
    private  int show_last_seen;


    public int getChat_allow_status() {
        return chat_allow_status;
    }

    public int getComment_allow_status() {
        return comment_allow_status;
    }

    public int getId_user_settings() {
        return id_user_settings;
    }

    public int getShow_last_seen() {
        return show_last_seen;
    }

    public void setChat_allow_status(int chat_allow_status) {
        this.chat_allow_status = chat_allow_status;
    }

    public void setComment_allow_status(int comment_allow_status) {
        this.comment_allow_status = comment_allow_status;
    }

    public void setId_user_settings(int id_user_settings) {
        this.id_user_settings = id_user_settings;
    }

    public void setShow_last_seen(int show_last_seen) {
        this.show_last_seen = show_last_seen;
    }

    @Dao
    public interface token_do{
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        long insert(Account_Settings settings);
        /**
         * Returns a single row with no WHERE or ORDER BY, so which user it belongs to is not
         * fixed, or null when the table is empty.
         */
        @Query("SELECT * FROM account_settings LIMIT 1 ")
        Account_Settings get_token_status();

        /**
         * Matches by id_user; a row not yet stored is left unwritten.
         */
        @Update()
        void update(Account_Settings settings);
    }
}
