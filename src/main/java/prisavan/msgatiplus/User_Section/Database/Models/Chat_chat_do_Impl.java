/*
 * Stores, changes and reads chat messages in the Room database: it implements the Chat.chat_do
 * interface on the `chat` table and also writes a few `conversation` rows. Writes go through two
 * entity adapters built in the constructor and through one pooled SharedSQLiteStatement per fixed
 * SQL command; each statement is acquired, bound by position, run inside a transaction, then
 * released in a finally block. Reads build a pooled RoomSQLiteQuery per call, map each cursor row
 * into a Chat or Chat_Models object, and always close the cursor and release the query. Compound
 * operations hand `this` to ChatUtils inside one outer transaction, so those helpers reach the
 * database through the same methods declared here. Every member shares the single RoomDatabase
 * passed to the constructor.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unchecked warnings are suppressed because both adapter fields are declared with raw types, so
 * their insert and handle calls are unchecked against the generic Chat parameter used when they
 * are built.
 */
@SuppressWarnings("unchecked")
public final class Chat_chat_do_Impl implements Chat.chat_do {
  /**
   * The one database every method works through: transactions begin and end on it, and the queries
   * and shared statements are compiled against it. It is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor with INSERT OR IGNORE SQL; used by insert_befor_,
   * insert_keep_exist_data and insert_keep_exist_data_one, which each wrap their call in their own
   * transaction.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChat;

  /**
   * Built once with UPDATE OR ABORT SQL keyed on id_ch; the update method is its only caller here.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChat;

  /**
   * Raises the status of one message only when the new status is higher than the stored one; each
   * of these statement fields holds one fixed SQL text that is compiled and reused between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_status_by_id_ch;

  /**
   * Conditional status change for one message driven by a CASE expression that treats stored
   * statuses below 1 differently from the rest.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_status_chat_by_id_chat_status_to_send;

  /**
   * Raises the status of every message in one conversation that one given user wrote.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_status_chat_by_convert_id;

  /**
   * Sets one message's status only when its current status equals one of two caller-given values.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_status_chat_by_id_chat_status_send_read;

  /**
   * Replaces the stored file path of a single message.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_path;

  /**
   * Upsert of a full message row from fifteen separate arguments, with no datetime kept from the
   * old row.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsert_or_rplace;

  /**
   * Upsert like the one above, except it keeps the datetime of a matching existing row.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsert_or_rplace_same_account;

  /**
   * Writes a conversation's last message text and date and recounts its messages from the chat
   * table in the same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_last_messages;

  /**
   * Removes every message of one conversation but leaves the conversation row itself.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_all_by_conversation_id;

  /**
   * Blanks a conversation's summary: last message text becomes null and the message count 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_last_messages_clear_all;

  /**
   * Removes one conversation row; its messages in the chat table are not touched by this
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_conversation;

  /**
   * Removes every message that one account either wrote or received.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_all_by_id_user;

  /**
   * Removes every conversation in which one account is the sender or the receiver.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_all_by_id_user_conversation;

  /**
   * Removes one message by id_ch; the statements held in the two fields below it carry the same
   * SQL text.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_one_chat;

  private final SharedSQLiteStatement __preparedStmtOfDelete_one_chat_by_internal_id;

  /**
   * Marks every message that quotes a given message as quoting a deleted one and stores
   * replacement quote text.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_reply_to_delete_reply_is_delete;

  /**
   * Removes one message by id_ch, with the same SQL as the two single-delete statements above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_he_messages_from_my;

  /**
   * Forces status 2 on messages written by others to one account.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_all_messages_he_form_send_to_received;

  /**
   * Builds both adapters and all shared statements up front so each method only acquires an
   * existing statement; no SQL runs during construction, because a shared statement is compiled
   * when it is first acquired and reused after that.
   */
  public Chat_chat_do_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions used in bind below: position 1 is id_ch, 16
        // is reply_is_delete. OR IGNORE means a row that breaks a uniqueness constraint is skipped
        // and the old row stays as it is, instead of an exception being thrown.
        return "INSERT OR IGNORE INTO `chat` (`id_ch`,`id_account_received`,`conversation_id`,`id_u`,`reply_id_ch`,`reply_id_u`,`messages`,`datetime`,`is_delete`,`status`,`messages_type`,`file_path`,`width`,`height`,`reply_content`,`reply_is_delete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        // Each String field chooses one of two calls for its position depending on whether the
        // value is null; the int and long getters are passed straight through with no null check.
        if (value.getId_ch() == null) {
          stmt.o(1);
        } else {
          stmt.E(value.getId_ch(),1);
        }
        // Positions 2 to 4 hold the receiving account, the conversation and the author id, in the
        // same order as the column list.
        stmt.z(2, value.getId_account_received());
        stmt.z(3, value.getConversation_id());
        stmt.z(4, value.getId_user());
        if (value.getReply_id_chat() == null) {
          stmt.o(5);
        } else {
          stmt.E(value.getReply_id_chat(),5);
        }
        // Position 6 is reply_id_u, the author of the quoted message; position 5 above holds the
        // quoted message's id_ch.
        stmt.z(6, value.getReply_id_u());
        if (value.getMessages() == null) {
          stmt.o(7);
        } else {
          stmt.E(value.getMessages(),7);
        }
        // Positions 8 to 11 are datetime, is_delete, status and messages_type; is_delete is
        // written here, unlike in the two upsert statements, which leave it out.
        stmt.z(8, value.getDatetime());
        stmt.z(9, value.getIs_delete());
        stmt.z(10, value.getStatus());
        stmt.z(11, value.getMessages_type());
        if (value.getFile_path() == null) {
          stmt.o(12);
        } else {
          stmt.E(value.getFile_path(),12);
        }
        stmt.z(13, value.getWidth());
        stmt.z(14, value.getHeight());
        // reply_content is read from the public field directly, not through a getter, on both the
        // insert and the update side.
        if (value.reply_content == null) {
          stmt.o(15);
        } else {
          stmt.E(value.reply_content,15);
        }
        stmt.z(16, value.getReply_is_delete());
      }
    };
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this one statement with an exception, which
        // leaves the update method's transaction unmarked so it rolls back. The WHERE key is bound
        // separately as the 17th position.
        return "UPDATE OR ABORT `chat` SET `id_ch` = ?,`id_account_received` = ?,`conversation_id` = ?,`id_u` = ?,`reply_id_ch` = ?,`reply_id_u` = ?,`messages` = ?,`datetime` = ?,`is_delete` = ?,`status` = ?,`messages_type` = ?,`file_path` = ?,`width` = ?,`height` = ?,`reply_content` = ?,`reply_is_delete` = ? WHERE `id_ch` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        // Positions 1 to 16 repeat the insert adapter's bindings exactly, so any change to the
        // column list must change both bind methods together.
        if (value.getId_ch() == null) {
          stmt.o(1);
        } else {
          stmt.E(value.getId_ch(),1);
        }
        stmt.z(2, value.getId_account_received());
        stmt.z(3, value.getConversation_id());
        stmt.z(4, value.getId_user());
        if (value.getReply_id_chat() == null) {
          stmt.o(5);
        } else {
          stmt.E(value.getReply_id_chat(),5);
        }
        stmt.z(6, value.getReply_id_u());
        if (value.getMessages() == null) {
          stmt.o(7);
        } else {
          stmt.E(value.getMessages(),7);
        }
        stmt.z(8, value.getDatetime());
        stmt.z(9, value.getIs_delete());
        stmt.z(10, value.getStatus());
        stmt.z(11, value.getMessages_type());
        if (value.getFile_path() == null) {
          stmt.o(12);
        } else {
          stmt.E(value.getFile_path(),12);
        }
        stmt.z(13, value.getWidth());
        stmt.z(14, value.getHeight());
        if (value.reply_content == null) {
          stmt.o(15);
        } else {
          stmt.E(value.reply_content,15);
        }
        stmt.z(16, value.getReply_is_delete());
        // The 17th position repeats the entity's own id_ch for the WHERE clause, so this adapter
        // finds the row by its current id and writes that same id back; it cannot move a row to a
        // new id.
        if (value.getId_ch() == null) {
          stmt.o(17);
        } else {
          stmt.E(value.getId_ch(),17);
        }
      }
    };
    this.__preparedStmtOfUpdate_status_by_id_ch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // status_ is bound both as the new value and as the upper bound, so the change only goes
        // forward. Example: stored 1 with status_ 3 becomes 3; stored 3 with status_ 1 stays 3;
        // equal values leave the row as it is.
        final String _query = "update chat set status = ?   where  id_ch =? and  status<? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_status_chat_by_id_chat_status_to_send = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three value placeholders get the same status_. A stored status below 1 is always
        // replaced; otherwise the stored one is kept unless it is lower. Example with status_ 2:
        // stored 0 becomes 2, stored 1 becomes 2, stored 3 stays 3. With status_ 0 and stored -1,
        // the row becomes 0.
        final String _query = "update chat set status =case when status <1 then ? when status<? then ? else  status end    where id_ch =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_status_chat_by_convert_id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is new status, bound status, conversation, author. Example: status_ 3,
        // conversation 5, user 7 raises every row of conversation 5 written by user 7 whose status
        // is below 3, and leaves other authors' rows untouched.
        final String _query = "update chat set status =?    where status<? and  conversation_id =? and id_u=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_status_chat_by_id_chat_status_send_read = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two compared values come in as Strings while status is set from an int, so the match
        // relies on how SQLite compares the column's stored type with a text argument.
        final String _query = "update chat set status =?   where id_ch =? and (status=? or status=?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_path = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only file_path changes; a message with another id, or an id that matches nothing, leaves
        // the table unchanged.
        final String _query = "update chat set file_path =?   where id_ch =? ";
        return _query;
      }
    };
    this.__preparedStmtOfInsert_or_rplace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a conflicting row and inserts a fresh one, so any column not listed,
        // such as is_delete, takes its table default rather than the old value. The column order
        // differs from the adapters: reply_id_ch is 4th and status 11th.
        final String _query = "insert or replace into chat (id_ch, conversation_id,id_u,reply_id_ch,messages,datetime,messages_type,file_path,width,height,status,id_account_received,reply_is_delete,reply_content,reply_id_u) values (\n" + 
                "   \n" + 
                "  ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return _query;
      }
    };
    // The COALESCE subquery is evaluated while the statement is built, before the replace removes
    // the old row, so it still sees the old datetime. It matches only when id, conversation and
    // author all agree: an old row with id 'a', conversation 5, user 7 and datetime 1000 keeps
    // 1000 when a call passes 2000, but a call with conversation 6 stores 2000.
    this.__preparedStmtOfInsert_or_rplace_same_account = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // the stored datetime of an existing row is kept; the given one is used only for new rows
        final String _query = "insert or replace into chat (id_ch, conversation_id,id_u,reply_id_ch,messages,datetime,messages_type,file_path,width,height,status,id_account_received,reply_is_delete,reply_content,reply_id_u) values (\n" + 
                "   \n" + 
                "  ?,?,?,?,?,COALESCE((SELECT datetime \n" + 
                "                      FROM chat \n" + 
                "                      WHERE id_ch = ? \n" + 
                "                        AND conversation_id = ? \n" + 
                "                        AND id_u = ?), ?),?,?,?,?,?,?, ?,?,?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_last_messages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The message count is recomputed from the chat table at execution time, so it counts what
        // is stored then; callers that insert or delete messages must do so before this runs for
        // the count to include that change. count(conversation_id) skips rows whose
        // conversation_id is null.
        final String _query = "update conversation set conversation_last_messages =?,conversation_last_date=? , conversation_total_messages =(select count(conversation_id) as count from chat where conversation_id=?) where id_conversation =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_all_by_conversation_id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from chat   where conversation_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_last_messages_clear_all = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // conversation_last_date is not changed here; only the text and the count are reset.
        final String _query = "update conversation set conversation_last_messages =null,conversation_total_messages=0  where id_conversation =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_conversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting the conversation row leaves its messages in the chat table;
        // delete_all_by_conversation_id removes those separately.
        final String _query = "delete from conversation   where id_conversation =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_all_by_id_user = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One id is bound to both placeholders, so a message is removed if the account is either
        // its author or its receiver.
        final String _query = "delete from chat   where id_u =? or id_account_received=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_all_by_id_user_conversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same id is bound twice, matching either side of the conversation.
        final String _query = "delete from conversation   where conversation_idu_sender =? or conversation_idu_received=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_one_chat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Holds the same SQL as the internal-id delete and the statement behind
        // delete_he_messages_from_my, so all three remove a row by the same id_ch column.
        final String _query = "delete from  chat  where id_ch =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_one_chat_by_internal_id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id_ch even though its method's parameter is called internal_id; this file
        // shows no separate internal-id column.
        final String _query = "delete from chat   where id_ch =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_reply_to_delete_reply_is_delete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // reply_content is the first placeholder and reply_id_ch the second; every row that quotes
        // the given message is changed, none if nothing quotes it.
        final String _query = "update chat set  reply_is_delete =1 ,reply_content=?  where reply_id_ch =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_he_messages_from_my = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the two single-delete statements above, but held in its own shared
        // statement.
        final String _query = "delete from  chat   where id_ch =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_all_messages_he_form_send_to_received = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new status 2 is fixed in the SQL and applied without a status< guard, unlike the
        // other status updates, so a matching row with status 3 becomes 2. Only rows received by
        // the account and written by someone else match.
        final String _query = "update chat set status=2 where id_u!=? and id_account_received=? ";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: every column maps straight to String, int or long, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The row id from insertAndReturnId is returned only after the transaction is marked successful;
   * a row skipped by OR IGNORE does not insert anything and SQLite then reports -1 rather than a
   * real id.
   */
  @Override
  public long insert_befor_(Chat chat) {
    // Room's guard against being called from inside a coroutine-based transaction on this thread;
    // the other direct-SQL methods start with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChat.insertAndReturnId(chat);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in under one transaction: conflicting rows are skipped by OR IGNORE, while
   * any other failure throws before setTransactionSuccessful, so endTransaction rolls back every
   * row of the batch.
   */
  @Override
  public  void insert_keep_exist_data(List<Chat>chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
       __insertionAdapterOfChat.insert(chats);
       __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  /**
   * Same insert as the list version for one entity, with no row id returned.
   */
  @Override
  public  void insert_keep_exist_data_one(Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs the UPDATE keyed on the entity's id_ch; the count of changed rows it returns is
   * discarded, so an id that matches nothing passes silently.
   */
  @Override
  public void update(Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquire, bind, run and release in that order; because the shared statement is reused between
   * calls, every placeholder must be bound again on each call.
   */
  @Override
  public void update_status_by_id_ch(String id_chat, int status_) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_status_by_id_ch.acquire();
    int _argIndex = 1;
    // status_ fills position 1 as the new value and position 3 as the bound, which keeps the
    // update forward-only.
    _stmt.z(_argIndex, status_);
    _argIndex = 2;
    if (id_chat == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_chat,_argIndex);
    }
    _argIndex = 3;
    _stmt.z(_argIndex, status_);
    // The transaction is opened inside the outer try, so the statement goes back to its pool even
    // if beginTransaction itself throws.
    try {
      __db.beginTransaction();
      try {
        // setTransactionSuccessful is reached only when this call returns normally; otherwise
        // endTransaction rolls back.
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing is required so a later call can reuse the compiled statement.
      __preparedStmtOfUpdate_status_by_id_ch.release(_stmt);
    }
  }

  /**
   * Runs the CASE-based status change for one message, described where the statement is built.
   */
  @Override
  public void update_status_chat_by_id_chat_status_to_send(String id_chat, int status_) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_status_chat_by_id_chat_status_to_send.acquire();
    int _argIndex = 1;
    // Positions 1, 2 and 3 all receive status_: the value for statuses below 1, the comparison
    // bound, and the value when the stored one is lower.
    _stmt.z(_argIndex, status_);
    _argIndex = 2;
    _stmt.z(_argIndex, status_);
    _argIndex = 3;
    _stmt.z(_argIndex, status_);
    // The message id is the fourth and last placeholder.
    _argIndex = 4;
    if (id_chat == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_chat,_argIndex);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_status_chat_by_id_chat_status_to_send.release(_stmt);
    }
  }

  /**
   * Raises the status of every message in one conversation written by given_id_u; rows of other
   * authors and rows already at or above status_ are left as they are.
   */
  @Override
  public void update_status_chat_by_convert_id(int conv_id, int status_, int given_id_u) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_status_chat_by_convert_id.acquire();
    int _argIndex = 1;
    // status_ goes to positions 1 and 2, conv_id to 3 and given_id_u to 4, matching the SQL's
    // order.
    _stmt.z(_argIndex, status_);
    _argIndex = 2;
    _stmt.z(_argIndex, status_);
    _argIndex = 3;
    _stmt.z(_argIndex, conv_id);
    _argIndex = 4;
    _stmt.z(_argIndex, given_id_u);
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_status_chat_by_convert_id.release(_stmt);
    }
  }

  /**
   * Changes one message only if its current status equals status1 or status2; if neither matches,
   * nothing changes and no error is raised.
   */
  @Override
  public void update_status_chat_by_id_chat_status_send_read(String id_chat, int status_, String status1, String status2) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_status_chat_by_id_chat_status_send_read.acquire();
    int _argIndex = 1;
    // The new status is bound as an int while the two conditions come in as Strings.
    _stmt.z(_argIndex, status_);
    _argIndex = 2;
    if (id_chat == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_chat,_argIndex);
    }
    _argIndex = 3;
    // Either comparison value may be null, and each one picks its own branch for position 3 or 4.
    if (status1 == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(status1,_argIndex);
    }
    _argIndex = 4;
    if (status2 == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(status2,_argIndex);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_status_chat_by_id_chat_status_send_read.release(_stmt);
    }
  }

  /**
   * path is bound first and the id second, the reverse of the parameter order in the signature.
   */
  @Override
  public void update_path(String path, String id_chat) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_path.acquire();
    int _argIndex = 1;
    // A null path still goes through its own branch for position 1, so a caller can clear the
    // stored path.
    if (path == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(path,_argIndex);
    }
    _argIndex = 2;
    if (id_chat == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_chat,_argIndex);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_path.release(_stmt);
    }
  }

  /**
   * The delete work is done by ChatUtils with this DAO; it runs between beginTransaction and
   * endTransaction, and a thrown exception skips setTransactionSuccessful so the transaction rolls
   * back. Unlike the direct-SQL methods, this one does not call assertNotSuspendingTransaction.
   */
  @Override
  public void logout_user(final int id) {
    __db.beginTransaction();
    try {
      ChatUtils.deleteAllChatsByUser(this, id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds fifteen placeholders in the statement's column order, not the order of the parameters.
   * The int msg fills position 4, reply_id_ch, and the returned long comes from the statement call
   * inside the transaction.
   */
  @Override
  public long insert_or_rplace(String id_chat, int id_conv, int given_id_u, int msg, String messages,
      long datetime, int messages_type, String path, int width, int height, int status_,
      int idu_account_received,int reply_is_delete,String replay_content,int reply_id_u) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert_or_rplace.acquire();
    int _argIndex = 1;
    if (id_chat == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_chat,_argIndex);
    }
    _argIndex = 2;
    // Positions 2 and 3 are the conversation and the author; position 4 below takes msg for
    // reply_id_ch.
    _stmt.z(_argIndex, id_conv);
    _argIndex = 3;
    _stmt.z(_argIndex, given_id_u);
    _argIndex = 4;
    _stmt.z(_argIndex, msg);
    _argIndex = 5;
     if (messages == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(messages,_argIndex);
    }
    // Positions 6 to 11 are datetime, messages_type, file_path, width, height and status.
    _argIndex = 6;
    _stmt.z(_argIndex, datetime);
    _argIndex = 7;
    _stmt.z(_argIndex, messages_type);
    _argIndex = 8;
    if (path == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(path,_argIndex);
    }
    _argIndex = 9;
    _stmt.z(_argIndex, width);
    _argIndex = 10;
    _stmt.z(_argIndex, height);
    _argIndex = 11;
    _stmt.z(_argIndex, status_);
    // Positions 12 to 15 are the receiving account, reply_is_delete, the quote text and the quoted
    // author; is_delete has no position.
    _argIndex = 12;
    _stmt.z(_argIndex, idu_account_received);
    _argIndex = 13;
    _stmt.z(_argIndex, reply_is_delete);
    _argIndex = 14;
     if (replay_content == null) {
      _stmt.o(_argIndex);
     } else {
      _stmt.E(replay_content,_argIndex);
    }
    _argIndex = 15;
    _stmt.z(_argIndex, reply_id_u);


    try {
      __db.beginTransaction();
      try {
        // The value is held until the transaction is marked successful, so a failure here leaves
        // no partial row.
        long _result = _stmt.J();



        __db.setTransactionSuccessful();
        return _result;
      } finally {


        // Runs whether or not the insert threw, committing only if setTransactionSuccessful was
        // reached.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsert_or_rplace.release(_stmt);
    }
  }

  /**
   * Same row as insert_or_rplace, but with eighteen placeholders because the datetime slot is a
   * COALESCE subquery that needs its own copies of the id, conversation and author.
   */
  @Override
  public long insert_or_rplace_same_account(String id_chat, int id_conv, int given_id_u, int msg, String messages,
                                            long datetime, int messages_type, String path, int width, int height, int status_,
                                            int idu_account_received,int reply_is_delete,String replay_content,int reply_id_u) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert_or_rplace_same_account.acquire();
    int _argIndex = 1;
    // Positions 1 to 5 match insert_or_rplace: id, conversation, author, msg as reply_id_ch,
    // message text.
    if (id_chat == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_chat,_argIndex);
    }
    _argIndex = 2;
    _stmt.z(_argIndex, id_conv);
    _argIndex = 3;
    _stmt.z(_argIndex, given_id_u);
    _argIndex = 4;
    _stmt.z(_argIndex, msg);
    _argIndex = 5;
    if (messages == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(messages,_argIndex);
    }
    // Positions 6 to 8 repeat id_chat, id_conv and given_id_u for the subquery's WHERE; they must
    // stay equal to positions 1 to 3, or the old datetime is looked up on a different row.
    _argIndex = 6;
    if (id_chat == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_chat,_argIndex);
    }
    _argIndex = 7;
    _stmt.z(_argIndex, id_conv);
    _argIndex = 8;
    _stmt.z(_argIndex, given_id_u);
    _argIndex = 9;
    // Position 9 is the fallback datetime, used only when the subquery finds no matching row.
    _stmt.z(_argIndex, datetime);
    _argIndex = 10;
    // From here every position is three higher than in insert_or_rplace: messages_type is 10, not
    // 7.
    _stmt.z(_argIndex, messages_type);
    _argIndex = 11;
    if (path == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(path,_argIndex);
    }
    _argIndex = 12;
    _stmt.z(_argIndex, width);
    _argIndex = 13;
    _stmt.z(_argIndex, height);
    _argIndex = 14;
    _stmt.z(_argIndex, status_);
    _argIndex = 15;
    _stmt.z(_argIndex, idu_account_received);
    _argIndex = 16;
    _stmt.z(_argIndex, reply_is_delete);
    // Position 17 is the quote text and 18 the quoted author, the last placeholder.
    _argIndex = 17;
    if (replay_content == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(replay_content,_argIndex);
    }
    _argIndex = 18;
    _stmt.z(_argIndex, reply_id_u);


    try {
      __db.beginTransaction();
      try {
        // The returned long comes from this call and is handed back only after the transaction is
        // marked successful.
        long _result = _stmt.J();



        __db.setTransactionSuccessful();
        return _result;
      } finally {


        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsert_or_rplace_same_account.release(_stmt);
    }
  }



  /**
   * The whole list is passed to ChatUtils with the Context under one outer transaction, so a
   * thrown exception there rolls back every write made through this DAO during the call.
   */
  @Override
  public void insert_or_rplace_with_update_conversation(List<Chat_Models>chats,Context context) {
    __db.beginTransaction();
    try {
     ChatUtils.insertChatsKeepExisting(this, chats, context);
     __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity counterpart of the list version above, also handed to ChatUtils under one
   * transaction.
   */
  @Override
  public void insert_or_rplace_with_update_conversation_same_account(Chat chats, Context context) {
    __db.beginTransaction();
    try {
      ChatUtils.insertChatKeepExisting(this, chats, context);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }





  /**
   * Returns whatever ChatUtils.insertChatAndUpdateLast gives back, but only after the transaction
   * is marked successful; an exception leaves it unmarked and nothing is returned.
   */
  @Override
  public long insert_update_conversation(Chat chat,Context context) {
    __db.beginTransaction();
    try {
      long result = ChatUtils.insertChatAndUpdateLast(this, chat,context);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * ChatUtils does the per-conversation delete through this DAO inside one transaction, so its
   * deletes and conversation changes commit or roll back together.
   */
  @Override
  public void delete_all_by_conversation_id_update_conversation(final int conv_id) {
    __db.beginTransaction();
    try {
      ChatUtils.deleteAllChatsByConversation(this, conv_id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the conversation summary and recounts its messages with one statement; the message
   * text may be null.
   */
  @Override
  public void update_last_messages(int conversation, String last_messages,long last_date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_last_messages.acquire();
    int _argIndex = 1;
    // The summary text is position 1 and the date position 2.
    if (last_messages == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(last_messages,_argIndex);
    }

    _argIndex = 2;
    _stmt.z(_argIndex, last_date);
    // The same conversation id fills position 3, the count subquery, and position 4, the WHERE
    // clause; both must be the same id or the count is written to the wrong conversation.
    _argIndex = 3;
    _stmt.z(_argIndex, conversation);
    _argIndex = 4;
    _stmt.z(_argIndex, conversation);
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_last_messages.release(_stmt);
    }
  }

  /**
   * The last-message update after a removal is done by ChatUtils with the Context, in one
   * transaction.
   */
  @Override
  public void update_last_messages_remove(final int conv_id, Context context) {
    __db.beginTransaction();
    try {
      ChatUtils.updateLastMessage(this, conv_id, context);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all messages of the conversation; the conversation row's count and text are not
   * touched here, update_last_messages_clear_all resets those.
   */
  @Override
  public void delete_all_by_conversation_id(int conversation_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_all_by_conversation_id.acquire();
    int _argIndex = 1;
    _stmt.z(_argIndex, conversation_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_all_by_conversation_id.release(_stmt);
    }
  }

  /**
   * Resets text and count for one conversation; an id that matches nothing changes no row.
   */
  @Override
  public void update_last_messages_clear_all(int conversation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_last_messages_clear_all.acquire();
    int _argIndex = 1;
    _stmt.z(_argIndex, conversation);
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_last_messages_clear_all.release(_stmt);
    }
  }

  /**
   * Removes only the conversation row; calling delete_all_by_conversation_id as well is what
   * removes its messages.
   */
  @Override
  public void delete_conversation(int conversation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_conversation.acquire();
    int _argIndex = 1;
    _stmt.z(_argIndex, conversation);
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_conversation.release(_stmt);
    }
  }

  /**
   * The id is bound to both placeholders so messages on either side of the account are deleted.
   */
  @Override
  public void delete_all_by_id_user(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_all_by_id_user.acquire();
    int _argIndex = 1;
    _stmt.z(_argIndex, id);
    _argIndex = 2;
    _stmt.z(_argIndex, id);

    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_all_by_id_user.release(_stmt);
    }
  }

  /**
   * Removes the account's conversations, whether it appears as sender or receiver.
   */
  @Override
  public void delete_all_by_id_user_conversation(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_all_by_id_user_conversation.acquire();
    int _argIndex = 1;
    _stmt.z(_argIndex, id);
    _argIndex = 2;
    _stmt.z(_argIndex, id);

    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_all_by_id_user_conversation.release(_stmt);
    }
  }

  /**
   * The parameter is matched against id_ch only.
   */
  @Override
  public void delete_one_chat(String idch_or_inteernal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_one_chat.acquire();
    int _argIndex = 1;
    if (idch_or_inteernal == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(idch_or_inteernal,_argIndex);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_one_chat.release(_stmt);
    }
  }

  /**
   * ChatUtils performs the delete for the conversation with the Context; the call is wrapped in a
   * transaction so its writes commit together.
   */
  @Override
  public void delete_one_chat_by_from_my_id_update_convert(String idch_or_inteernal,
      int id_conv, Context context) {
    __db.beginTransaction();
    try {
      ChatUtils.deleteChatsFromOthers(this, idch_or_inteernal, id_conv, context);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches the given value against id_ch, the same column delete_one_chat uses.
   */
  @Override
  public void delete_one_chat_by_internal_id(String internal_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_one_chat_by_internal_id.acquire();
    int _argIndex = 1;
    if (internal_id == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(internal_id,_argIndex);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_one_chat_by_internal_id.release(_stmt);
    }
  }

  /**
   * The quote text is bound before the quoted id because that is the order of the placeholders in
   * the SQL.
   */
  @Override
  public void update_reply_to_delete_reply_is_delete(String reply_id_ch,String reply_content) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_reply_to_delete_reply_is_delete.acquire();
    int _argIndex = 1;

    // A null reply_content is allowed and goes through its own branch for position 1.
    if (reply_content == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(reply_content,_argIndex);
    }

    _argIndex = 2;
    if (reply_id_ch == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(reply_id_ch,_argIndex);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_reply_to_delete_reply_is_delete.release(_stmt);
    }
  }

  /**
   * ChatUtils removes one message and updates the conversation, all inside one transaction.
   */
  @Override
  public void delete_one_chat_update_convert(String internal_id, int conversation,
      Context context) {
    __db.beginTransaction();
    try {
      ChatUtils.deleteOneChat(this, internal_id, conversation, context);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper as above for the internal-id variant; ChatUtils chooses the
   * statements.
   */
  @Override
  public void delete_one_chat_by_internal_id_update_convert(String internal_id, int conversation,
      Context context) {
    __db.beginTransaction();
    try {
      ChatUtils.deleteChatByInternalId(this, internal_id, conversation, context);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same id_ch delete as delete_one_chat through its own pooled statement.
   */
  @Override
  public void delete_he_messages_from_my(String id_ch) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_he_messages_from_my.acquire();
    int _argIndex = 1;
    if (id_ch == null) {
      _stmt.o(_argIndex);
    } else {
      _stmt.E(id_ch,_argIndex);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_he_messages_from_my.release(_stmt);
    }
  }

  /**
   * The same account id fills both placeholders: once to exclude the account's own messages, once
   * to match the receiver.
   */
  @Override
  public void update_all_messages_he_form_send_to_received(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_all_messages_he_form_send_to_received.acquire();
    int _argIndex = 1;
    _stmt.z(_argIndex, id);
    _argIndex = 2;
    _stmt.z(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.j();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_all_messages_he_form_send_to_received.release(_stmt);
    }
  }

  /**
   * Returns every message of one conversation whose messages_type is not 0, in no set order
   * because the SQL has no ORDER BY; an empty list, not null, when none match.
   */
  @Override
  public List<Chat> get_all_by_conversation_id_where_file_exist(int convers_id) {
    final String _sql = "select * from chat   where conversation_id =? and messages_type!=0";
    // The pooled query is sized for exactly one argument to match the one placeholder; it goes
    // back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, convers_id);
    // The check runs after binding but before the query is executed.
    __db.assertNotSuspendingTransaction();
    // Closing this cursor in the finally block is what frees it even when a row fails to map.
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      // Column indexes are looked up by name once before the loop, not per row, so a renamed
      // column only needs changing here.
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      // The list is sized from the cursor's row count so it does not need to grow while rows are
      // added.
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat _item;
        _item = new Chat();
        final String _tmpId_ch;
        // String columns are checked for NULL before reading; int and long columns are read
        // directly.
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _item.setId_ch(_tmpId_ch);
        _item.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _item.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _item.setReply_id_chat(_tmpReply_id_chat);
        _item.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _item.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFile_path(_tmpFile_path);
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        // reply_content is set as a public field on Chat, where the other columns use setters.
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _item.reply_content = null;
        } else {
          _item.reply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _item.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a message by id_ch without filtering on is_delete, so flagged rows are returned too;
   * null when no row matches.
   */
  @Override
  public Chat get_chat_one_chat_by_id_u_reply(String id_ch) {
    final String _sql = "select * from chat        where chat.id_ch=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id_ch takes the bindNull branch; in SQL, id_ch = NULL matches no row, so the result
    // is then null.
    if (id_ch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(id_ch,_argIndex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final Chat _result;
      // Only the first row is read; moveToFirst returning false means no match and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new Chat();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _result.reply_content = null;
        } else {
          _result.reply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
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
   * Returns the 30 newest messages of a conversation in oldest-first order, with a computed
   * reply_text_title, and does not filter on is_delete. Example: with datetimes 1 to 100, the
   * inner query picks 100 down to 71 and the outer ORDER BY returns 71 to 100 ascending.
   */
  @Override
  public List<Chat_Models> get_chat_all(int idconv, int given_id_u, String status_) {
    // reply_text_title is the first fixed text literal when reply_id_u equals given_id_u, the
    // caller's status_ text when reply_id_u is another user, and 0 when reply_id_u is 0. Example:
    // given_id_u 7, status_ "X": reply_id_u 7 gives the literal, 9 gives "X", 0 gives 0.
    final String _sql = "SELECT * FROM(select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete   from chat          where chat.conversation_id=?  order by chat.datetime DESC  LIMIT 30 ) var  ORDER BY var.datetime ASC ";
    // Four arguments: the two user-id copies, the label text and the conversation id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // given_id_u is bound twice because both CASE branches compare reply_id_u with it.
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 2;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 3;
    // status_ is the label for quotes of other users; when null, those rows get a NULL title.
    if (status_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status_,_argIndex);
    }
    // The conversation id is the fourth placeholder, after the three CASE inputs.
    _argIndex = 4;
    _statement.bindLong(_argIndex, idconv);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      // The computed title has its own column index; for a row with no quote it holds 0, which is
      // read below as a String.
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      // Chat_Models, not Chat, is built here because it has a place for reply_text_title.
      final List<Chat_Models> _result = new ArrayList<Chat_Models>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat_Models _item;
        _item = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _item.setId_ch(_tmpId_ch);
        _item.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _item.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _item.setReply_id_chat(_tmpReply_id_chat);
        _item.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _item.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFile_path(_tmpFile_path);
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        // Chat_Models takes reply_content through a setter, where Chat uses a field.
        _item.setReply_content(_tmpReply_content);
        _item.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        // The title is NULL only when the label passed for other users was null, and the model
        // then gets null.
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _item.setReply_text_title(_tmpReply_text_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages backwards: returns up to 25 non-deleted messages older than last_date, oldest first.
   * Example: with datetimes 1 to 100 and last_date 50, the inner query picks 49 down to 25 and the
   * result is 25 to 49.
   */
  @Override
  public List<Chat_Models> get_chat_all_top(int idconv, int given_id_u, String status_,
      long last_date) {
    // The strict datetime<? leaves out the message at last_date itself, so passing the oldest
    // shown datetime does not repeat it.
    final String _sql = "SELECT * FROM(select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete    from chat         where chat.conversation_id=? and chat.is_delete=0 and  chat.datetime<?   order by chat.datetime DESC  LIMIT 25 ) var  ORDER BY var.datetime ASC ";
    // Five arguments: two user-id copies, the label, the conversation and the cut-off date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 2;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 3;
    if (status_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status_,_argIndex);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, idconv);
    _argIndex = 5;
    // last_date is the fifth and last placeholder.
    _statement.bindLong(_argIndex, last_date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final List<Chat_Models> _result = new ArrayList<Chat_Models>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat_Models _item;
        _item = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _item.setId_ch(_tmpId_ch);
        _item.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _item.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _item.setReply_id_chat(_tmpReply_id_chat);
        _item.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _item.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFile_path(_tmpFile_path);
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _item.setReply_content(_tmpReply_content);
        _item.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _item.setReply_text_title(_tmpReply_text_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same backward page as get_chat_all_top with a limit of 15. Example: datetimes 1 to 100 and
   * last_date 50 give 35 to 49 in ascending order.
   */
  @Override
  public List<Chat_Models> get_chat_all_top_by_limit_replay(int idconv, int given_id_u,
      String status_, long last_date) {
    // Only the LIMIT differs from get_chat_all_top; the CASE expressions and bind order are the
    // same.
    final String _sql = "SELECT * FROM(select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete    from chat         where chat.conversation_id=? and chat.is_delete=0 and  chat.datetime<?   order by chat.datetime DESC  LIMIT 15  ) var  ORDER BY var.datetime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 2;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 3;
    if (status_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status_,_argIndex);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, idconv);
    _argIndex = 5;
    // The cut-off date is still position 5, after the conversation id.
    _statement.bindLong(_argIndex, last_date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final List<Chat_Models> _result = new ArrayList<Chat_Models>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat_Models _item;
        _item = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _item.setId_ch(_tmpId_ch);
        _item.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _item.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _item.setReply_id_chat(_tmpReply_id_chat);
        _item.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _item.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFile_path(_tmpFile_path);
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _item.setReply_content(_tmpReply_content);
        _item.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _item.setReply_text_title(_tmpReply_text_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to 30 non-deleted messages newer than last_date, oldest first; because the inner
   * order is DESC, these are the newest 30 after the cut-off, not the next 30. Example: datetimes
   * 1 to 100 and last_date 50 give 71 to 100.
   */
  @Override
  public List<Chat_Models> get_chat_all_bottom_by_id_date_time(int idconv, int given_id_u,
      String status_, long last_date) {
    // The strict datetime>? leaves out the message exactly at last_date.
    final String _sql = "SELECT * FROM(select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete    from chat          where chat.conversation_id=? and chat.is_delete=0 and chat.datetime>?  order by chat.datetime DESC  LIMIT 30 ) var  ORDER BY var.datetime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 2;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 3;
    if (status_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status_,_argIndex);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, idconv);
    _argIndex = 5;
    // last_date is the last of the five bindings, after the conversation id.
    _statement.bindLong(_argIndex, last_date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final List<Chat_Models> _result = new ArrayList<Chat_Models>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat_Models _item;
        _item = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _item.setId_ch(_tmpId_ch);
        _item.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _item.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _item.setReply_id_chat(_tmpReply_id_chat);
        _item.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _item.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFile_path(_tmpFile_path);
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _item.setReply_content(_tmpReply_content);
        _item.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _item.setReply_text_title(_tmpReply_text_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages forwards: the inner ORDER BY is ASC, so this returns the next 15 non-deleted messages
   * after last_date. Example: datetimes 1 to 100 and last_date 50 give 51 to 65.
   */
  @Override
  public List<Chat_Models> get_chat_all_by_limit_replay(int idconv, int given_id_u,
      String status_, long last_date) {
    // Unlike get_chat_all_bottom_by_id_date_time, the inner ASC order makes the LIMIT keep the
    // rows right after the cut-off.
    final String _sql = "SELECT * FROM(select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete    from chat        where chat.conversation_id=? and chat.is_delete=0 and  chat.datetime>?   order by chat.datetime ASC  LIMIT 15  ) var  ORDER BY var.datetime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 2;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 3;
    if (status_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status_,_argIndex);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, idconv);
    _argIndex = 5;
    // The cut-off date goes to position 5, matching datetime>?.
    _statement.bindLong(_argIndex, last_date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final List<Chat_Models> _result = new ArrayList<Chat_Models>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat_Models _item;
        _item = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _item.setId_ch(_tmpId_ch);
        _item.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _item.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _item.setReply_id_chat(_tmpReply_id_chat);
        _item.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _item.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFile_path(_tmpFile_path);
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _item.setReply_content(_tmpReply_content);
        _item.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _item.setReply_text_title(_tmpReply_text_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message of the account, sent or received, whose messages_type is not 0, with no
   * ORDER BY; an empty list when none match.
   */
  @Override
  public List<Chat> get_all_chat_by_id_account(int idu_account_received) {
    final String _sql = "select * from chat   where (id_u =? or id_account_received=?)   and messages_type!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same account id is bound to both placeholders of the OR condition.
    _statement.bindLong(_argIndex, idu_account_received);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idu_account_received);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chat _item;
        _item = new Chat();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _item.setId_ch(_tmpId_ch);
        _item.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _item.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _item.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _item.setReply_id_chat(_tmpReply_id_chat);
        _item.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessages(_tmpMessages);
        _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _item.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFile_path(_tmpFile_path);
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _item.reply_content = null;
        } else {
          _item.reply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _item.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest message of the conversation, including rows flagged in is_delete, or null
   * for a conversation with no messages. When two rows share the top datetime, SQLite may return
   * either.
   */
  @Override
  public Chat get_last_chat(int id_convert) {
    final String _sql = "SELECT * FROM chat where conversation_id=? order by datetime DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id_convert);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final Chat _result;
      // The limit of 1 means only one row can come back, read with moveToFirst.
      if(_cursor.moveToFirst()) {
        _result = new Chat();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _result.reply_content = null;
        } else {
          _result.reply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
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
   * Reads one non-deleted message by id_ch with the computed reply title; a missing or flagged row
   * gives null.
   */
  @Override
  public Chat_Models get_chat_one(String internal_id, int local_userid, String user0) {
    final String _sql = "select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete   from chat        where chat.id_ch=? and chat.is_delete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // local_userid is bound to both CASE comparisons and user0 is the label for quotes of other
    // users.
    _statement.bindLong(_argIndex, local_userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, local_userid);
    _argIndex = 3;
    if (user0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(user0,_argIndex);
    }
    // The message id is the fourth placeholder, after the three CASE inputs.
    _argIndex = 4;
    if (internal_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(internal_id,_argIndex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final Chat_Models _result;
      if(_cursor.moveToFirst()) {
        _result = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_content(_tmpReply_content);
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _result.setReply_text_title(_tmpReply_text_title);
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
   * Returns the message with this id only if its messages_type is not 0, else null; is_delete is
   * not checked.
   */
  @Override
  public Chat get_chat_id_where_file_exist(String id_chate) {
    final String _sql = "select * from chat   where id_ch =? and messages_type!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id goes through bindNull and finds no row, so the method returns null.
    if (id_chate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(id_chate,_argIndex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final Chat _result;
      if(_cursor.moveToFirst()) {
        _result = new Chat();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _result.reply_content = null;
        } else {
          _result.reply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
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
   * Like get_chat_one but also requires conversation_id to match, so an id from another
   * conversation gives null.
   */
  @Override
  public Chat_Models get_chat_one_by_conversation_id_and_id_ch(String id_chat, int id_conv,
      int given_idu, String status) {
    final String _sql = "select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete   from chat        where chat.id_ch=? and conversation_id=? and chat.is_delete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // given_idu fills positions 1 and 2, status is the label in position 3, the id is 4 and the
    // conversation 5.
    _statement.bindLong(_argIndex, given_idu);
    _argIndex = 2;
    _statement.bindLong(_argIndex, given_idu);
    _argIndex = 3;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status,_argIndex);
    }
    _argIndex = 4;
    if (id_chat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(id_chat,_argIndex);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, id_conv);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final Chat_Models _result;
      if(_cursor.moveToFirst()) {
        _result = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_content(_tmpReply_content);
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _result.setReply_text_title(_tmpReply_text_title);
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
   * Runs the same lookup as get_chat_one_by_conversation_id_and_id_ch: id_ch and conversation must
   * both match and is_delete must be 0.
   */
  @Override
  public Chat_Models get_chat_one_by_idch_or_internal_id_ch_and_convert_id(String id_chate,
      int convert_id, int idu_c, String status_) {
    final String _sql = "select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete   from chat        where chat.id_ch=?  and conversation_id=? and chat.is_delete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Bind order: idu_c twice, status_ as label, the message id, then convert_id.
    _statement.bindLong(_argIndex, idu_c);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idu_c);
    _argIndex = 3;
    if (status_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status_,_argIndex);
    }
    _argIndex = 4;
    if (id_chate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(id_chate,_argIndex);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, convert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final Chat_Models _result;
      if(_cursor.moveToFirst()) {
        _result = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_content(_tmpReply_content);
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _result.setReply_text_title(_tmpReply_text_title);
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
   * Runs the same query as get_chat_one: one non-deleted message by id_ch with the computed reply
   * title, or null.
   */
  @Override
  public Chat_Models get_chat_one_by_internal_id(String internal_id, int local_userid,
      String user0) {
    final String _sql = "select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete   from chat           where chat.id_ch=? and chat.is_delete=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // local_userid fills both CASE comparisons; user0 is the label for quotes of other users.
    _statement.bindLong(_argIndex, local_userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, local_userid);
    _argIndex = 3;
    if (user0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(user0,_argIndex);
    }
    _argIndex = 4;
    if (internal_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(internal_id,_argIndex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final Chat_Models _result;
      if(_cursor.moveToFirst()) {
        _result = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_content(_tmpReply_content);
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _result.setReply_text_title(_tmpReply_text_title);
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
   * Returns one non-deleted message of the conversation whose id_ch equals id_ch_replay, or null;
   * the outer ORDER BY only matters if several rows share that id.
   */
  @Override
  public Chat_Models get_chat_all_by_id_cht_for_replay(int idconv, int given_id_u, String status_,
      String id_ch_replay) {
    final String _sql = "SELECT * FROM(select *, case when reply_id_u!=0 and reply_id_u=? then 'انت' when reply_id_u!=0 and reply_id_u!=? then ? else 0 end as reply_text_title  ,case when reply_is_delete=0 and reply_id_u!=0 then 'رسالة محذوفة' else 0 end as reply_is_delete    from chat         where chat.conversation_id=? and chat.is_delete=0   and chat.id_ch=?) var  ORDER BY var.datetime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Same first three bindings as the list queries; position 4 is the conversation and position 5
    // the message id.
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 2;
    _statement.bindLong(_argIndex, given_id_u);
    _argIndex = 3;
    if (status_ == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(status_,_argIndex);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, idconv);
    _argIndex = 5;
    if (id_ch_replay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.E(id_ch_replay,_argIndex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = D3.a_2.s(__db, _statement);
    try {
      final int _cursorIndexOfIdCh = B7.b_2.s(_cursor, "id_ch");
      final int _cursorIndexOfIdAccountReceived = B7.b_2.s(_cursor, "id_account_received");
      final int _cursorIndexOfConversationId = B7.b_2.s(_cursor, "conversation_id");
      final int _cursorIndexOfIdU = B7.b_2.s(_cursor, "id_u");
      final int _cursorIndexOfReplyIdCh = B7.b_2.s(_cursor, "reply_id_ch");
      final int _cursorIndexOfReplyIdU = B7.b_2.s(_cursor, "reply_id_u");
      final int _cursorIndexOfMessages = B7.b_2.s(_cursor, "messages");
      final int _cursorIndexOfDatetime = B7.b_2.s(_cursor, "datetime");
      final int _cursorIndexOfIsDelete = B7.b_2.s(_cursor, "is_delete");
      final int _cursorIndexOfStatus = B7.b_2.s(_cursor, "status");
      final int _cursorIndexOfMessagesType = B7.b_2.s(_cursor, "messages_type");
      final int _cursorIndexOfFilePath = B7.b_2.s(_cursor, "file_path");
      final int _cursorIndexOfWidth = B7.b_2.s(_cursor, "width");
      final int _cursorIndexOfHeight = B7.b_2.s(_cursor, "height");
      final int _cursorIndexOfReplyContent = B7.b_2.s(_cursor, "reply_content");
      final int _cursorIndexOfReplyIsDelete = B7.b_2.s(_cursor, "reply_is_delete");
      final int _cursorIndexOfReplyTextTitle = B7.b_2.s(_cursor, "reply_text_title");
      final Chat_Models _result;
      // Only the first row is mapped even though the query can return several; no rows gives null.
      if(_cursor.moveToFirst()) {
        _result = new Chat_Models();
        final String _tmpId_ch;
        if (_cursor.isNull(_cursorIndexOfIdCh)) {
          _tmpId_ch = null;
        } else {
          _tmpId_ch = _cursor.getString(_cursorIndexOfIdCh);
        }
        _result.setId_ch(_tmpId_ch);
        _result.setId_account_received(_cursor.getInt(_cursorIndexOfIdAccountReceived));
        _result.setConversation_id(_cursor.getInt(_cursorIndexOfConversationId));
        _result.setId_user(_cursor.getInt(_cursorIndexOfIdU));
        final String _tmpReply_id_chat;
        if (_cursor.isNull(_cursorIndexOfReplyIdCh)) {
          _tmpReply_id_chat = null;
        } else {
          _tmpReply_id_chat = _cursor.getString(_cursorIndexOfReplyIdCh);
        }
        _result.setReply_id_chat(_tmpReply_id_chat);
        _result.setReply_id_u(_cursor.getInt(_cursorIndexOfReplyIdU));
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessages(_tmpMessages);
        _result.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
        _result.setIs_delete(_cursor.getInt(_cursorIndexOfIsDelete));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMessages_type(_cursor.getInt(_cursorIndexOfMessagesType));
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFile_path(_tmpFile_path);
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        final String _tmpReply_content;
        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
          _tmpReply_content = null;
        } else {
          _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
        }
        _result.setReply_content(_tmpReply_content);
        _result.setReply_is_delete(_cursor.getInt(_cursorIndexOfReplyIsDelete));
        final String _tmpReply_text_title;
        if (_cursor.isNull(_cursorIndexOfReplyTextTitle)) {
          _tmpReply_text_title = null;
        } else {
          _tmpReply_text_title = _cursor.getString(_cursorIndexOfReplyTextTitle);
        }
        _result.setReply_text_title(_tmpReply_text_title);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
