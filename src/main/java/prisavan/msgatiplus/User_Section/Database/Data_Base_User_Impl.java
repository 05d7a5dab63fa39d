/*
 * Defines the SQLite schema for four tables (chat, token_status, accounts and conversation) and
 * hands out one data-access object for each. createOpenHelper gives RoomOpenHelper a delegate with
 * three jobs: it creates the tables on first open, drops them when a destructive migration is
 * needed, and checks after creation or migration that the live tables match the expected columns,
 * keys and indices. The DDL in createAllTables, the TableInfo expectations in onValidateSchema and
 * the identity hash passed with the delegate have to change together, or opening the database
 * fails validation. The four accessor methods each build their object once and pass this database
 * as its backing store.
 */
package prisavan.msgatiplus.User_Section.Database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status_accounts_do_Impl;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation_chat_conversation_do_Impl;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_chat_do_Impl;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status_token_do_Impl;

@SuppressWarnings("unchecked")
public final class Data_Base_User_Impl extends Data_Base_User {
  /**
   * Cached access objects, one per table group. They are volatile so that the unlocked null check
   * in each getter sees a fully built instance that another thread published inside the
   * synchronized block.
   */
  private volatile Account_Status.accounts_do _accountStatus;

  private volatile Chat.chat_do _chat;

  private volatile Chat_Conversation.chat_conversation_do _chatConversation;

