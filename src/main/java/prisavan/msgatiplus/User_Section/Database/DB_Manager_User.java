/*
 * Hands out one shared Room database for the user section, built lazily on the first call and
 * reused after that. The builder gets the application context, the name held in database_name, and
 * both migrations defined below.
 */
package prisavan.msgatiplus.User_Section.Database;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;

import androidx.room.Room;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class DB_Manager_User {
    private static Data_Base_User instance;
    private static Context contextss;
    private static String database_name = "bustati";



    public static Data_Base_User DB_Manager(Context context) {

        // Only the first caller builds the instance. Later callers get the cached one, and their
        // context argument goes unused.
        if (instance == null) {
            contextss=context.getApplicationContext();
            RoomDatabase.Builder<Data_Base_User> builder= Room.databaseBuilder(context.getApplicationContext(),
                    Data_Base_User.class, database_name);
            builder.l=false;
            builder.m=true;

            builder.j=true;

            builder.a(MIGRATION_1_2, MIGRATION_2_3);
            instance= (Data_Base_User) builder.b();

        }
        return instance;

    }


    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // The move to version 3 deletes every row of token_status. If the statement
                // throws, the exception is only logged under the tag below and migrate returns
                // normally.
                database.h(" delete from token_status  ");

            } catch (Exception e) {
                Log.d("here_error_execSQL", e.toString());
            }
        }
    };


}
