/*
 * Maps Account_Status objects to and from rows of the accounts table, implementing accounts_do
 * over a RoomDatabase. The constructor builds every write statement once: an insert-or-replace, a
 * delete keyed by id_user, a full-row update and a shared statement that clears the active flag on
 * every active row. Reads run a select, look up each column index by name and rebuild
 * Account_Status objects, with the four settings columns folded into a nested Account_Settings or
 * left null. Every write runs inside a begin, mark-successful, end transaction, so a thrown
 * exception rolls it back. The three composite operations pass this object to AccountStatusUtils
 * inside one outer transaction.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.Context;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import columns.CursorColumns;
import queries.DatabaseQueries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Account_Status_accounts_do_Impl implements Account_Status.accounts_do {
  // Database that all adapters and queries below are bound to; it also supplies the transaction
  // calls used by every write.
  private final RoomDatabase __db;

  // Binds the sixteen columns of an Account_Status into the INSERT OR REPLACE statement and
  // returns the new row id.
  private final EntityInsertionAdapter<Account_Status> __insertionAdapterOfAccount_Status;

  // Binds only id_user, so a delete needs nothing else from the object passed in.
  private final EntityDeletionOrUpdateAdapter<Account_Status> __deletionAdapterOfAccount_Status;

  // Binds all sixteen columns plus the key, so an update rewrites the whole row and not just the
  // changed fields.
  private final EntityDeletionOrUpdateAdapter<Account_Status> __updateAdapterOfAccount_Status;

  // A shared, reusable statement with no parameters; it is acquired and released around each call
  // to update_un_active_account.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_un_active_account;

  public Account_Status_accounts_do_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the INSERT text fixes the parameter indexes used in bind, so the query and
    // bind must change together.
    this.__insertionAdapterOfAccount_Status = new EntityInsertionAdapter<Account_Status>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing on a unique key is removed and this one is written
        // in its place, so insert never fails on a duplicate key.
        return "INSERT OR REPLACE INTO `accounts` (`id_user`,`photo_user_profile`,`photo_user_background`,`user_title`,`user_name`,`description`,`phone_block`,`account_status`,`is_temp_block`,`account_active_status`,`display_language`,`cookies`,`id_user_settings`,`comment_allow_status`,`chat_allow_status`,`show_last_seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account_Status value) {
        // Index 1 is id_user, a primitive, so it is never bound as NULL; the string columns that
        // follow use NULL for a null getter result.
        stmt.bindLong(1, value.getId_user());
        if (value.getPhoto_user_profile() == null) {
          stmt.bindNull(2);
        } else {
          // String binds, like bindLong and bindNull, take the index first and the value second.
          // Keep this order when adding fields.
          stmt.bindString(2, value.getPhoto_user_profile());
        }
        if (value.getPhoto_user_background() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoto_user_background());
        }
        if (value.getUser_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_title());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_name());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // The boolean is stored as an integer, true as 1 and false as 0; the reads turn it back
        // with a non-zero test.
        final int _tmp = value.isPhone_block() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAccount_status() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccount_status());
        }
        if (value.getIs_temp_block() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIs_temp_block());
        }
        if (value.getAccount_active_status() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccount_active_status());
        }
        if (value.getDisplay_language() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisplay_language());
        }
        if (value.getCookies() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCookies());
        }
        // The embedded settings take columns 13 to 16; a null accountSettings writes four NULLs,
        // which the reads turn back into a null Account_Settings.
        if (value.accountSettings != null) {
          stmt.bindLong(13, value.accountSettings.getId_user_settings());
          stmt.bindLong(14, value.accountSettings.getComment_allow_status());
          stmt.bindLong(15, value.accountSettings.getChat_allow_status());
          stmt.bindLong(16, value.accountSettings.getShow_last_seen());
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // The delete uses only the key: a row whose id_user matches is removed whatever the other
    // fields hold, and with no match nothing changes and no error is raised.
    this.__deletionAdapterOfAccount_Status = new EntityDeletionOrUpdateAdapter<Account_Status>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `accounts` WHERE `id_user` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account_Status value) {
        stmt.bindLong(1, value.getId_user());
      }
    };
    // A full-row update: columns 1 to 16 are bound exactly as in the insert adapter, and index 17
    // repeats id_user for the WHERE clause.
    this.__updateAdapterOfAccount_Status = new EntityDeletionOrUpdateAdapter<Account_Status>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the surrounding update method then skips
        // setTransactionSuccessful and the change is rolled back.
        return "UPDATE OR ABORT `accounts` SET `id_user` = ?,`photo_user_profile` = ?,`photo_user_background` = ?,`user_title` = ?,`user_name` = ?,`description` = ?,`phone_block` = ?,`account_status` = ?,`is_temp_block` = ?,`account_active_status` = ?,`display_language` = ?,`cookies` = ?,`id_user_settings` = ?,`comment_allow_status` = ?,`chat_allow_status` = ?,`show_last_seen` = ? WHERE `id_user` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account_Status value) {
        stmt.bindLong(1, value.getId_user());
        if (value.getPhoto_user_profile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoto_user_profile());
        }
        if (value.getPhoto_user_background() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoto_user_background());
        }
        if (value.getUser_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_title());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_name());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // Same 1/0 encoding as the insert binding, so a row written by either adapter reads back
        // the same.
        final int _tmp = value.isPhone_block() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAccount_status() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccount_status());
        }
        if (value.getIs_temp_block() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIs_temp_block());
        }
        if (value.getAccount_active_status() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccount_active_status());
        }
        if (value.getDisplay_language() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisplay_language());
        }
        if (value.getCookies() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCookies());
        }
        // As in the insert adapter, a missing accountSettings nulls all four settings columns.
        if (value.accountSettings != null) {
          stmt.bindLong(13, value.accountSettings.getId_user_settings());
          stmt.bindLong(14, value.accountSettings.getComment_allow_status());
          stmt.bindLong(15, value.accountSettings.getChat_allow_status());
          stmt.bindLong(16, value.accountSettings.getShow_last_seen());
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Key for the WHERE clause
        stmt.bindLong(17, value.getId_user());
      }
    };
    // Takes no arguments, so one compiled statement can be shared across calls instead of being
    // rebuilt each time.
    this.__preparedStmtOfUpdate_un_active_account = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only rows whose flag is 1; for three rows flagged 1, 0 and 1, both 1 rows become
        // 0 and the 0 row is left alone, so afterwards no row is active.
        final String _query = "update accounts set account_active_status=0  where account_active_status=1";
        return _query;
      }
    };
  }

  // An empty list: every column maps to a string or a number, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(Account_Status obj) {
    // Starting value; on the normal path it is always overwritten with the id that
    // insertAndReturnId returns before it is returned.
    long __result = -1L;
    // Room's check, which throws if called from inside a suspending transaction on another
    // coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      __result = __insertionAdapterOfAccount_Status.insertAndReturnId(obj);
      // Must come after the insert succeeds; if the insert throws, this is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      // Ends the transaction in every case: it commits if it was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public int chane_account_active(final Account_Status status) {
    // Opens one outer transaction around the helper call; if the helper calls back into this
    // object, those calls' own begin and end pairs nest inside it and commit only with it.
    __db.beginTransaction();
    try {
      // The helper gets this DAO and the status and does the work; its int result is passed back
      // unchanged.
      int _result = AccountStatusUtils.insertActiveAccount(Account_Status_accounts_do_Impl.this, status);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete_account_and_set_last_account_active_if_exist(final Account_Status status) {
    // Wraps the helper call so the delete and any follow-up changes it makes either all commit or
    // all roll back.
    __db.beginTransaction();
    try {
      // Hands over this DAO and the account to remove; an exception from the helper skips the
      // success mark and rolls everything back.
      int _result = AccountStatusUtils.deleteAccountAndActivateNext(Account_Status_accounts_do_Impl.this, status);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int set_account_active(final Context context, final Account_Status status,
      final boolean change_user) {
    // The same single-transaction wrapper as the two methods above, here with a Context and a flag
    // also passed through.
    __db.beginTransaction();
    try {
      // Context, status and change_user go to the helper untouched; this method only adds the
      // transaction.
      int _result = AccountStatusUtils.setAccountActiveFlag(Account_Status_accounts_do_Impl.this, context, status, change_user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Account_Status obj) {
    // Same transaction pattern as insert, but handle's affected-row count is thrown away and
    // nothing is returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the id of obj, so an object with stale or empty fields still deletes the row
      // with its id_user.
      __deletionAdapterOfAccount_Status.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Account_Status obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id_user, nothing is updated and no error is raised; it does not fall
      // back to an insert.
      __updateAdapterOfAccount_Status.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update_un_active_account() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement for this call; it must be released once the call ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_un_active_account.acquire();
    try {
      // The transaction is opened after acquire and closed before release, so the statement is
      // always returned, even when the update throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdate();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // In the outer finally so the shared statement is released on both success and failure.
      __preparedStmtOfUpdate_un_active_account.release(_stmt);
    }
  }

  @Override
  public Account_Status get_accounts_active() {
    // Matches rows whose active flag is 1; nothing here limits this to one row.
    final String _sql = "select * from accounts where account_active_status=1 ";
    // Takes a pooled query object sized for 0 bind arguments; it is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed before the statement is released; the finally block keeps that
    // order.
    final Cursor _cursor = DatabaseQueries.query(__db, _statement);
    try {
      // Column indexes are looked up by name once, before any row is read, and reused for each
      // field.
      final int _cursorIndexOfIdUser = CursorColumns.getColumnIndex(_cursor, "id_user");
      final int _cursorIndexOfPhotoUserProfile = CursorColumns.getColumnIndex(_cursor, "photo_user_profile");
      final int _cursorIndexOfPhotoUserBackground = CursorColumns.getColumnIndex(_cursor, "photo_user_background");
      final int _cursorIndexOfUserTitle = CursorColumns.getColumnIndex(_cursor, "user_title");
      final int _cursorIndexOfUserName = CursorColumns.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfDescription = CursorColumns.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfPhoneBlock = CursorColumns.getColumnIndex(_cursor, "phone_block");
      final int _cursorIndexOfAccountStatus = CursorColumns.getColumnIndex(_cursor, "account_status");
      final int _cursorIndexOfIsTempBlock = CursorColumns.getColumnIndex(_cursor, "is_temp_block");
      final int _cursorIndexOfAccountActiveStatus = CursorColumns.getColumnIndex(_cursor, "account_active_status");
      final int _cursorIndexOfDisplayLanguage = CursorColumns.getColumnIndex(_cursor, "display_language");
      final int _cursorIndexOfCookies = CursorColumns.getColumnIndex(_cursor, "cookies");
      final int _cursorIndexOfIdUserSettings = CursorColumns.getColumnIndex(_cursor, "id_user_settings");
      final int _cursorIndexOfCommentAllowStatus = CursorColumns.getColumnIndex(_cursor, "comment_allow_status");
      final int _cursorIndexOfChatAllowStatus = CursorColumns.getColumnIndex(_cursor, "chat_allow_status");
      final int _cursorIndexOfShowLastSeen = CursorColumns.getColumnIndex(_cursor, "show_last_seen");
      final Account_Status _result;
      // Only the first row is read; if several rows are flagged active, the rest are ignored, and
      // with none the method returns null.
      if(_cursor.moveToFirst()) {
        final Account_Settings _tmpAccountSettings_accountSettings;
        // Settings are built unless all four of their columns are NULL; if even one is set, all
        // four are read with getInt, including any that are NULL.
        if (! (_cursor.isNull(_cursorIndexOfIdUserSettings) && _cursor.isNull(_cursorIndexOfCommentAllowStatus) && _cursor.isNull(_cursorIndexOfChatAllowStatus) && _cursor.isNull(_cursorIndexOfShowLastSeen))) {
          _tmpAccountSettings_accountSettings = new Account_Settings();
          _tmpAccountSettings_accountSettings.setId_user_settings(_cursor.getInt(_cursorIndexOfIdUserSettings));
          _tmpAccountSettings_accountSettings.setComment_allow_status(_cursor.getInt(_cursorIndexOfCommentAllowStatus));
          _tmpAccountSettings_accountSettings.setChat_allow_status(_cursor.getInt(_cursorIndexOfChatAllowStatus));
          _tmpAccountSettings_accountSettings.setShow_last_seen(_cursor.getInt(_cursorIndexOfShowLastSeen));
        }  else  {
          // All four settings columns NULL, as the adapters write them when accountSettings is
          // null, gives back a null accountSettings.
          _tmpAccountSettings_accountSettings = null;
        }
        _result = new Account_Status();
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdUser));
        _result.setPhoto_user_profile(_cursor.isNull(_cursorIndexOfPhotoUserProfile) ? null : _cursor.getString(_cursorIndexOfPhotoUserProfile));
        _result.setPhoto_user_background(_cursor.isNull(_cursorIndexOfPhotoUserBackground) ? null : _cursor.getString(_cursorIndexOfPhotoUserBackground));
        _result.setUser_title(_cursor.isNull(_cursorIndexOfUserTitle) ? null : _cursor.getString(_cursorIndexOfUserTitle));
        _result.setUser_name(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPhoneBlock);
        // Any non-zero stored value reads as true, so 2 comes back as true and only 0 gives false.
        _result.setPhone_block(_tmp != 0);
        _result.setAccount_status(_cursor.isNull(_cursorIndexOfAccountStatus) ? null : _cursor.getString(_cursorIndexOfAccountStatus));
        _result.setIs_temp_block(_cursor.isNull(_cursorIndexOfIsTempBlock) ? null : _cursor.getString(_cursorIndexOfIsTempBlock));
        _result.setAccount_active_status(_cursor.isNull(_cursorIndexOfAccountActiveStatus) ? null : _cursor.getString(_cursorIndexOfAccountActiveStatus));
        _result.setDisplay_language(_cursor.isNull(_cursorIndexOfDisplayLanguage) ? null : _cursor.getString(_cursorIndexOfDisplayLanguage));
        _result.setCookies(_cursor.isNull(_cursorIndexOfCookies) ? null : _cursor.getString(_cursorIndexOfCookies));
        // The settings object is attached last, after all scalar fields are set.
        _result.accountSettings = _tmpAccountSettings_accountSettings;
      } else {
        // An empty match gives null rather than an empty Account_Status, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Account_Status get_accounts_by_id(String id) {
    // The id comes in as a String but is compared with id_user; SQLite's comparison rules decide
    // whether "5" matches a stored 5.
    final String _sql = "select * from accounts where id_user=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id_user = NULL is never true in SQL, the query then finds no
    // row and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DatabaseQueries.query(__db, _statement);
    try {
      final int _cursorIndexOfIdUser = CursorColumns.getColumnIndex(_cursor, "id_user");
      final int _cursorIndexOfPhotoUserProfile = CursorColumns.getColumnIndex(_cursor, "photo_user_profile");
      final int _cursorIndexOfPhotoUserBackground = CursorColumns.getColumnIndex(_cursor, "photo_user_background");
      final int _cursorIndexOfUserTitle = CursorColumns.getColumnIndex(_cursor, "user_title");
      final int _cursorIndexOfUserName = CursorColumns.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfDescription = CursorColumns.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfPhoneBlock = CursorColumns.getColumnIndex(_cursor, "phone_block");
      final int _cursorIndexOfAccountStatus = CursorColumns.getColumnIndex(_cursor, "account_status");
      final int _cursorIndexOfIsTempBlock = CursorColumns.getColumnIndex(_cursor, "is_temp_block");
      final int _cursorIndexOfAccountActiveStatus = CursorColumns.getColumnIndex(_cursor, "account_active_status");
      final int _cursorIndexOfDisplayLanguage = CursorColumns.getColumnIndex(_cursor, "display_language");
      final int _cursorIndexOfCookies = CursorColumns.getColumnIndex(_cursor, "cookies");
      final int _cursorIndexOfIdUserSettings = CursorColumns.getColumnIndex(_cursor, "id_user_settings");
      final int _cursorIndexOfCommentAllowStatus = CursorColumns.getColumnIndex(_cursor, "comment_allow_status");
      final int _cursorIndexOfChatAllowStatus = CursorColumns.getColumnIndex(_cursor, "chat_allow_status");
      final int _cursorIndexOfShowLastSeen = CursorColumns.getColumnIndex(_cursor, "show_last_seen");
      final Account_Status _result;
      // As in get_accounts_active, only the first match is mapped and none gives null.
      if(_cursor.moveToFirst()) {
        final Account_Settings _tmpAccountSettings_accountSettings;
        // Same all-NULL rule for the embedded settings as in the other reads.
        if (! (_cursor.isNull(_cursorIndexOfIdUserSettings) && _cursor.isNull(_cursorIndexOfCommentAllowStatus) && _cursor.isNull(_cursorIndexOfChatAllowStatus) && _cursor.isNull(_cursorIndexOfShowLastSeen))) {
          _tmpAccountSettings_accountSettings = new Account_Settings();
          _tmpAccountSettings_accountSettings.setId_user_settings(_cursor.getInt(_cursorIndexOfIdUserSettings));
          _tmpAccountSettings_accountSettings.setComment_allow_status(_cursor.getInt(_cursorIndexOfCommentAllowStatus));
          _tmpAccountSettings_accountSettings.setChat_allow_status(_cursor.getInt(_cursorIndexOfChatAllowStatus));
          _tmpAccountSettings_accountSettings.setShow_last_seen(_cursor.getInt(_cursorIndexOfShowLastSeen));
        }  else  {
          _tmpAccountSettings_accountSettings = null;
        }
        _result = new Account_Status();
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdUser));
        _result.setPhoto_user_profile(_cursor.isNull(_cursorIndexOfPhotoUserProfile) ? null : _cursor.getString(_cursorIndexOfPhotoUserProfile));
        _result.setPhoto_user_background(_cursor.isNull(_cursorIndexOfPhotoUserBackground) ? null : _cursor.getString(_cursorIndexOfPhotoUserBackground));
        _result.setUser_title(_cursor.isNull(_cursorIndexOfUserTitle) ? null : _cursor.getString(_cursorIndexOfUserTitle));
        _result.setUser_name(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPhoneBlock);
        _result.setPhone_block(_tmp != 0);
        _result.setAccount_status(_cursor.isNull(_cursorIndexOfAccountStatus) ? null : _cursor.getString(_cursorIndexOfAccountStatus));
        _result.setIs_temp_block(_cursor.isNull(_cursorIndexOfIsTempBlock) ? null : _cursor.getString(_cursorIndexOfIsTempBlock));
        _result.setAccount_active_status(_cursor.isNull(_cursorIndexOfAccountActiveStatus) ? null : _cursor.getString(_cursorIndexOfAccountActiveStatus));
        _result.setDisplay_language(_cursor.isNull(_cursorIndexOfDisplayLanguage) ? null : _cursor.getString(_cursorIndexOfDisplayLanguage));
        _result.setCookies(_cursor.isNull(_cursorIndexOfCookies) ? null : _cursor.getString(_cursorIndexOfCookies));
        _result.accountSettings = _tmpAccountSettings_accountSettings;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Account_Status get_accounts_limit_one() {
    // With no ORDER BY, SQL does not define which row LIMIT 1 returns; it is useful only for "any
    // account" or to check that the table is not empty.
    final String _sql = "select * from accounts limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DatabaseQueries.query(__db, _statement);
    try {
      final int _cursorIndexOfIdUser = CursorColumns.getColumnIndex(_cursor, "id_user");
      final int _cursorIndexOfPhotoUserProfile = CursorColumns.getColumnIndex(_cursor, "photo_user_profile");
      final int _cursorIndexOfPhotoUserBackground = CursorColumns.getColumnIndex(_cursor, "photo_user_background");
      final int _cursorIndexOfUserTitle = CursorColumns.getColumnIndex(_cursor, "user_title");
      final int _cursorIndexOfUserName = CursorColumns.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfDescription = CursorColumns.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfPhoneBlock = CursorColumns.getColumnIndex(_cursor, "phone_block");
      final int _cursorIndexOfAccountStatus = CursorColumns.getColumnIndex(_cursor, "account_status");
      final int _cursorIndexOfIsTempBlock = CursorColumns.getColumnIndex(_cursor, "is_temp_block");
      final int _cursorIndexOfAccountActiveStatus = CursorColumns.getColumnIndex(_cursor, "account_active_status");
      final int _cursorIndexOfDisplayLanguage = CursorColumns.getColumnIndex(_cursor, "display_language");
      final int _cursorIndexOfCookies = CursorColumns.getColumnIndex(_cursor, "cookies");
      final int _cursorIndexOfIdUserSettings = CursorColumns.getColumnIndex(_cursor, "id_user_settings");
      final int _cursorIndexOfCommentAllowStatus = CursorColumns.getColumnIndex(_cursor, "comment_allow_status");
      final int _cursorIndexOfChatAllowStatus = CursorColumns.getColumnIndex(_cursor, "chat_allow_status");
      final int _cursorIndexOfShowLastSeen = CursorColumns.getColumnIndex(_cursor, "show_last_seen");
      final Account_Status _result;
      // An empty table gives null; otherwise the single row is mapped with the same field rules as
      // the other reads.
      if(_cursor.moveToFirst()) {
        final Account_Settings _tmpAccountSettings_accountSettings;
        if (! (_cursor.isNull(_cursorIndexOfIdUserSettings) && _cursor.isNull(_cursorIndexOfCommentAllowStatus) && _cursor.isNull(_cursorIndexOfChatAllowStatus) && _cursor.isNull(_cursorIndexOfShowLastSeen))) {
          _tmpAccountSettings_accountSettings = new Account_Settings();
          _tmpAccountSettings_accountSettings.setId_user_settings(_cursor.getInt(_cursorIndexOfIdUserSettings));
          _tmpAccountSettings_accountSettings.setComment_allow_status(_cursor.getInt(_cursorIndexOfCommentAllowStatus));
          _tmpAccountSettings_accountSettings.setChat_allow_status(_cursor.getInt(_cursorIndexOfChatAllowStatus));
          _tmpAccountSettings_accountSettings.setShow_last_seen(_cursor.getInt(_cursorIndexOfShowLastSeen));
        }  else  {
          _tmpAccountSettings_accountSettings = null;
        }
        _result = new Account_Status();
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdUser));
        _result.setPhoto_user_profile(_cursor.isNull(_cursorIndexOfPhotoUserProfile) ? null : _cursor.getString(_cursorIndexOfPhotoUserProfile));
        _result.setPhoto_user_background(_cursor.isNull(_cursorIndexOfPhotoUserBackground) ? null : _cursor.getString(_cursorIndexOfPhotoUserBackground));
        _result.setUser_title(_cursor.isNull(_cursorIndexOfUserTitle) ? null : _cursor.getString(_cursorIndexOfUserTitle));
        _result.setUser_name(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPhoneBlock);
        _result.setPhone_block(_tmp != 0);
        _result.setAccount_status(_cursor.isNull(_cursorIndexOfAccountStatus) ? null : _cursor.getString(_cursorIndexOfAccountStatus));
        _result.setIs_temp_block(_cursor.isNull(_cursorIndexOfIsTempBlock) ? null : _cursor.getString(_cursorIndexOfIsTempBlock));
        _result.setAccount_active_status(_cursor.isNull(_cursorIndexOfAccountActiveStatus) ? null : _cursor.getString(_cursorIndexOfAccountActiveStatus));
        _result.setDisplay_language(_cursor.isNull(_cursorIndexOfDisplayLanguage) ? null : _cursor.getString(_cursorIndexOfDisplayLanguage));
        _result.setCookies(_cursor.isNull(_cursorIndexOfCookies) ? null : _cursor.getString(_cursorIndexOfCookies));
        _result.accountSettings = _tmpAccountSettings_accountSettings;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Account_Status> get_all_account() {
    // Reads every row with no filter and no ordering.
    final String _sql = "select * from accounts ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DatabaseQueries.query(__db, _statement);
    try {
      final int _cursorIndexOfIdUser = CursorColumns.getColumnIndex(_cursor, "id_user");
      final int _cursorIndexOfPhotoUserProfile = CursorColumns.getColumnIndex(_cursor, "photo_user_profile");
      final int _cursorIndexOfPhotoUserBackground = CursorColumns.getColumnIndex(_cursor, "photo_user_background");
      final int _cursorIndexOfUserTitle = CursorColumns.getColumnIndex(_cursor, "user_title");
      final int _cursorIndexOfUserName = CursorColumns.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfDescription = CursorColumns.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfPhoneBlock = CursorColumns.getColumnIndex(_cursor, "phone_block");
      final int _cursorIndexOfAccountStatus = CursorColumns.getColumnIndex(_cursor, "account_status");
      final int _cursorIndexOfIsTempBlock = CursorColumns.getColumnIndex(_cursor, "is_temp_block");
      final int _cursorIndexOfAccountActiveStatus = CursorColumns.getColumnIndex(_cursor, "account_active_status");
      final int _cursorIndexOfDisplayLanguage = CursorColumns.getColumnIndex(_cursor, "display_language");
      final int _cursorIndexOfCookies = CursorColumns.getColumnIndex(_cursor, "cookies");
      final int _cursorIndexOfIdUserSettings = CursorColumns.getColumnIndex(_cursor, "id_user_settings");
      final int _cursorIndexOfCommentAllowStatus = CursorColumns.getColumnIndex(_cursor, "comment_allow_status");
      final int _cursorIndexOfChatAllowStatus = CursorColumns.getColumnIndex(_cursor, "chat_allow_status");
      final int _cursorIndexOfShowLastSeen = CursorColumns.getColumnIndex(_cursor, "show_last_seen");
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<Account_Status> _result = new ArrayList<Account_Status>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first, exactly once.
      while(_cursor.moveToNext()) {
        final Account_Settings _tmpAccountSettings_accountSettings;
        // Each row gets its own Account_Settings, or null when all four settings columns are NULL,
        // so no items share settings objects.
        if (! (_cursor.isNull(_cursorIndexOfIdUserSettings) && _cursor.isNull(_cursorIndexOfCommentAllowStatus) && _cursor.isNull(_cursorIndexOfChatAllowStatus) && _cursor.isNull(_cursorIndexOfShowLastSeen))) {
          _tmpAccountSettings_accountSettings = new Account_Settings();
          _tmpAccountSettings_accountSettings.setId_user_settings(_cursor.getInt(_cursorIndexOfIdUserSettings));
          _tmpAccountSettings_accountSettings.setComment_allow_status(_cursor.getInt(_cursorIndexOfCommentAllowStatus));
          _tmpAccountSettings_accountSettings.setChat_allow_status(_cursor.getInt(_cursorIndexOfChatAllowStatus));
          _tmpAccountSettings_accountSettings.setShow_last_seen(_cursor.getInt(_cursorIndexOfShowLastSeen));
        }  else  {
          _tmpAccountSettings_accountSettings = null;
        }
        final Account_Status _item;
        _item = new Account_Status();
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdUser));
        _item.setPhoto_user_profile(_cursor.isNull(_cursorIndexOfPhotoUserProfile) ? null : _cursor.getString(_cursorIndexOfPhotoUserProfile));
        _item.setPhoto_user_background(_cursor.isNull(_cursorIndexOfPhotoUserBackground) ? null : _cursor.getString(_cursorIndexOfPhotoUserBackground));
        _item.setUser_title(_cursor.isNull(_cursorIndexOfUserTitle) ? null : _cursor.getString(_cursorIndexOfUserTitle));
        _item.setUser_name(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPhoneBlock);
        _item.setPhone_block(_tmp != 0);
        _item.setAccount_status(_cursor.isNull(_cursorIndexOfAccountStatus) ? null : _cursor.getString(_cursorIndexOfAccountStatus));
        _item.setIs_temp_block(_cursor.isNull(_cursorIndexOfIsTempBlock) ? null : _cursor.getString(_cursorIndexOfIsTempBlock));
        _item.setAccount_active_status(_cursor.isNull(_cursorIndexOfAccountActiveStatus) ? null : _cursor.getString(_cursorIndexOfAccountActiveStatus));
        _item.setDisplay_language(_cursor.isNull(_cursorIndexOfDisplayLanguage) ? null : _cursor.getString(_cursorIndexOfDisplayLanguage));
        _item.setCookies(_cursor.isNull(_cursorIndexOfCookies) ? null : _cursor.getString(_cursorIndexOfCookies));
        _item.accountSettings = _tmpAccountSettings_accountSettings;
        // Items are added in cursor order, so the list follows the row order the query returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor even if mapping a row throws, then returns the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
