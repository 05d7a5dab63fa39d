package app.broadcast;

/**
 * The same listener under its other name, with its own kinds: 24, 26 and 29 open the mentioned
 * user's profile, 25 and 28 the tapped link; 27 is a follow call's ignored answer.
 */
public class MentionClickListener extends ActionCallback {
    public MentionClickListener(int kind) {
        super(kind);
    }

    @Override
    int target() {
        return kind == 25 || kind == 28 ? LINK : MENTION;
    }
}
