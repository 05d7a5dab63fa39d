/*
 * Supplies Room's SharedSQLiteStatement with one of a fixed set of update, insert and delete
 * statements, chosen by the statementId given to the constructor. Room calls createQuery when it
 * compiles the statement. Callers bind the ? placeholders in the order they appear in the chosen
 * text.
 */
package app.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkSqlQuery extends SharedSQLiteStatement {
    /**
     * Final and set only in the constructor, so an instance always yields the same SQL, which
     * SharedSQLiteStatement can reuse once compiled.
     */
    public final int statementId;

    public WorkSqlQuery(RoomDatabase db, int statementId) {
        super(db);
        this.statementId = statementId;
    }

    @Override
    public final String createQuery() {
        // Ids 0 to 26 have their own statements; any other value, negatives included, reaches the
        // default worktag delete.
        switch (statementId) {
            case 0:
                return "update caty set showwc=0 where idc=?";
            case 1:
                return "update messages set message =? ,imagp=?  where id_m_server =?";
            case 2:
                return "update messages set is_favorite =?  where idm =?";
            case 3:
                return "update caty set count=count+1, showwc=showwc+1 where idc=?";
            case 4:
                return "update caty set count=count+?,  showwc=showwc+?  where idc=?";
            case 5:
                // The showwc>0 guard leaves rows whose showwc is 0 or less unchanged.
                return "update caty set showwc=showwc-1 where idc=? and showwc>0";
            case 6:
                return "update messages set is_favorite=? where idm=?";
            case 7:
                // The first placeholder is a server id used only to look up the existing idm; with
                // no matching row the subquery yields NULL. The other eleven bind id_m_server
                // through h in column order.
                return "insert or replace into messages (idm,id_m_server ,message,id_section ,vip,is_image,imagn,imagp,vidn,vidp,w,h ) values  ((select idm from messages where id_m_server =? ), ?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 9:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 10:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 11:
                return "DELETE FROM WorkProgress";
            case 12:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 13:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 14:
                // The literal is Long.MAX_VALUE. A row changes only if its override generation
                // equals the bound generation.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 15:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 16:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 17:
                // Deletes a row in states 2, 3 or 5 only when no dependency row lists it as
                // prerequisite_id of a work spec outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 18:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 19:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 20:
                return "DELETE FROM workspec WHERE id=?";
            case 21:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 22:
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 23:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 24:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 25:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 26:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
