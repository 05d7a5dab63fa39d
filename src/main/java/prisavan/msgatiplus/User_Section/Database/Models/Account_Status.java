/*
 * Maps an account from JSON with Gson and stores it as a row of table accounts with Room, with
 * Account_Settings flattened into the same row. The DAO's transactional helpers mark an account
 * active by first setting every row's flag to 0 and then writing one row with "1". A static
 * profile_settings cache sits on top: getProfile_settings(Context) fills it from the active row or
 * builds a placeholder, set_Profile_settings replaces it from a response and saves it as active,
 * and set_Profile_settings_null drops it so the next read reloads.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import static androidx.room.ForeignKey.CASCADE;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;

/**
 * Field names differ from the JSON names; for example, id_user is column id_user and JSON key idu.
 */
@Entity(tableName = "accounts",foreignKeys = @ForeignKey(entity = Account_Status.class,
        parentColumns = "id_user",childColumns = "id_user",
        onDelete = CASCADE))
public class Account_Status implements Serializable {

    /**
     * Never generated by Room: the id comes from the JSON key idu or setId_user, and stays -1 for
     * the placeholder profile built in getProfile_settings(Context).
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id_user")
    @SerializedName("idu")
    private  int id_user=-1;

    @ColumnInfo(name = "account_status")
    @SerializedName("a_s")
    private  String account_status;

    /**
     * Held as the text "1" for the active account and "0" otherwise. The queries below compare
     * with the integer 1, which the column's TEXT affinity turns into "1" before comparing, so
     * only that exact string counts as active; SET 0 likewise stores "0".
     */
    @ColumnInfo(name = "account_active_status")
    @SerializedName("a_s_ac")
    private  String  account_active_status="0";


    @ColumnInfo(name = "commen")
    @SerializedName("commen")
    private  String commen;
    /**
     * set_Profile_settings treats false here as a failed response and clears the active account
     * instead of saving.
     */
    @ColumnInfo(name = "success")
    @SerializedName("success")
    private  boolean success;

    @ColumnInfo(name = "description")
    @SerializedName("info")
    private  String description;

    @ColumnInfo(name = "package_name")
    @SerializedName("pa")
    private  String package_name;

    @ColumnInfo(name = "android_sdk")
    @SerializedName("sdk")
    private  int android_sdk;

    @ColumnInfo(name = "cookies")
    @SerializedName("cookies")
    private  String cookies;

    @ColumnInfo(name = "user_title")
    @SerializedName("n")
    private  String user_title;

    @ColumnInfo(name = "user_name")
    @SerializedName("u_n")
    private  String user_name;

    @ColumnInfo(name = "p_p")
    @SerializedName("p_p")
    private  String photo_user_profile;

    @ColumnInfo(name = "display_language")
    @SerializedName("la")
    private  String display_language;

    @ColumnInfo(name = "u_b_p")
    @SerializedName("u_b_p")
    private  String photo_user_background;
    @ColumnInfo(name = "is_temp_block")
    @SerializedName("t_b")
    private  String is_temp_block;
    @ColumnInfo(name = "p_b")
    @SerializedName("p_b")
    private boolean phone_block;

    /**
     * getProfile_settings(Context) overwrites this from the phone network when it fills the cache.
     */
    @ColumnInfo(name = "countryCode")
    @SerializedName("c_c")
    private String  countryCode;
    @ColumnInfo(name = "app_version")
    @SerializedName("a_v")
    private String  app_version;

    /**
     * Flattens the Account_Settings columns into accounts, so their names must not clash
     * with the columns here. Gson reads them from the nested account_settings object.
     */
    @Embedded
    @SerializedName("account_settings")
    public Account_Settings accountSettings;

    /**
     * Static, so neither Room nor Gson maps it; it is one profile shared by every instance, and
     * null means the next getProfile_settings(Context) call rebuilds it.
     */
    private static Account_Status profile_settings;

    @Dao
    public interface  accounts_do{

