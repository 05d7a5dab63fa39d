/*
 * Registers itself as a TextWatcher on the view at construction, so every text change ends in
 * afterTextChanged. There the previous tag spans are cleared and hashtags, mentions and web links
 * are marked again with TagSpans that carry colour, listener and tag text. Each setter stores a
 * colour or listener and calls refresh, so the current text is re-marked at once. The '@' word
 * reports in onTextChanged go out only for EditText views with at least one change listener.
 * getHashtags and getMentions rescan the current text on each call instead of reading the spans.
 */
package prisavan.msgatiplus.TagUser;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The delegate behind both social views. It colours every #hashtag, @mention and link of the
 * view's text, makes them clickable when a listener is set, lists them, and reports the '@' word
 * being typed to the tag change listeners.
 */
public final class TagDelegateFactory implements MentionTextWatcher, TextWatcher {
    private static final Pattern HASHTAG = Pattern.compile("#[\\p{L}\\p{N}_]+");
    private static final Pattern MENTION = Pattern.compile("@[\\p{L}\\p{N}_.]+");

    private final TextView view;
    private int hashtagColor;
    private int mentionColor;
    private final int linkColor;
    private TagClickListener hashtagListener;
    private TagClickListener mentionListener;
    private TagClickListener linkListener;
    private final List<MentionListener> changeListeners = new ArrayList<>();

    private TagDelegateFactory(TextView view) {
        this.view = view;
        // Tags start with the view's link colour, or its text colour when it has no link colours.
        // Links always keep this colour, since no setter changes it.
        linkColor = view.getLinkTextColors() != null ? view.getLinkTextColors().getDefaultColor() : view.getCurrentTextColor();
        hashtagColor = linkColor;
        mentionColor = linkColor;
        view.addTextChangedListener(this);
    }

    /** The view must implement MentionTextWatcher: listeners receive it. No tag attributes are read. */
    public static MentionTextWatcher create(TextView view, AttributeSet attrs) {
        return new TagDelegateFactory(view);
    }

    @Override
    public boolean isHashtagEnabled() {
        return true;
    }

    @Override
    public boolean isMentionEnabled() {
        return true;
    }

    @Override
    public void setHashtagColor(int color) {
        hashtagColor = color;
        refresh();
    }

    @Override
    public void setMentionColor(int color) {
        mentionColor = color;
        refresh();
    }

    @Override
    public void setTagClickListener(TagClickListener listener) {
        // One listener for all three kinds replaces any listeners that were set separately before.
        hashtagListener = listener;
        mentionListener = listener;
        linkListener = listener;
        refresh();
    }

    @Override
    public void setOnHashtagClickListener(TagClickListener listener) {
        hashtagListener = listener;
        refresh();
    }

    @Override
    public void setOnMentionClickListener(TagClickListener listener) {
        mentionListener = listener;
        refresh();
    }

    @Override
    public void setOnHyperlinkClickListener(TagClickListener listener) {
        linkListener = listener;
        refresh();
    }

    @Override
    public void addTagChangeListener(MentionListener listener) {
        changeListeners.add(listener);
    }

    @Override
    public List<String> getHashtags() {
        return find(HASHTAG, view.getText());
    }

    @Override
    public List<String> getMentions() {
        return find(MENTION, view.getText());
    }

    // Tags without their leading '#' or '@'.
    private static List<String> find(Pattern pattern, CharSequence text) {
        List<String> list = new ArrayList<>();
        // Null text gives an empty list.
        Matcher m = pattern.matcher(text == null ? "" : text);
        while (m.find()) {
            list.add(m.group().substring(1));
        }
        return list;
    }

    private void refresh() {
        // Spannable text is re-marked in place.
        if (view.getText() instanceof Spannable) {
            colour((Spannable) view.getText());
        } else {
            // setText makes the text editable for its watchers, and afterTextChanged colours it.
            view.setText(view.getText());
        }
    }

    private void colour(Spannable text) {
        // Old TagSpans are removed first so that colours and listeners from the previous pass do
        // not stack under the new ones; spans of other types are left alone.
        for (TagSpan span : text.getSpans(0, text.length(), TagSpan.class)) {
            text.removeSpan(span);
        }
        mark(text, HASHTAG, hashtagColor, hashtagListener, true, false);
        mark(text, MENTION, mentionColor, mentionListener, true, false);
        // Links are matched last, keep the whole match and are underlined; a link that contains
        // '#' or '@' can overlap hashtag or mention spans on the same characters.
        mark(text, Patterns.WEB_URL, linkColor, linkListener, false, true);
        // Spans are created even with null listeners; the link movement method is installed only
        // once some listener exists.
        boolean clickable = hashtagListener != null || mentionListener != null || linkListener != null;
        // An edit field keeps its own movement method so the cursor still works.
        if (clickable && !(view instanceof EditText) && !(view.getMovementMethod() instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void mark(Spannable text, Pattern pattern, int color, TagClickListener listener, boolean stripPrefix, boolean underline) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            String tag = stripPrefix ? m.group().substring(1) : m.group();
            text.setSpan(new TagSpan(color, listener, tag, underline), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (changeListeners.isEmpty() || !(view instanceof EditText)) return;
        // The word that ends where the edit ends; reported when it is an '@' word.
        int end = Math.min(start + count, s.length());
        int begin = end;
        while (begin > 0 && !Character.isWhitespace(s.charAt(begin - 1))) {
            begin--;
        }
        // begin < end skips an empty word, as after typing a space or deleting back to one.
        if (begin < end && s.charAt(begin) == '@') {
            CharSequence word = s.subSequence(begin, end);
            // Iterating over a copy lets a listener add listeners while it is being told, without
            // breaking the loop.
            for (MentionListener listener : new ArrayList<>(changeListeners)) {
                listener.onMention((MentionTextWatcher) view, word);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the setText in refresh, so the whole text is re-marked
        // each time.
        colour(s);
    }

    private final class TagSpan extends ClickableSpan {
        final int color;
        final TagClickListener listener;
        final String tag;
        final boolean underline;

        TagSpan(int color, TagClickListener listener, String tag, boolean underline) {
            this.color = color;
            this.listener = listener;
            this.tag = tag;
            this.underline = underline;
        }

        @Override
        public void onClick(View widget) {
            // A span made while no listener was set does nothing when tapped.
            if (listener != null) {
                listener.onClick((MentionTextWatcher) view, tag);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Overrides ClickableSpan's default link look: tags are drawn in their own colour
            // without underline, and links are drawn with one.
            paint.setColor(color);
            paint.setUnderlineText(underline);
        }
    }
}
