/*
 * Implements the conversation DAO on a Room database, turning Chat_Conversation objects into rows
 * of the conversation table and rows back into objects. The constructor builds every write
 * statement once: two insert adapters, a delete adapter, an update adapter and two shared raw
 * statements, all held in final fields and reused by the methods below. Each write method binds
 * its values, runs inside a transaction that commits only when no exception is thrown, and, for
 * shared statements, hands the statement back in a finally block. Each read acquires a pooled
 * query, binds its arguments, copies every column of each cursor row into a new Chat_Conversation,
 * then closes the cursor and releases the query.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method first checks that it is not inside a suspending transaction, so all of them
 * are meant for blocking calls on a thread that may wait on the database.
 */
public final class Chat_Conversation_chat_conversation_do_Impl implements Chat_Conversation.chat_conversation_do {
  /**
   * Shared by all adapters and statements below; every transaction here is begun and ended on this
   * one instance.
   */
  private final RoomDatabase __db;

  /**
   * Used only by the single-object insert that returns an id; on a key conflict the old row is
   * replaced.
   */
  private final EntityInsertionAdapter<Chat_Conversation> __insertionAdapterOfChat_Conversation;

  /**
   * Same columns and binding as the field above but with OR IGNORE; insertt and the list insert
   * use it, so a clashing row is kept rather than overwritten.
   */
  private final EntityInsertionAdapter<Chat_Conversation> __insertionAdapterOfChat_Conversation_1;

  /**
   * Deletes by internal id only; no other field of the object passed in affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<Chat_Conversation> __deletionAdapterOfChat_Conversation;

  /**
   * Rewrites every column of the row whose internal id matches the object's internal id.
   */
  private final EntityDeletionOrUpdateAdapter<Chat_Conversation> __updateAdapterOfChat_Conversation;

