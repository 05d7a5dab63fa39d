package mention;

/**
 * Told which user the tag-suggestion popup's row picked.
 */
public interface MentionListener {
    void onMentionSelected(MentionModel mention);
}
