/*
 * Shows text with hashtag, mention and link handling by forwarding every MentionTextWatcher call
 * to a delegate that TagDelegateFactory creates from the view's XML attributes. The view holds no
 * tag state of its own: colours, click listeners and the hashtag and mention lists all come from
 * the delegate, so behaviour changes belong there.
 */
package prisavan.msgatiplus.TagUser;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class SocialTextView extends AppCompatTextView implements MentionTextWatcher {

    private final MentionTextWatcher delegate;

    /**
     * The Context and AttributeSet constructor lets the view be inflated from a layout, and
     * passing attrs lets the delegate read each view's settings.
     */
    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        delegate = TagDelegateFactory.create(this, attrs);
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
}
