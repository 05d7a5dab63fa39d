/*
 * Provides a multi-line autocomplete field that tracks #hashtags and @mentions by forwarding every
 * MentionTextWatcher call to a delegate that TagDelegateFactory builds from the view's XML
 * attributes. As text changes, the watcher swaps the suggestion adapter according to the first
 * changed character. The inner tokenizer marks which word is the current tag, so a picked
 * suggestion replaces only that word and gets a trailing space.
 */
package prisavan.msgatiplus.TagUser;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import prisavan.msgatiplus.R;

public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView implements MentionTextWatcher {

    /**
     * Suggestion sources chosen by the text watcher; they are null until a caller assigns them.
     */
    public ArrayAdapter hashtagAdapter;
    public ArrayAdapter mentionAdapter;
    // Told of each '@' word typed (through TagListener).
    public app.mention.MentionTextListener mentionTextListener;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Returns early on empty text, or when start is at or past the end (as after deleting
            // the last characters), so charAt cannot go out of range.
            if (TextUtils.isEmpty(s) || start >= s.length()) return;
            // Only the first changed character is checked: typing '@' after "hi " gives start 3
            // and selects mentionAdapter, while other characters keep the current adapter.
            switch (s.charAt(start)) {
                case '#':
                    // Comparing first avoids calling setAdapter again when the right adapter is
                    // already set.
                    if (getAdapter() != hashtagAdapter) {
                        setAdapter(hashtagAdapter);
                    }
                    break;
                case '@':
                    if (getAdapter() != mentionAdapter) {
                        setAdapter(mentionAdapter);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private final MentionTextWatcher delegate;


    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.autoCompleteTextViewStyle);
        // Must be assigned before setTokenizer below, because TagTokenizer's constructor calls
        // isHashtagEnabled and isMentionEnabled, which read this field.
        delegate = TagDelegateFactory.create(this, attrs);
        addTextChangedListener(textWatcher);
        setTokenizer(new TagTokenizer());
        // TagListener gets this view; the second listener's onMention does nothing.
        delegate.addTagChangeListener(new TagListener(this));
        delegate.addTagChangeListener(new MentionListener() {
            @Override
            public void onMention(MentionTextWatcher textView, CharSequence text) {

            }
        });
    }

    @Override
    public boolean isHashtagEnabled() {
        return delegate.isHashtagEnabled();
    }

    @Override
    public void setHashtagColor(int color) {
        delegate.setHashtagColor(color);
    }

    @Override
    public boolean isMentionEnabled() {
        return delegate.isMentionEnabled();
    }

    @Override
    public void setTagClickListener(TagClickListener listener) {
        delegate.setTagClickListener(listener);
    }

    @Override
    public List<String> getHashtags() {
        return delegate.getHashtags();
    }

    @Override
    public void setMentionColor(int color) {
        delegate.setMentionColor(color);
    }

    @Override
    public void addTagChangeListener(MentionListener listener) {
        delegate.addTagChangeListener(listener);
    }

    @Override
    public List<String> getMentions() {
        return delegate.getMentions();
    }

    @Override
    public void setOnHashtagClickListener(TagClickListener listener) {
        delegate.setOnHashtagClickListener(listener);
    }

    @Override
    public void setOnMentionClickListener(TagClickListener listener) {
        delegate.setOnMentionClickListener(listener);
    }

    @Override
    public void setOnHyperlinkClickListener(TagClickListener listener) {
        delegate.setOnHyperlinkClickListener(listener);
    }

    public void setMentionTextChangedListener(app.mention.MentionTextListener listener) {
        mentionTextListener = listener;
    }

    /**
     * Treats '#' and '@' as token boundaries, but only the kinds the delegate reports as enabled;
     * the set is filled once, when the tokenizer is created.
     */
    private class TagTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        private final Collection<Character> separators = new ArrayList<>();

        TagTokenizer() {
            if (isHashtagEnabled()) {
                separators.add('#');
            }
            if (isMentionEnabled()) {
                separators.add('@');
            }
        }

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            // Walks left until the character just before i is a separator: for "hi @jo" with
            // cursor 6, i stops at 4 because index 3 is '@', so the token is "jo".
            while (i > 0 && !separators.contains(text.charAt(i - 1))) {
                i--;
            }
            // Skips spaces after the separator, without passing the cursor, so the token starts at
            // its first real character.
            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }
            // Reaching index 0 means no separator precedes the cursor (as in plain "hello"), so
            // any open suggestion list is closed.
            if (i == 0 && isPopupShowing()) dismissDropDown();
            return i;
        }


        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            int len = text.length();

            // Scans right to the next separator, or returns the length when none follows.
            while (i < len) {
                if (separators.contains(text.charAt(i))) {
                    return i;
                } else {
                    i++;
                }
            }

            return len;
        }


        @Override
        public CharSequence terminateToken(CharSequence text) {
            int i = text.length();

            while (i > 0 && text.charAt(i - 1) == ' ') {
                i--;
            }

            // Trailing spaces are ignored; a token already ending in a separator comes back
            // unchanged, otherwise one space is added, so "jo" becomes "jo ".
            if (i > 0 && separators.contains(text.charAt(i - 1))) {
                return text;
            } else {
                // Spans are copied onto the new string so styling survives the added space.
                if (text instanceof Spanned) {
                    SpannableString sp = new SpannableString(text + " ");
                    TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                            Object.class, sp, 0);
                    return sp;
                } else {
                    return text + " ";
                }
            }
        }
    }
}
