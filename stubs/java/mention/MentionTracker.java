// Stand-in for the social text view library's tag tracker (state its text watcher reads and sets).
package mention;

public class MentionTracker {
    public boolean hashtagActive;
    public boolean mentionActive;
    public MentionDismissListener hashtagListener;
    public MentionDismissListener mentionListener;

    public void reset() {
        hashtagActive = false;
        mentionActive = false;
    }

    // Index of the last whitespace before position (the tag word starts after it), or -1.
    public static int findWordStart(CharSequence text, int position) {
        int i = position;
        while (i >= 0 && !Character.isWhitespace(text.charAt(i))) {
            i--;
        }
        return i;
    }
}
