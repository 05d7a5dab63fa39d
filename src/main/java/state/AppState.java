package state;

/**
 * Process-wide start-up state: ticked turns 1 on the start screen timer's first tick.
 */
public final class AppState {
    public static int ticked;
}
