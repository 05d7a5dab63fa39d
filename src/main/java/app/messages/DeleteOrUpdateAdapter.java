/*
 * Supplies Room with the SQL and bindings for two entity writes, chosen by kind: kind 1 deletes a
 * messages row, and any other kind updates a requst row. Room's adapter asks createQuery for the
 * statement, then calls bind for each entity.
 */
package app.messages;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Kind 1 deletes a message (a WorkRecord) by its idm; kind 2 updates a requst row (a RequestRecord) by its idr.
 */
public final class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public DeleteOrUpdateAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 1) {
            return "DELETE FROM `messages` WHERE `idm` = ?";
        }
        // Any kind but 1 lands here; UPDATE OR ABORT stops this statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `requst` SET `idr` = ?,`idcty` = ?,`start` = ?,`end` = ?,`lasttime` = ? WHERE `idr` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 1) {
            statement.bindLong(1, ((WorkRecord) entity).getLimit());
            return;
        }
        RequestRecord request = (RequestRecord) entity;
        statement.bindLong(1, request.getId());
        statement.bindLong(2, request.getCategoryId());
        statement.bindLong(3, request.getStart());
        statement.bindLong(4, request.getEnd());
        statement.bindLong(5, request.getLastTime());
        // The id is bound twice, as the new idr and as the WHERE key, so the row keeps its id.
        statement.bindLong(6, request.getId());
    }
}
