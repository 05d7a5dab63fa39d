package prisavan.msgatiplus.TagUser;

import java.util.List;

/**
 * What the social text views offer: hashtag and mention settings, click listeners and the tags
 * found in the text. The views forward every call to a delegate of the same type.
 */
public interface MentionTextWatcher {
    boolean isHashtagEnabled();

    void setHashtagColor(int color);

    boolean isMentionEnabled();

    /** One listener for hashtag, mention and link clicks alike. */
    void setTagClickListener(TagClickListener listener);

    List<String> getHashtags();

    void setMentionColor(int color);

    /** Told of the '@' word being typed. */
    void addTagChangeListener(MentionListener listener);

    List<String> getMentions();

    void setOnHashtagClickListener(TagClickListener listener);

    void setOnMentionClickListener(TagClickListener listener);

    void setOnHyperlinkClickListener(TagClickListener listener);
}