        /**
         * Returns the SQLite row id, which for this int primary key equals id_user.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        long insert(Account_Status account);

        @Update
        void update(Account_Status status);

        @Delete
        void delete(Account_Status status);

        /**
         * Takes the id as a string; the INTEGER affinity of id_user converts numeric text, so "42"
         * finds the row with id 42.
         */
        @Query("SELECT * FROM accounts WHERE id_user = :id_user LIMIT 1")
        Account_Status get_accounts_by_id(String id_user);

        @Query("UPDATE accounts SET account_active_status = 0")
        void update_un_active_account();

        /**
         * Both this and get_accounts_limit_one return one flagged row, or null when none is
         * flagged.
         */
        @Query("SELECT * FROM accounts WHERE account_active_status = 1 LIMIT 1 ")
        Account_Status get_accounts_active();

        @Query("SELECT * FROM accounts WHERE account_active_status = 1 LIMIT 1")
        Account_Status get_accounts_limit_one();

        /**
         * Highest id first.
         */
        @Query("SELECT * FROM accounts ORDER BY id_user DESC ")
        List<Account_Status> get_all_account();

        /**
         * Deletes by primary key, then returns 0 if no flagged row remains; otherwise clears every
         * flag, marks that row "1" again and returns 1. All steps share one transaction, so an
         * exception rolls the delete back too.
         */
        @Transaction
        default int delete_account_and_set_last_account_active_if_exist(Account_Status accounts){
            delete(accounts);
            Account_Status account1 = get_accounts_limit_one();
            if(account1 ==null){
                return 0;
            }else {
                update_un_active_account();
                account1.setAccount_active_status("1");
                update(account1);
                return 1;
            }
        }

        /**
         * Always returns 1. The update matches on id_user, so an account not yet stored leaves
         * every row unflagged after the reset.
         */
        @Transaction
        default int chane_account_active(Account_Status accounts){
            update_un_active_account();
            accounts.setAccount_active_status("1");
            update(accounts);
            return 1;
        }

        /**
         * With status false only the flags are reset and -1 is returned, without reading
         * account_active, which is why set_Profile_settings can pass null. With status true, a new
         * row keeps the flag its object carries, so callers set it to "1" first.
         */
        @Transaction
        default int set_account_active(Context context, Account_Status account_active, boolean status){

            int id_ac =-1;

            if(status){
                update_un_active_account();

                Account_Status account1 = get_accounts_active();
                if(account1==null){
                    // With REPLACE, a row with the same id_user is overwritten in full, including the
                    // embedded settings columns.
                    id_ac= (int) insert(account_active);
                }else {
                    // Reuses the flagged row's id, so the update overwrites that row with the
                    // given data and mutates the caller's object, including its id.
                    account_active.setId_user(account1.getId_user());
                    account_active.setAccount_active_status("1");
                    update(account_active);
                    id_ac = account1.getId_user();
                }


            }else {

                update_un_active_account();
            }

            return id_ac;
        }

 }


    public Account_Settings getAccountSettings() {
        return accountSettings;
    }

    public String getAccount_active_status() {
        return account_active_status;
    }

    public String getAccount_status() {
        return account_status;
    }

