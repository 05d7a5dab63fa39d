package callbacks;

/**
 * Told of the voice-note player's state: 2 when the clip has played to its end.
 */
public interface UserActionCallback {
    default void updatePlayback(int state) {
    }
}