  /**
   * Built once and reused; each call to insert_or_rplace acquires it, binds all twelve
   * placeholders again, and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsert_or_rplace;

  /**
   * Reused by increase_total_messages, which binds its single placeholder on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrease_total_messages;

  /**
   * Only builds statements and adapters; nothing touches the database until a method below runs.
   */
  public Chat_Conversation_chat_conversation_do_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat_Conversation = new EntityInsertionAdapter<Chat_Conversation>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an internal id of 0 into NULL, so a new object with id 0 gets its key from
        // the table instead of being stored under 0, while a nonzero id can replace the existing
        // row with that key.
        return "INSERT OR REPLACE INTO `conversation` (`id_conversation_internal`,`id_conversation`,`conversation_idu_sender`,`conversation_idu_received`,`id_u_her`,`user_title`,`conversation_last_messages`,`user_photo`,`conversation_last_date`,`conversation_start_date`,`conversation_total_messages`,`conversation_total_messages_not_read_it`,`conversation_status`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat_Conversation value) {
        // Positions 1 to 14 must follow the column list in createQuery exactly; moving one line
        // here without changing the query would write the value into another column.
        stmt.z(1, value.getId_conversation_internal());
        stmt.z(2, value.getId_conversation());
        stmt.z(3, value.getConversation_idu_sender());
        stmt.z(4, value.getConversation_idu_received());
        stmt.z(5, value.getId_u_her());
        // Each nullable String field has a null branch of its own; the int and long fields are
        // bound with no check.
        if (value.getUser_title() == null) {
          stmt.o(6);
        } else {
          stmt.E(value.getUser_title(), 6);
        }
        if (value.getConversation_last_messages() == null) {
          stmt.o(7);
        } else {
          stmt.E(value.getConversation_last_messages(), 7);
        }
        if (value.getUser_photo_path() == null) {
          stmt.o(8);
        } else {
          stmt.E(value.getUser_photo_path(), 8);
        }
        // Positions 9 to 13 are the two dates, the two message counters and the status, in the
        // same order as the column list.
        stmt.z(9, value.getConversation_last_date());
        stmt.z(10, value.getConversation_start_date());
        stmt.z(11, value.getConversation_total_messages());
        stmt.z(12, value.getConversation_total_messages_not_read_it());
        stmt.z(13, value.getConversation_status());
        // token is the last column, so position 14 closes the column list and must stay the final
        // binding.
        if (value.getToken() == null) {
          stmt.o(14);
        } else {
          stmt.E(value.getToken(), 14);
        }
      }
    };
    // Only the conflict clause differs from the adapter above; a change to the column list has to
    // be made in both.
    this.__insertionAdapterOfChat_Conversation_1 = new EntityInsertionAdapter<Chat_Conversation>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row whose key already exists is left unchanged and no error is raised,
        // so the new values are dropped.
        return "INSERT OR IGNORE INTO `conversation` (`id_conversation_internal`,`id_conversation`,`conversation_idu_sender`,`conversation_idu_received`,`id_u_her`,`user_title`,`conversation_last_messages`,`user_photo`,`conversation_last_date`,`conversation_start_date`,`conversation_total_messages`,`conversation_total_messages_not_read_it`,`conversation_status`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat_Conversation value) {
        // Same binding as the REPLACE adapter, position for position.
        stmt.z(1, value.getId_conversation_internal());
        stmt.z(2, value.getId_conversation());
        stmt.z(3, value.getConversation_idu_sender());
        stmt.z(4, value.getConversation_idu_received());
        stmt.z(5, value.getId_u_her());
        if (value.getUser_title() == null) {
          stmt.o(6);
        } else {
          stmt.E(value.getUser_title(), 6);
        }
        if (value.getConversation_last_messages() == null) {
          stmt.o(7);
        } else {
          stmt.E(value.getConversation_last_messages(), 7);
        }
        if (value.getUser_photo_path() == null) {
          stmt.o(8);
        } else {
          stmt.E(value.getUser_photo_path(), 8);
        }
        stmt.z(9, value.getConversation_last_date());
        stmt.z(10, value.getConversation_start_date());
        stmt.z(11, value.getConversation_total_messages());
        stmt.z(12, value.getConversation_total_messages_not_read_it());
        stmt.z(13, value.getConversation_status());
        if (value.getToken() == null) {
          stmt.o(14);
        } else {
          stmt.E(value.getToken(), 14);
        }
      }
    };
    this.__deletionAdapterOfChat_Conversation = new EntityDeletionOrUpdateAdapter<Chat_Conversation>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause has one placeholder, so only the internal id is bound; an object whose
        // internal id matches no row deletes nothing.
        return "DELETE FROM `conversation` WHERE `id_conversation_internal` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat_Conversation value) {
        stmt.z(1, value.getId_conversation_internal());
      }
    };
    // The update binds fifteen values: fourteen for the SET list and one more for the WHERE key.
    this.__updateAdapterOfChat_Conversation = new EntityDeletionOrUpdateAdapter<Chat_Conversation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and raise an error, so the
        // surrounding transaction in update is not marked successful and is rolled back.
        return "UPDATE OR ABORT `conversation` SET `id_conversation_internal` = ?,`id_conversation` = ?,`conversation_idu_sender` = ?,`conversation_idu_received` = ?,`id_u_her` = ?,`user_title` = ?,`conversation_last_messages` = ?,`user_photo` = ?,`conversation_last_date` = ?,`conversation_start_date` = ?,`conversation_total_messages` = ?,`conversation_total_messages_not_read_it` = ?,`conversation_status` = ?,`token` = ? WHERE `id_conversation_internal` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat_Conversation value) {
        // SET positions 1 to 14 mirror the insert adapters' order, with the internal id first.
        stmt.z(1, value.getId_conversation_internal());
        stmt.z(2, value.getId_conversation());
        stmt.z(3, value.getConversation_idu_sender());
        stmt.z(4, value.getConversation_idu_received());
        stmt.z(5, value.getId_u_her());
        if (value.getUser_title() == null) {
          stmt.o(6);
        } else {
          stmt.E(value.getUser_title(), 6);
        }
        if (value.getConversation_last_messages() == null) {
          stmt.o(7);
        } else {
          stmt.E(value.getConversation_last_messages(), 7);
        }
        if (value.getUser_photo_path() == null) {
          stmt.o(8);
        } else {
          stmt.E(value.getUser_photo_path(), 8);
        }
        stmt.z(9, value.getConversation_last_date());
        stmt.z(10, value.getConversation_start_date());
        stmt.z(11, value.getConversation_total_messages());
        stmt.z(12, value.getConversation_total_messages_not_read_it());
        stmt.z(13, value.getConversation_status());
        if (value.getToken() == null) {
          stmt.o(14);
        } else {
          stmt.E(value.getToken(), 14);
        }
        // The WHERE key comes from the same getter as position 1, so the row keeps its internal id
        // and an update cannot move a row to another key.
        stmt.z(15, value.getId_conversation_internal());
      }
    };
    // The subquery looks up the internal id of the row that already has this id_conversation; with
    // no such row it yields NULL, and the insert creates a new row instead of replacing one.
    this.__preparedStmtOfInsert_or_rplace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reuses the existing internal id of the conversation, if any, so the row is replaced in place
        final String _query = "insert or replace into conversation (id_conversation_internal,id_conversation,conversation_idu_sender,conversation_idu_received,id_u_her,user_title,user_photo,conversation_last_messages,conversation_last_date,conversation_start_date,conversation_total_messages,conversation_status,token) values (\n"
                + "   (select id_conversation_internal from conversation where id_conversation =? ),\n"
                + "  ?,?,?,?,?,?,?,?,0,?,?,? )";
        return _query;
      }
    };
    // If no row matches id_conversation, nothing is updated and no error is raised.
    this.__preparedStmtOfIncrease_total_messages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment is done in SQL, so the current value is read and written in one statement
        // rather than in Java.
        final String _query = "update conversation set conversation_total_messages =conversation_total_messages+1  where id_conversation =?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column here is stored as an int, a long or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns nothing, so the caller cannot tell whether the row was written or skipped by OR
   * IGNORE.
   */
  @Override
  public void insertt(final Chat_Conversation user) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat_Conversation_1.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The REPLACE adapter is used here, so an object whose internal id already exists overwrites
   * that row and its id is returned.
   */
  @Override
  public long insert(final Chat_Conversation user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is read before the transaction ends, but the row only stays written once
      // endTransaction commits in the finally block.
      long _result = __insertionAdapterOfChat_Conversation.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any element rolls back the
   * elements written before it.
   */
  @Override
  public long[] insert(final List<Chat_Conversation> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter, unlike the single-object insert; the returned array has one entry
      // per list element, in list order.
      long[] _result = __insertionAdapterOfChat_Conversation_1.insertAndReturnIdsArray(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wrapped in a transaction like the other writes, so an error leaves the table unchanged.
   */
  @Override
  public void delete(final Chat_Conversation user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds only the internal id, so the other fields of user need not be filled in.
      __deletionAdapterOfChat_Conversation.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A row is matched by internal id, so the object should come from a read or an insert that set
   * that id.
   */
  @Override
  public void update(final Chat_Conversation user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose internal id matches no row changes nothing and raises no error.
      __updateAdapterOfChat_Conversation.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts a conversation keyed by id_conversation rather than by internal id; id_conversation is
   * bound twice, once for the subquery and once as the column value.
   */
  @Override
  public long insert_or_rplace(final int id_conversation, final int idu_sender,
      final int idu_received, final int id_u_her, final String name, final String photo,
      final String m_id, final long last_date, final int start_date, final int total_m,
      final String activitie_id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the outer finally, so it is
    // returned even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert_or_rplace.acquire();
    int _argIndex = 1;
    // Position 1 is the subquery's lookup key and position 2 the stored id_conversation; both
    // receive the same argument so the row found is the row rewritten.
    _stmt.z(_argIndex, id_conversation);
    _argIndex = 2;
    _stmt.z(_argIndex, id_conversation);
    _argIndex = 3;
    _stmt.z(_argIndex, idu_sender);
    _argIndex = 4;
    _stmt.z(_argIndex, idu_received);
    _argIndex = 5;
    _stmt.z(_argIndex, id_u_her);
    _argIndex = 6;
    // Each String argument may be null; null values go through their own branch, as in the entity
    // adapters.
    if (name == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(name, _argIndex);
    }
    _argIndex = 7;
    if (photo == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(photo, _argIndex);
    }
    _argIndex = 8;
    if (m_id == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(m_id, _argIndex);
    }
    // Positions 9 to 12 are bound from the remaining arguments in argument order, after the three
    // strings.
    _argIndex = 9;
    _stmt.z(_argIndex, last_date);
    _argIndex = 10;
    _stmt.z(_argIndex, start_date);
    _argIndex = 11;
    _stmt.z(_argIndex, total_m);
    _argIndex = 12;
    if (activitie_id == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(activitie_id, _argIndex);
    }
    // The transaction is nested inside the statement's try, so ending the transaction comes before
    // releasing the statement.
    try {
      __db.beginTransaction();
      try {
        // The result of this call is returned to the caller as a long once the transaction is
        // marked successful.
        long _result = _stmt.J();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing hands the statement back to its shared holder for the next call; skipping it
      // would keep that statement held.
      __preparedStmtOfInsert_or_rplace.release(_stmt);
    }
  }

  /**
   * The argument is matched against id_conversation, not the internal id.
   */
  @Override
  public void increase_total_messages(final int conversation_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrease_total_messages.acquire();
    int _argIndex = 1;
    // The single placeholder is the WHERE key; for example, a row with conversation_total_messages
    // 4 and id_conversation 12 holds 5 after a call with 12.
    _stmt.z(_argIndex, conversation_id);
    try {
      __db.beginTransaction();
      try {
        // Runs inside its own transaction, so a failure leaves the counter as it was.
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the statement is handed back whether or not the update
      // succeeded.
      __preparedStmtOfIncrease_total_messages.release(_stmt);
    }
  }

  // Delegates to the interface's default implementation
  @Override
  public final void insert_all(final List user_s) {
    // The list is raw-typed, so its element type is not checked here; the helper receives this
    // instance as the DAO to work with.
    ChatConversationUtils.insertOrReplaceConversations(Chat_Conversation_chat_conversation_do_Impl.this, user_s);
  }

  /**
   * The id is a String compared with id_conversation; a null id takes its own binding branch.
   */
  @Override
  public Chat_Conversation get_chat_conversation_by_id(final String id) {
    // Has no ORDER BY, so when several rows share an id_conversation, which one comes first is up
    // to the database.
    final String _sql = "select * from conversation where id_conversation=? ";
    final int _argCount = 1;
    // The query comes from a pool and is released in the finally block below, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (id == null) {
      _statement.o(_argIndex);
    } else {
      _statement.E(id, _argIndex);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor obtained here is closed in the finally block on both the found and the not-found
    // path.
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      // Each index is taken once, before any row is read; the user_photo column feeds the
      // user_photo_path property.
      final int _cursorIndexOfIdConversationInternal = B7.b_2.s(_cursor, "id_conversation_internal");
      final int _cursorIndexOfIdConversation = B7.b_2.s(_cursor, "id_conversation");
      final int _cursorIndexOfConversationIduSender = B7.b_2.s(_cursor, "conversation_idu_sender");
      final int _cursorIndexOfConversationIduReceived = B7.b_2.s(_cursor, "conversation_idu_received");
      final int _cursorIndexOfIdUHer = B7.b_2.s(_cursor, "id_u_her");
      final int _cursorIndexOfUserTitle = B7.b_2.s(_cursor, "user_title");
      final int _cursorIndexOfConversationLastMessages = B7.b_2.s(_cursor, "conversation_last_messages");
      final int _cursorIndexOfUserPhotoPath = B7.b_2.s(_cursor, "user_photo");
      final int _cursorIndexOfConversationLastDate = B7.b_2.s(_cursor, "conversation_last_date");
      final int _cursorIndexOfConversationStartDate = B7.b_2.s(_cursor, "conversation_start_date");
      final int _cursorIndexOfConversationTotalMessages = B7.b_2.s(_cursor, "conversation_total_messages");
      final int _cursorIndexOfConversationTotalMessagesNotReadIt = B7.b_2.s(_cursor, "conversation_total_messages_not_read_it");
      final int _cursorIndexOfConversationStatus = B7.b_2.s(_cursor, "conversation_status");
      final int _cursorIndexOfToken = B7.b_2.s(_cursor, "token");
      final Chat_Conversation _result;
      // Only the first row is mapped; further matching rows are ignored, and an empty result
      // returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = new Chat_Conversation();
        final int _tmpId_conversation_internal;
        _tmpId_conversation_internal = _cursor.getInt(_cursorIndexOfIdConversationInternal);
        _result.setId_conversation_internal(_tmpId_conversation_internal);
        final int _tmpId_conversation;
        _tmpId_conversation = _cursor.getInt(_cursorIndexOfIdConversation);
        _result.setId_conversation(_tmpId_conversation);
        final int _tmpConversation_idu_sender;
        _tmpConversation_idu_sender = _cursor.getInt(_cursorIndexOfConversationIduSender);
        _result.setConversation_idu_sender(_tmpConversation_idu_sender);
        final int _tmpConversation_idu_received;
        _tmpConversation_idu_received = _cursor.getInt(_cursorIndexOfConversationIduReceived);
        _result.setConversation_idu_received(_tmpConversation_idu_received);
        final int _tmpId_u_her;
        _tmpId_u_her = _cursor.getInt(_cursorIndexOfIdUHer);
        _result.setId_u_her(_tmpId_u_her);
        final String _tmpUser_title;
        // String columns are checked for NULL and mapped to a Java null, while the int and long
        // columns are read without a check.
        if (_cursor.isNull(_cursorIndexOfUserTitle)) {
          _tmpUser_title = null;
        } else {
          _tmpUser_title = _cursor.getString(_cursorIndexOfUserTitle);
        }
        _result.setUser_title(_tmpUser_title);
        final String _tmpConversation_last_messages;
        if (_cursor.isNull(_cursorIndexOfConversationLastMessages)) {
          _tmpConversation_last_messages = null;
        } else {
          _tmpConversation_last_messages = _cursor.getString(_cursorIndexOfConversationLastMessages);
        }
        _result.setConversation_last_messages(_tmpConversation_last_messages);
        final String _tmpUser_photo_path;
        if (_cursor.isNull(_cursorIndexOfUserPhotoPath)) {
          _tmpUser_photo_path = null;
        } else {
          _tmpUser_photo_path = _cursor.getString(_cursorIndexOfUserPhotoPath);
        }
        _result.setUser_photo_path(_tmpUser_photo_path);
        final long _tmpConversation_last_date;
        // Both dates are read as long to match the setters' parameter types.
        _tmpConversation_last_date = _cursor.getLong(_cursorIndexOfConversationLastDate);
        _result.setConversation_last_date(_tmpConversation_last_date);
        final long _tmpConversation_start_date;
        _tmpConversation_start_date = _cursor.getLong(_cursorIndexOfConversationStartDate);
        _result.setConversation_start_date(_tmpConversation_start_date);
        final int _tmpConversation_total_messages;
        _tmpConversation_total_messages = _cursor.getInt(_cursorIndexOfConversationTotalMessages);
        _result.setConversation_total_messages(_tmpConversation_total_messages);
        final int _tmpConversation_total_messages_not_read_it;
        _tmpConversation_total_messages_not_read_it = _cursor.getInt(_cursorIndexOfConversationTotalMessagesNotReadIt);
        _result.setConversation_total_messages_not_read_it(_tmpConversation_total_messages_not_read_it);
        final int _tmpConversation_status;
        _tmpConversation_status = _cursor.getInt(_cursorIndexOfConversationStatus);
        _result.setConversation_status(_tmpConversation_status);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
      } else {
        // Callers must handle null, since no matching row is not treated as an error.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run even if a getter or setter
      // throws while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both conditions must match: id_conversation equal to the String id and id_u_her equal to the
   * int argument.
   */
  @Override
  public Chat_Conversation get_chat_conversation_by_id_conversation_and_idu_he(final String id,
      final int id_u_he) {
    // The two placeholders are bound in order, the String id first and id_u_he second.
    final String _sql = "select * from conversation where id_conversation=? and id_u_her=? ";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (id == null) {
      _statement.o(_argIndex);
    } else {
      _statement.E(id, _argIndex);
    }
    _argIndex = 2;
    // An int argument needs no null branch, so it is bound directly.
    _statement.z(_argIndex, id_u_he);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdConversationInternal = B7.b_2.s(_cursor, "id_conversation_internal");
      final int _cursorIndexOfIdConversation = B7.b_2.s(_cursor, "id_conversation");
      final int _cursorIndexOfConversationIduSender = B7.b_2.s(_cursor, "conversation_idu_sender");
      final int _cursorIndexOfConversationIduReceived = B7.b_2.s(_cursor, "conversation_idu_received");
      final int _cursorIndexOfIdUHer = B7.b_2.s(_cursor, "id_u_her");
      final int _cursorIndexOfUserTitle = B7.b_2.s(_cursor, "user_title");
      final int _cursorIndexOfConversationLastMessages = B7.b_2.s(_cursor, "conversation_last_messages");
      final int _cursorIndexOfUserPhotoPath = B7.b_2.s(_cursor, "user_photo");
      final int _cursorIndexOfConversationLastDate = B7.b_2.s(_cursor, "conversation_last_date");
      final int _cursorIndexOfConversationStartDate = B7.b_2.s(_cursor, "conversation_start_date");
      final int _cursorIndexOfConversationTotalMessages = B7.b_2.s(_cursor, "conversation_total_messages");
      final int _cursorIndexOfConversationTotalMessagesNotReadIt = B7.b_2.s(_cursor, "conversation_total_messages_not_read_it");
      final int _cursorIndexOfConversationStatus = B7.b_2.s(_cursor, "conversation_status");
      final int _cursorIndexOfToken = B7.b_2.s(_cursor, "token");
      final Chat_Conversation _result;
      // As in the single-id lookup, only the first match is mapped and no match gives null.
      if (_cursor.moveToFirst()) {
        _result = new Chat_Conversation();
        final int _tmpId_conversation_internal;
        _tmpId_conversation_internal = _cursor.getInt(_cursorIndexOfIdConversationInternal);
        _result.setId_conversation_internal(_tmpId_conversation_internal);
        final int _tmpId_conversation;
        _tmpId_conversation = _cursor.getInt(_cursorIndexOfIdConversation);
        _result.setId_conversation(_tmpId_conversation);
        final int _tmpConversation_idu_sender;
        _tmpConversation_idu_sender = _cursor.getInt(_cursorIndexOfConversationIduSender);
        _result.setConversation_idu_sender(_tmpConversation_idu_sender);
        final int _tmpConversation_idu_received;
        _tmpConversation_idu_received = _cursor.getInt(_cursorIndexOfConversationIduReceived);
        _result.setConversation_idu_received(_tmpConversation_idu_received);
        final int _tmpId_u_her;
        _tmpId_u_her = _cursor.getInt(_cursorIndexOfIdUHer);
        _result.setId_u_her(_tmpId_u_her);
        final String _tmpUser_title;
        if (_cursor.isNull(_cursorIndexOfUserTitle)) {
          _tmpUser_title = null;
        } else {
          _tmpUser_title = _cursor.getString(_cursorIndexOfUserTitle);
        }
        _result.setUser_title(_tmpUser_title);
        final String _tmpConversation_last_messages;
        if (_cursor.isNull(_cursorIndexOfConversationLastMessages)) {
          _tmpConversation_last_messages = null;
        } else {
          _tmpConversation_last_messages = _cursor.getString(_cursorIndexOfConversationLastMessages);
        }
        _result.setConversation_last_messages(_tmpConversation_last_messages);
        final String _tmpUser_photo_path;
        if (_cursor.isNull(_cursorIndexOfUserPhotoPath)) {
          _tmpUser_photo_path = null;
        } else {
          _tmpUser_photo_path = _cursor.getString(_cursorIndexOfUserPhotoPath);
        }
        _result.setUser_photo_path(_tmpUser_photo_path);
        final long _tmpConversation_last_date;
        _tmpConversation_last_date = _cursor.getLong(_cursorIndexOfConversationLastDate);
        _result.setConversation_last_date(_tmpConversation_last_date);
        final long _tmpConversation_start_date;
        _tmpConversation_start_date = _cursor.getLong(_cursorIndexOfConversationStartDate);
        _result.setConversation_start_date(_tmpConversation_start_date);
        final int _tmpConversation_total_messages;
        _tmpConversation_total_messages = _cursor.getInt(_cursorIndexOfConversationTotalMessages);
        _result.setConversation_total_messages(_tmpConversation_total_messages);
        final int _tmpConversation_total_messages_not_read_it;
        _tmpConversation_total_messages_not_read_it = _cursor.getInt(_cursorIndexOfConversationTotalMessagesNotReadIt);
        _result.setConversation_total_messages_not_read_it(_tmpConversation_total_messages_not_read_it);
        final int _tmpConversation_status;
        _tmpConversation_status = _cursor.getInt(_cursorIndexOfConversationStatus);
        _result.setConversation_status(_tmpConversation_status);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit conversations in which id is either the sender or the receiver, newest
   * conversation_last_date first.
   */
  @Override
  public List<Chat_Conversation> get_all_conversation_by_id_user(final int id, final int limit) {
    // The same id fills four placeholders: the CASE test, the unread subquery, and the two OR
    // conditions; limit fills the fifth. The subquery counts chat rows in the conversation written
    // by another user with status 2.
    final String _sql = "select conversation.*,case when conversation.conversation_idu_sender=? then conversation_idu_received else conversation_idu_sender end as d  , (select count(id_ch) from chat where conversation_id =conversation.id_conversation and chat.id_u!=? and chat.status=2) As conversation_total_messages_not_read_it from conversation  where conversation_idu_sender=? or conversation_idu_received=? order by conversation_last_date desc limit  0 , ?";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // For example, id 7 and limit 20 bind 7 at positions 1 to 4 and 20 at position 5, giving at
    // most 20 conversations where user 7 is sender or receiver.
    _statement.z(_argIndex, id);
    _argIndex = 2;
    _statement.z(_argIndex, id);
    _argIndex = 3;
    _statement.z(_argIndex, id);
    _argIndex = 4;
    _statement.z(_argIndex, id);
    _argIndex = 5;
    // The query uses limit 0, ? so the list always starts at the newest conversation; there is no
    // offset for paging.
    _statement.z(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdConversationInternal = B7.b_2.s(_cursor, "id_conversation_internal");
      final int _cursorIndexOfIdConversation = B7.b_2.s(_cursor, "id_conversation");
      final int _cursorIndexOfConversationIduSender = B7.b_2.s(_cursor, "conversation_idu_sender");
      final int _cursorIndexOfConversationIduReceived = B7.b_2.s(_cursor, "conversation_idu_received");
      final int _cursorIndexOfIdUHer = B7.b_2.s(_cursor, "id_u_her");
      final int _cursorIndexOfUserTitle = B7.b_2.s(_cursor, "user_title");
      final int _cursorIndexOfConversationLastMessages = B7.b_2.s(_cursor, "conversation_last_messages");
      final int _cursorIndexOfUserPhotoPath = B7.b_2.s(_cursor, "user_photo");
      final int _cursorIndexOfConversationLastDate = B7.b_2.s(_cursor, "conversation_last_date");
      final int _cursorIndexOfConversationStartDate = B7.b_2.s(_cursor, "conversation_start_date");
      final int _cursorIndexOfConversationTotalMessages = B7.b_2.s(_cursor, "conversation_total_messages");
      final int _cursorIndexOfConversationTotalMessagesNotReadIt = B7.b_2.s(_cursor, "conversation_total_messages_not_read_it");
      final int _cursorIndexOfConversationStatus = B7.b_2.s(_cursor, "conversation_status");
      final int _cursorIndexOfToken = B7.b_2.s(_cursor, "token");
      // The list is sized from the cursor's row count, so it holds exactly as many items as rows
      // are read.
      final List<Chat_Conversation> _result = new ArrayList<Chat_Conversation>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once; an empty result
      // returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final Chat_Conversation _item;
        _item = new Chat_Conversation();
        final int _tmpId_conversation_internal;
        _tmpId_conversation_internal = _cursor.getInt(_cursorIndexOfIdConversationInternal);
        _item.setId_conversation_internal(_tmpId_conversation_internal);
        final int _tmpId_conversation;
        _tmpId_conversation = _cursor.getInt(_cursorIndexOfIdConversation);
        _item.setId_conversation(_tmpId_conversation);
        final int _tmpConversation_idu_sender;
        _tmpConversation_idu_sender = _cursor.getInt(_cursorIndexOfConversationIduSender);
        _item.setConversation_idu_sender(_tmpConversation_idu_sender);
        final int _tmpConversation_idu_received;
        _tmpConversation_idu_received = _cursor.getInt(_cursorIndexOfConversationIduReceived);
        _item.setConversation_idu_received(_tmpConversation_idu_received);
        final int _tmpId_u_her;
        _tmpId_u_her = _cursor.getInt(_cursorIndexOfIdUHer);
        _item.setId_u_her(_tmpId_u_her);
        final String _tmpUser_title;
        if (_cursor.isNull(_cursorIndexOfUserTitle)) {
          _tmpUser_title = null;
        } else {
          _tmpUser_title = _cursor.getString(_cursorIndexOfUserTitle);
        }
        _item.setUser_title(_tmpUser_title);
        final String _tmpConversation_last_messages;
        if (_cursor.isNull(_cursorIndexOfConversationLastMessages)) {
          _tmpConversation_last_messages = null;
        } else {
          _tmpConversation_last_messages = _cursor.getString(_cursorIndexOfConversationLastMessages);
        }
        _item.setConversation_last_messages(_tmpConversation_last_messages);
        final String _tmpUser_photo_path;
        if (_cursor.isNull(_cursorIndexOfUserPhotoPath)) {
          _tmpUser_photo_path = null;
        } else {
          _tmpUser_photo_path = _cursor.getString(_cursorIndexOfUserPhotoPath);
        }
        _item.setUser_photo_path(_tmpUser_photo_path);
        final long _tmpConversation_last_date;
        _tmpConversation_last_date = _cursor.getLong(_cursorIndexOfConversationLastDate);
        _item.setConversation_last_date(_tmpConversation_last_date);
        final long _tmpConversation_start_date;
        _tmpConversation_start_date = _cursor.getLong(_cursorIndexOfConversationStartDate);
        _item.setConversation_start_date(_tmpConversation_start_date);
        final int _tmpConversation_total_messages;
        _tmpConversation_total_messages = _cursor.getInt(_cursorIndexOfConversationTotalMessages);
        _item.setConversation_total_messages(_tmpConversation_total_messages);
        final int _tmpConversation_total_messages_not_read_it;
        _tmpConversation_total_messages_not_read_it = _cursor.getInt(_cursorIndexOfConversationTotalMessagesNotReadIt);
        _item.setConversation_total_messages_not_read_it(_tmpConversation_total_messages_not_read_it);
        final int _tmpConversation_status;
        _tmpConversation_status = _cursor.getInt(_cursorIndexOfConversationStatus);
        _item.setConversation_status(_tmpConversation_status);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        // Items are appended in cursor order, which keeps the descending date order from the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the table with no filter and no limit, so the list grows with the table.
   */
  @Override
  public List<Chat_Conversation> get_all_conversation() {
    // With no ORDER BY, the order of the returned list is whatever the database yields.
    final String _sql = "select * from conversation ";
    final int _argCount = 0;
    // A query with zero arguments still comes from the pool and must be released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdConversationInternal = B7.b_2.s(_cursor, "id_conversation_internal");
      final int _cursorIndexOfIdConversation = B7.b_2.s(_cursor, "id_conversation");
      final int _cursorIndexOfConversationIduSender = B7.b_2.s(_cursor, "conversation_idu_sender");
      final int _cursorIndexOfConversationIduReceived = B7.b_2.s(_cursor, "conversation_idu_received");
      final int _cursorIndexOfIdUHer = B7.b_2.s(_cursor, "id_u_her");
      final int _cursorIndexOfUserTitle = B7.b_2.s(_cursor, "user_title");
      final int _cursorIndexOfConversationLastMessages = B7.b_2.s(_cursor, "conversation_last_messages");
      final int _cursorIndexOfUserPhotoPath = B7.b_2.s(_cursor, "user_photo");
      final int _cursorIndexOfConversationLastDate = B7.b_2.s(_cursor, "conversation_last_date");
      final int _cursorIndexOfConversationStartDate = B7.b_2.s(_cursor, "conversation_start_date");
      final int _cursorIndexOfConversationTotalMessages = B7.b_2.s(_cursor, "conversation_total_messages");
      final int _cursorIndexOfConversationTotalMessagesNotReadIt = B7.b_2.s(_cursor, "conversation_total_messages_not_read_it");
      final int _cursorIndexOfConversationStatus = B7.b_2.s(_cursor, "conversation_status");
      final int _cursorIndexOfToken = B7.b_2.s(_cursor, "token");
      // Sized from the row count, like the per-user list above.
      final List<Chat_Conversation> _result = new ArrayList<Chat_Conversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chat_Conversation _item;
        _item = new Chat_Conversation();
        final int _tmpId_conversation_internal;
        _tmpId_conversation_internal = _cursor.getInt(_cursorIndexOfIdConversationInternal);
        _item.setId_conversation_internal(_tmpId_conversation_internal);
        final int _tmpId_conversation;
        _tmpId_conversation = _cursor.getInt(_cursorIndexOfIdConversation);
        _item.setId_conversation(_tmpId_conversation);
        final int _tmpConversation_idu_sender;
        _tmpConversation_idu_sender = _cursor.getInt(_cursorIndexOfConversationIduSender);
        _item.setConversation_idu_sender(_tmpConversation_idu_sender);
        final int _tmpConversation_idu_received;
        _tmpConversation_idu_received = _cursor.getInt(_cursorIndexOfConversationIduReceived);
        _item.setConversation_idu_received(_tmpConversation_idu_received);
        final int _tmpId_u_her;
        _tmpId_u_her = _cursor.getInt(_cursorIndexOfIdUHer);
        _item.setId_u_her(_tmpId_u_her);
        final String _tmpUser_title;
        if (_cursor.isNull(_cursorIndexOfUserTitle)) {
          _tmpUser_title = null;
        } else {
          _tmpUser_title = _cursor.getString(_cursorIndexOfUserTitle);
        }
        _item.setUser_title(_tmpUser_title);
        final String _tmpConversation_last_messages;
        if (_cursor.isNull(_cursorIndexOfConversationLastMessages)) {
          _tmpConversation_last_messages = null;
        } else {
          _tmpConversation_last_messages = _cursor.getString(_cursorIndexOfConversationLastMessages);
        }
        _item.setConversation_last_messages(_tmpConversation_last_messages);
        final String _tmpUser_photo_path;
        if (_cursor.isNull(_cursorIndexOfUserPhotoPath)) {
          _tmpUser_photo_path = null;
        } else {
          _tmpUser_photo_path = _cursor.getString(_cursorIndexOfUserPhotoPath);
        }
        _item.setUser_photo_path(_tmpUser_photo_path);
        final long _tmpConversation_last_date;
        _tmpConversation_last_date = _cursor.getLong(_cursorIndexOfConversationLastDate);
        _item.setConversation_last_date(_tmpConversation_last_date);
        final long _tmpConversation_start_date;
        _tmpConversation_start_date = _cursor.getLong(_cursorIndexOfConversationStartDate);
        _item.setConversation_start_date(_tmpConversation_start_date);
        final int _tmpConversation_total_messages;
        _tmpConversation_total_messages = _cursor.getInt(_cursorIndexOfConversationTotalMessages);
        _item.setConversation_total_messages(_tmpConversation_total_messages);
        final int _tmpConversation_total_messages_not_read_it;
        _tmpConversation_total_messages_not_read_it = _cursor.getInt(_cursorIndexOfConversationTotalMessagesNotReadIt);
        _item.setConversation_total_messages_not_read_it(_tmpConversation_total_messages_not_read_it);
        final int _tmpConversation_status;
        _tmpConversation_status = _cursor.getInt(_cursorIndexOfConversationStatus);
        _item.setConversation_status(_tmpConversation_status);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // Closing and releasing run even when mapping a row throws, so neither the cursor nor the
      // pooled query is held after the call.
      _cursor.close();
      _statement.release();
    }
  }
}
