package storyplayer;

/** What StoryPlayerProgressView tells its story screen (StoryDialog, Store_Full_Notifi). */
public interface StoryPlayerListener {
    /** Item index is about to play: the screen sets its display time. */
    void onStoryPrepare(int index);

    /** Item index is now shown; moved is true when the progress moved on by itself. */
    void onStoryChanged(int index, boolean moved);

    /** The last item's time ran out. */
    void onStoriesFinished();
}
