/*
 * Room entity for table account_profile whose column names match the JSON keys, so one object can
 * be filled by Gson from a response and saved by Room unchanged. Public fields are accessed
 * directly, while the private ones go through the getter and setter pairs below. The nested
 * profile_kotiln is kept only in memory.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "account_profile",foreignKeys = @ForeignKey(entity = Account_Status.class,
        parentColumns = "id_u",childColumns = "id_u",
        onDelete = CASCADE))
public final class Account_Kotiln {

    @PrimaryKey
    @ColumnInfo(name = "id_u")
    @SerializedName("id_u")
    private  int id_user=-1;

    /**
     * Each field here uses the same name for its column and its JSON key, e.g. u_b_p holds
     * photo_user_background for both Room and Gson.
     */
    @ColumnInfo(name = "cookies")
    @SerializedName("cookies")
    public  String cookies;

    @ColumnInfo(name = "info")
    @SerializedName("info")
    public  String description;
    @ColumnInfo(name = "u_b_p")
    @SerializedName("u_b_p")
    public  String photo_user_background;
    @ColumnInfo(name = "p_p")
    @SerializedName("p_p")
    public  String photo_user_profile;
    @ColumnInfo(name = "la")
    @SerializedName("la")
    public  String display_language;
    @ColumnInfo(name = "u_n")
    @SerializedName("u_n")
    public  String user_name;
    @ColumnInfo(name = "n")
    @SerializedName("n")
    public  String user_title;
    /**
     * Kept as int here, while Account_Status maps the same JSON keys a_s and a_s_ac to strings.
     */
    @ColumnInfo(name = "a_s")
    @SerializedName("a_s")
    private  int account_status;

    @ColumnInfo(name = "a_s_ac")
    @SerializedName("a_s_ac")
    private  int account_active_status;

    @ColumnInfo(name = "commen")
    @SerializedName("commen")
    private  String commen;
    /**
     * Gson reads a JSON true or false here; Room stores it as an integer column.
     */
    @ColumnInfo(name = "success")
    @SerializedName("success")
    private  boolean success;
    @ColumnInfo(name = "pa")
    @SerializedName("pa")
    public  String package_name;
    @ColumnInfo(name = "sdk")
    @SerializedName("sdk")
    private  int android_sdk;
    /**
     * Room skips this field, but Gson does not: it has no SerializedName and is not transient, so
     * Gson maps it under the key profile_kotiln, and it may hold another instance of this class.
     */
    @Ignore
    private Account_Kotiln profile_kotiln;

    /**
     * Room reaches the private columns only through accessor pairs like this one, so renaming a
     * private field needs its getter and setter renamed to match.
     */
    public final int getAccount_active_status() {
        return this.account_active_status;
    }

    public final int getAccount_status() {
        return this.account_status;
    }

    public final int getAndroid_sdk() {
        return this.android_sdk;
    }

    public final String getCommen() {
        return this.commen;
    }

    public final String getCookies() {
        return this.cookies;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDisplay_language() {
        return this.display_language;
    }

    public final int getId_user() {
        return this.id_user;
    }

    public final String getPackage_name() {
        return this.package_name;
    }

    public final String getPhoto_user_background() {
        return this.photo_user_background;
    }

    public final String getPhoto_user_profile() {
        return this.photo_user_profile;
    }

    public final Account_Kotiln getProfile_kotiln() {
        return this.profile_kotiln;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final String getUser_name() {
        return this.user_name;
    }

    public final String getUser_title() {
        return this.user_title;
    }

    public final void setAccount_active_status(int account_active_status) {
        this.account_active_status = account_active_status;
    }

    public final void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    public final void setAndroid_sdk(int android_sdk) {
        this.android_sdk = android_sdk;
    }

    public final void setCommen(String commen) {
        this.commen = commen;
    }

    public final void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDisplay_language(String display_language) {
        this.display_language = display_language;
    }

    public final void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public final void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public final void setPhoto_user_background(String photo_user_background) {
        this.photo_user_background = photo_user_background;
    }

    public final void setPhoto_user_profile(String photo_user_profile) {
        this.photo_user_profile = photo_user_profile;
    }

    /**
     * Stores the reference as given, without copying; Room never persists it.
     */
    public final void setProfile_kotiln(Account_Kotiln profile_kotiln) {
        this.profile_kotiln = profile_kotiln;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public final void setUser_title(String user_title) {
        this.user_title = user_title;
    }
}
