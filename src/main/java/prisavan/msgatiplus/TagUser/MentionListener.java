package prisavan.msgatiplus.TagUser;

/** The '@' word under the cursor changed; text is that word with its '@'. */
public interface MentionListener {
    void onMention(MentionTextWatcher view, CharSequence text);
}
