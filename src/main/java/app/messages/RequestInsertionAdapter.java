/*
 * A Room insert adapter for requst rows: createQuery gives one INSERT OR REPLACE statement, and
 * bind fills its five slots from a RequestRecord in column order.
 */
package app.messages;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a RequestRecord into requst; kind 1 is the only entity this adapter serves.
 */
public final class RequestInsertionAdapter extends EntityInsertionAdapter<RequestRecord> {
    public final int kind;

    public RequestInsertionAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL; OR REPLACE drops any row that clashes on a unique key
        // before inserting.
        return "INSERT OR REPLACE INTO `requst` (`idr`,`idcty`,`start`,`end`,`lasttime`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RequestRecord request) {
        statement.bindLong(1, request.getId());
        statement.bindLong(2, request.getCategoryId());
        statement.bindLong(3, request.getStart());
        statement.bindLong(4, request.getEnd());
        statement.bindLong(5, request.getLastTime());
    }
}
