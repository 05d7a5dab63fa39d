package app.mention;

/**
 * Told of the text of a mention field after each change.
 */
public interface MentionTextListener {
    void onTextChanged(CharSequence text);
}
