package state;

/**
 * StateLayout's states, by ordinal as its sl_state attribute gives them: 0 loading, 1 content,
 * 2 info, 3 content under the loading overlay, 4 error and 5 empty (both shown as info), 6 none.
 */
public enum LayoutState {
    LOADING, CONTENT, INFO, LOADING_WITH_CONTENT, ERROR, EMPTY, NONE
}
