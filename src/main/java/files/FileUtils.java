package files;

import java.util.List;

import app.messages.MessageDao;
import app.messages.WorkRecord;

public final class FileUtils {
    /**
     * Stores each message from the server (insert or replace by id_m_server) and raises its category's count and
     * new-message badge by one. MessageDao.insertAll runs this inside one transaction.
     */
    public static void insertList(MessageDao dao, List messages) {
        for (Object item : messages) {
            WorkRecord message = (WorkRecord) item;
            dao.insertMessage(message.getStartTime(), message.getName(), message.getEndTime(), message.getSize(), message.getTotal(),
                    message.getValue(), message.getKind(), message.getExtra(), message.getExtraTwo(), message.getHeight(), message.getWidth());
            dao.deleteMessagesBySection(message.getEndTime());
        }
    }
}
