package prisavan.msgatiplus.TagUser;

/** Hands the typed "@" word on to the listener set with setMentionTextChangedListener. */
public final class TagListener implements MentionListener {
    private final SocialAutoCompleteTextView view;

    public TagListener(SocialAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void onMention(MentionTextWatcher textView, CharSequence text) {
        if (view.mentionTextListener != null) {
            view.mentionTextListener.onTextChanged(text);
        }
    }
}
