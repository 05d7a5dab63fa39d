package prisavan.msgatiplus.TagUser;

/** A tap on a hashtag or mention (text without '#' or '@') or on a link (the whole link). */
public interface TagClickListener {
    void onClick(MentionTextWatcher view, CharSequence text);
}
