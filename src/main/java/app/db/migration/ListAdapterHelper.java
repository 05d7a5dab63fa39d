package app.db.migration;

import android.content.Context;

import com.google.gson.Gson;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import app.messages.WorkSpecRecord;
import prisavan.msgatiplus.Main_App.Database.Data_Base;

/**
 * Builds the main database once, from the application context, with the two CatyMessagesMigration steps
 * (1 to 2 from the legacy column names, 2 to 3 from the renamed ones). The screens query it on the main thread.
 * Categories otherwise arrive only by push, so an empty caty table is filled from the seed assets/caty.json.
 */
public final class ListAdapterHelper {
    private static Data_Base instance;

    public static synchronized Data_Base getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<Data_Base> builder = Room.databaseBuilder(context.getApplicationContext(), Data_Base.class, "msgati");
            builder.j = true;
            builder.a(new CatyMessagesMigration(1, 2, 0), new CatyMessagesMigration(2, 3, 1));
            instance = builder.b();
            if (instance.getCatyDao().getCategories().isEmpty()) {
                try (Reader reader = new InputStreamReader(context.getAssets().open("caty.json"), "UTF-8")) {
                    WorkSpecRecord[] seed = new Gson().fromJson(reader, WorkSpecRecord[].class);
                    for (WorkSpecRecord category : seed) {
                        instance.getCatyDao().insertionAdapter.insertAndReturnId(category);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return instance;
    }
}