  private volatile Token_Status.token_do _tokenStatus;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 given to the delegate is the schema version. A file stored at another version goes
    // through the configured migrations (none are built in here) before onValidateSchema checks
    // the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // chat is keyed by a text id, so callers must supply id_ch on insert. Most integer columns
        // default to 0, and the nullable text columns reply_id_ch and file_path default to the
        // text '0'; datetime has no default and must always be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id_ch` TEXT NOT NULL, `id_account_received` INTEGER NOT NULL DEFAULT 0, `conversation_id` INTEGER NOT NULL DEFAULT 0, `id_u` INTEGER NOT NULL DEFAULT 0, `reply_id_ch` TEXT DEFAULT '0', `reply_id_u` INTEGER NOT NULL DEFAULT 0, `messages` TEXT, `datetime` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `messages_type` INTEGER NOT NULL DEFAULT 0, `file_path` TEXT DEFAULT '0', `width` INTEGER NOT NULL DEFAULT 0, `height` INTEGER NOT NULL DEFAULT 0, `reply_content` TEXT, `reply_is_delete` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id_ch`))");
        // This index covers the primary key column id_ch; onValidateSchema expects it, so removing
        // it here alone would make validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_id_ch` ON `chat` (`id_ch`)");
        // The conversation_id and datetime indices support lookups and ordering by conversation
        // and time; both must also be listed in _indicesChat.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_conversation_id` ON `chat` (`conversation_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_datetime` ON `chat` (`datetime`)");
        // token_status holds one row per token_name, so a second write for the same name conflicts
        // with the primary key unless the writing query replaces it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `token_status` (`token_name` TEXT NOT NULL, `token` TEXT NOT NULL, `is_update_server` INTEGER NOT NULL DEFAULT 0, `last_update` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`token_name`))");
        // accounts is keyed by id_user. Its three status columns are TEXT with default '0', while
        // the last three settings columns are nullable INTEGERs, so readers may get NULL for them
        // on old rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id_user` INTEGER NOT NULL, `photo_user_profile` TEXT, `photo_user_background` TEXT, `user_title` TEXT NOT NULL, `user_name` TEXT NOT NULL, `description` TEXT NOT NULL, `phone_block` INTEGER NOT NULL, `account_status` TEXT NOT NULL DEFAULT '0', `is_temp_block` TEXT NOT NULL DEFAULT '0', `account_active_status` TEXT NOT NULL DEFAULT '0', `display_language` TEXT NOT NULL, `cookies` TEXT NOT NULL, `id_user_settings` INTEGER, `comment_allow_status` INTEGER DEFAULT 0, `chat_allow_status` INTEGER DEFAULT 0, `show_last_seen` INTEGER DEFAULT 0, PRIMARY KEY(`id_user`))");
        // conversation has its own AUTOINCREMENT key, id_conversation_internal, so the external
        // id_conversation is kept unique by the index that follows rather than by the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id_conversation_internal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_conversation` INTEGER NOT NULL, `conversation_idu_sender` INTEGER NOT NULL, `conversation_idu_received` INTEGER NOT NULL, `id_u_her` INTEGER NOT NULL, `user_title` TEXT NOT NULL, `conversation_last_messages` TEXT, `user_photo` TEXT NOT NULL, `conversation_last_date` INTEGER NOT NULL DEFAULT 0, `conversation_start_date` INTEGER NOT NULL, `conversation_total_messages` INTEGER NOT NULL DEFAULT 0, `conversation_total_messages_not_read_it` INTEGER NOT NULL DEFAULT 0, `conversation_status` INTEGER NOT NULL DEFAULT 0, `token` TEXT)");
        // Because this index is unique, inserting a second conversation row with the same
        // id_conversation fails or is resolved by the inserting query's conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_id_conversation` ON `conversation` (`id_conversation`)");
        // The stored identity hash is what RoomOpenHelper compares against the first hash argument
        // on later opens. It must stay equal to that argument, or an open without a version change
        // is treated as a schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a85dbead28145b443c55bddb6a8192a4')");
      }

      // Runs before createAllTables when the schema is rebuilt destructively. Every row in the
      // four tables is lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `chat`");
        db.execSQL("DROP TABLE IF EXISTS `token_status`");
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        // mCallbacks is read into a local once, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback is told the data was wiped, after the tables are dropped
            // and before they are recreated.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be assigned before the invalidation tracker is set up and before the
        // callbacks run, since both may use the open database.
        mDatabase = db;
        // Installs the change-tracking state for the tables named in createInvalidationTracker, so
        // that observers are told when those tables change.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the full-text sync triggers before migrations alter tables. This schema declares
        // no shadow tables, so the call has nothing of its own to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, the declared type, whether it is NOT NULL, its position in
        // the primary key (0 when not part of it) and its default as SQL text. For example, id_ch
        // is TEXT, NOT NULL, primary key position 1 and has no default.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(16);
        _columnsChat.put("id_ch", new TableInfo.Column("id_ch", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("id_account_received", new TableInfo.Column("id_account_received", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("id_u", new TableInfo.Column("id_u", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // A text default is stored with its SQL quotes, as "'0'", while an integer default is "0".
        // These strings must agree with the DEFAULT clauses in createAllTables.
        _columnsChat.put("reply_id_ch", new TableInfo.Column("reply_id_ch", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("reply_id_u", new TableInfo.Column("reply_id_u", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("messages_type", new TableInfo.Column("messages_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("width", new TableInfo.Column("width", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("height", new TableInfo.Column("height", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("reply_content", new TableInfo.Column("reply_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("reply_is_delete", new TableInfo.Column("reply_is_delete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The sizes passed to these collections match the number of entries added (0 foreign keys,
        // 3 indices).
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(3);
        // Each Index gives its name, whether it is unique, its columns and the sort order per
        // column. All three chat indices are non-unique, single-column and ascending.
        _indicesChat.add(new TableInfo.Index("index_chat_id_ch", false, Arrays.asList("id_ch"), Arrays.asList("ASC")));
        _indicesChat.add(new TableInfo.Index("index_chat_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        _indicesChat.add(new TableInfo.Index("index_chat_datetime", false, Arrays.asList("datetime"), Arrays.asList("ASC")));
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(db, "chat");
        // Any difference here fails the open with the message below, rather than letting reads run
        // against a wrong layout.
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "chat(prisavan.msgatiplus.User_Section.Database.Models.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // token_status has 4 columns, with token_name as the only primary key column, and no
        // indices or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTokenStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsTokenStatus.put("token_name", new TableInfo.Column("token_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenStatus.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenStatus.put("is_update_server", new TableInfo.Column("is_update_server", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenStatus.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokenStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenStatus = new TableInfo("token_status", _columnsTokenStatus, _foreignKeysTokenStatus, _indicesTokenStatus);
        final TableInfo _existingTokenStatus = TableInfo.read(db, "token_status");
        if (!_infoTokenStatus.equals(_existingTokenStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "token_status(prisavan.msgatiplus.User_Section.Database.Models.Token_Status).\n"
                  + " Expected:\n" + _infoTokenStatus + "\n"
                  + " Found:\n" + _existingTokenStatus);
        }
        // The 16 accounts columns must mirror the CREATE TABLE text exactly, including which
        // columns are nullable and which carry the '0' text defaults.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(16);
        _columnsAccounts.put("id_user", new TableInfo.Column("id_user", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("photo_user_profile", new TableInfo.Column("photo_user_profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("photo_user_background", new TableInfo.Column("photo_user_background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("user_title", new TableInfo.Column("user_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("phone_block", new TableInfo.Column("phone_block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("account_status", new TableInfo.Column("account_status", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("is_temp_block", new TableInfo.Column("is_temp_block", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("account_active_status", new TableInfo.Column("account_active_status", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("display_language", new TableInfo.Column("display_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("cookies", new TableInfo.Column("cookies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id_user_settings is nullable and has no default, unlike the three settings columns after
        // it, which default to 0.
        _columnsAccounts.put("id_user_settings", new TableInfo.Column("id_user_settings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("comment_allow_status", new TableInfo.Column("comment_allow_status", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("chat_allow_status", new TableInfo.Column("chat_allow_status", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("show_last_seen", new TableInfo.Column("show_last_seen", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final TableInfo _existingAccounts = TableInfo.read(db, "accounts");
        if (!_infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(prisavan.msgatiplus.User_Section.Database.Models.Account_Status).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // conversation expects 14 columns, with id_conversation_internal at primary key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(14);
        _columnsConversation.put("id_conversation_internal", new TableInfo.Column("id_conversation_internal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("id_conversation", new TableInfo.Column("id_conversation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_idu_sender", new TableInfo.Column("conversation_idu_sender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_idu_received", new TableInfo.Column("conversation_idu_received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("id_u_her", new TableInfo.Column("id_u_her", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("user_title", new TableInfo.Column("user_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_last_messages", new TableInfo.Column("conversation_last_messages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("user_photo", new TableInfo.Column("user_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_last_date", new TableInfo.Column("conversation_last_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_start_date", new TableInfo.Column("conversation_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_total_messages", new TableInfo.Column("conversation_total_messages", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_total_messages_not_read_it", new TableInfo.Column("conversation_total_messages_not_read_it", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_status", new TableInfo.Column("conversation_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        // The true flag marks this index as unique, matching CREATE UNIQUE INDEX. A plain index of
        // the same name would not pass the check.
        _indicesConversation.add(new TableInfo.Index("index_conversation_id_conversation", true, Arrays.asList("id_conversation"), Arrays.asList("ASC")));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Success is reported only after all four tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a85dbead28145b443c55bddb6a8192a4", "97b2eb0c7c9192dba94d05ff5b9a014c");
    // The helper reuses the file name and factory from the configuration, so an in-memory
    // configuration with no name stays in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no full-text shadow tables or views are tracked, only the four plain
    // tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those in createAllTables; a table left out here would never
    // notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat","token_status","accounts","conversation");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread (unless the builder allowed main-thread queries),
    // since the deletes and VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes run in one transaction, so a failure part way rolls back and leaves all
      // tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `token_status`");
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `conversation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint runs even when the deletes failed, moving write-ahead log pages into the
      // main file before the file is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller already holds an outer
      // transaction, compaction is skipped and only the deletes and checkpoint take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Chat.chat_do.class, Chat_chat_do_Impl.getRequiredConverters());
    _typeConvertersMap.put(Token_Status.token_do.class, Token_Status_token_do_Impl.getRequiredConverters());
    _typeConvertersMap.put(Account_Status.accounts_do.class, Account_Status_accounts_do_Impl.getRequiredConverters());
    _typeConvertersMap.put(Chat_Conversation.chat_conversation_do.class, Chat_Conversation_chat_conversation_do_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required; the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so moving from an older version relies only on migrations
    // added through the builder or on a destructive rebuild.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Account_Status.accounts_do accounts_do() {
    if (_accountStatus != null) {
      return _accountStatus;
    } else {
      // All four getters lock on this same object, so first calls to different getters wait on
      // each other briefly.
      synchronized(this) {
        if(_accountStatus == null) {
          _accountStatus = new Account_Status_accounts_do_Impl(this);
        }
        return _accountStatus;
      }
    }
  }

  @Override
  public Chat_Conversation.chat_conversation_do chat_conversation_do() {
    if (_chatConversation != null) {
      return _chatConversation;
    } else {
      synchronized(this) {
        if(_chatConversation == null) {
          _chatConversation = new Chat_Conversation_chat_conversation_do_Impl(this);
        }
        return _chatConversation;
      }
    }
  }

  @Override
  public Token_Status.token_do token_do() {
    if (_tokenStatus != null) {
      return _tokenStatus;
    } else {
      synchronized(this) {
        if(_tokenStatus == null) {
          _tokenStatus = new Token_Status_token_do_Impl(this);
        }
        return _tokenStatus;
      }
    }
  }

  @Override
  public Chat.chat_do chat_do() {
    if (_chat != null) {
      return _chat;
    } else {
      synchronized(this) {
        if(_chat == null) {
          _chat = new Chat_chat_do_Impl(this);
        }
        return _chat;
      }
    }
  }
}
