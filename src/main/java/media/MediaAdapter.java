package media;

/**
 * SendMessages' slot for an attachments adapter. The screen keeps one picked image in its preview,
 * so nothing creates or reads one.
 */
public final class MediaAdapter {
}
