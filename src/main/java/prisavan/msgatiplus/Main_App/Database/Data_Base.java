/*
 * Declares the Room database type and the two DAO accessors its implementation must supply.
 */
package prisavan.msgatiplus.Main_App.Database;

import dao.CatyDao;
import app.messages.MessageDao;

import androidx.room.RoomDatabase;

public abstract class Data_Base extends RoomDatabase {
    public abstract CatyDao getCatyDao();
    public abstract MessageDao getRequestDao();

}
