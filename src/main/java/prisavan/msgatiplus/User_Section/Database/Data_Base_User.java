/*
 * Declares the Room database for the user section: four entity tables, schema version 3 with
 * schema export turned off, and one accessor for each entity's data-access interface, which Room
 * implements.
 */
package prisavan.msgatiplus.User_Section.Database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;

/**
 * Version 3 matches the last migration that DB_Manager_User registers (2 to 3), which the builder
 * needs to open an older file.
 */
@Database(entities = {Account_Status.class, Chat.class, Token_Status.class, Chat_Conversation.class}, version = 3, exportSchema = false)
public abstract class Data_Base_User extends RoomDatabase {

    public abstract Account_Status.accounts_do accounts_do();
    public abstract Chat.chat_do chat_do();
    public abstract Token_Status.token_do token_do();
    public abstract Chat_Conversation.chat_conversation_do chat_conversation_do();


}
