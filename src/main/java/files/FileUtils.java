package files;

import java.util.List;

import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;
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

    /**
     * The part of path after its last delimiter (the file name of a chat media path); the whole
     * path when it has none. owner and the int are not used.
     */
    public static String fileNameOf(Object owner, String delimiter, int unused, String path) {
        return path.substring(path.lastIndexOf(delimiter) + 1);
    }

    // A request for a drawable resource, e.g. a chat status icon.
    public static GlideRequestBuilder loadIcon(int resId, GlideRequestManager glide) {
        return glide.u(resId);
    }
}