    public int getAndroid_sdk() {
        return android_sdk;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getCommen() {
        return commen;
    }

    public String getCookies() {
        return cookies;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay_language() {
        return display_language;
    }

    public int getId_user() {
        return id_user;
    }

    public String getIs_temp_block() {
        return is_temp_block;
    }

    public String getPackage_name() {
        return package_name;
    }


    public String getPhoto_user_background() {
        return photo_user_background;
    }

    public String getPhoto_user_profile() {
        return photo_user_profile;
    }

    /**
     * Returns the cache as is, possibly null; it never loads from the database.
     */
    public static Account_Status getProfile_settings() {
        return profile_settings;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_title() {
        return user_title;
    }

    public boolean isPhone_block() {
        return phone_block;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAccountSettings(Account_Settings accountSettings) {
        this.accountSettings = accountSettings;
    }

    public void setAccount_active_status(String account_active_status) {
        this.account_active_status = account_active_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public void setAndroid_sdk(int android_sdk) {
        this.android_sdk = android_sdk;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCommen(String commen) {
        this.commen = commen;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay_language(String display_language) {
        this.display_language = display_language;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public void setIs_temp_block(String is_temp_block) {
        this.is_temp_block = is_temp_block;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPhone_block(boolean phone_block) {
        this.phone_block = phone_block;
    }

    public void setPhoto_user_background(String photo_user_background) {
        this.photo_user_background = photo_user_background;
    }

    public void setPhoto_user_profile(String photo_user_profile) {
        this.photo_user_profile = photo_user_profile;
    }

    /**
     * An instance method that replaces the static cache shared by every instance.
     */
    public void setProfile_settings(Account_Status profile_settings) {
        Account_Status.profile_settings = profile_settings;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    /**
     * Loads once and then returns the cache until it is cleared or replaced; the lookup and
     * fallback run on the calling thread.
     */
    public static Account_Status getProfile_settings(Context context) {
        if (profile_settings == null) {
            profile_settings=DB_Manager_User.DB_Manager(context).accounts_do().get_accounts_active();
            // No active row: build an in-memory placeholder with id -1 and the Login string; it is
            // not saved.
            if (profile_settings == null){
                profile_settings=new Account_Status();
                profile_settings.setId_user(-1);
                profile_settings.setDescription(context.getResources().getString(R.string.Login));
                profile_settings.setUser_title(context.getResources().getString(R.string.Login));
                profile_settings.setPhoto_user_profile("mipmap://R.mipmap.action_profile");
                profile_settings.setPhoto_user_background("mipmap://R.mipmap.action_profile");
                profile_settings.setIs_temp_block("0");
            }

            // Device details are set on every fill, on a stored row as well, but only in memory;
            // nothing is written back to the table.
            profile_settings.setDisplay_language(context.getResources().getConfiguration().locale.getLanguage());
            profile_settings.setAndroid_sdk(android.os.Build.VERSION.SDK_INT);
            profile_settings.setPackage_name(context.getPackageName());
              // "0" is kept if the telephony service is missing or the call throws, since the
              // catch swallows every exception.
              String countryCode="0";
              try {
                  TelephonyManager tm = (TelephonyManager) context.getSystemService( Context.TELEPHONY_SERVICE);
                  countryCode = tm.getNetworkCountryIso();
              }catch (Exception e){}
            profile_settings.setCountryCode(countryCode);
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                profile_settings.setApp_version(pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return profile_settings;
    }

    /**
     * A null argument or success false clears the cache and every flag, so no account stays
     * active.
     */
    public static void set_Profile_settings(Context context, Account_Status settings) {
        if(settings==null || !settings.success){
            profile_settings = null; DB_Manager_User.DB_Manager(context).accounts_do().set_account_active(context.getApplicationContext(),null,false);
            return;}
        // Builds a new object rather than caching the argument; commen, countryCode and
        // app_version are not copied and stay null, and package name and SDK come from this
        // device.
        profile_settings = new Account_Status();
        profile_settings.setAccount_active_status("1");
        profile_settings.setId_user(settings.getId_user());
        profile_settings.setAccount_status(settings.getAccount_status());
        profile_settings.setUser_title(settings.getUser_title());
        profile_settings.setCookies(settings.getCookies());
        profile_settings.setDisplay_language(settings.getDisplay_language());
        profile_settings.setSuccess(settings.success);
        profile_settings.setPhoto_user_background(settings.getPhoto_user_background());
        profile_settings.setPhoto_user_profile(settings.getPhoto_user_profile());
        profile_settings.setDescription(settings.getDescription());
        profile_settings.setPhone_block(settings.isPhone_block());
        profile_settings.setIs_temp_block(settings.getIs_temp_block());
        profile_settings.setUser_name(settings.getUser_name());
        profile_settings.setPackage_name(context.getPackageName());
        profile_settings.setAndroid_sdk(Build.VERSION.SDK_INT);
        profile_settings.setAccountSettings(settings.getAccountSettings());
        // Saved after the cache is set, so the cache holds the new profile even if this call
        // throws.
        DB_Manager_User.DB_Manager(context).accounts_do().set_account_active(context ,profile_settings,true);
    }

    /**
     * Leaves the table untouched; only the next getProfile_settings(Context) call sees the change
     * by reloading.
     */
    public static void set_Profile_settings_null() {
        profile_settings = null;
    }
}
