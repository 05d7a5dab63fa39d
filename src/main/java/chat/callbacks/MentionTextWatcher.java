/*
 * One TextWatcher type serves three roles chosen by kind, with target cast to match. Kind 0 swaps
 * the chat screen's send and record buttons as the input empties or fills. Kind 1 switches a
 * SocialAutoCompleteTextView between its mention and hashtag adapters when '@' or '#' is typed.
 * Any other kind drives a MentionTracker, setting its hashtag or mention flag and passing the
 * current word to the active listener on inserts and deletions. afterTextChanged does nothing.
 */
package chat.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import mention.MentionDismissListener;
import mention.MentionTracker;

import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

public final class MentionTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    /**
     * target must be a Chatmessage for kind 0, a SocialAutoCompleteTextView for kind 1 and a
     * MentionTracker for any other value, or the casts below throw ClassCastException.
     */
    public MentionTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void onBeforeTextChange(int s, int start, int count, CharSequence after) {
    }

    private void onTextChangeEvent(int s, int start, int before, CharSequence count) {
    }

    private void onEditableUpdate(Editable s) {
    }

    private void onEditableChange(Editable e) {
    }

    private void onEditableFinish(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                // Track whether a '#' or '@' word is being deleted into
                if (count > 0 && start > 0) {
                    int prev = start - 1;
                    char prevChar = s.charAt(prev);
                    MentionTracker tracker = (MentionTracker) this.target;

                    if (prevChar == '#') {
                        tracker.hashtagActive = true;
                        tracker.mentionActive = false;
                    } else if (prevChar == '@') {
                        tracker.hashtagActive = false;
                        tracker.mentionActive = true;
                    } else if (!Character.isLetterOrDigit(prevChar)) {
                        tracker.hashtagActive = false;
                        tracker.mentionActive = false;
                    } else {
                        // A letter or digit continues the current word. The query sent runs from
                        // one past findWordStart's result up to start, which is the word as it
                        // will stand after the edit. The hashtag listener wins when both could
                        // apply.
                        MentionDismissListener listener = tracker.hashtagListener;
                        if (listener != null && tracker.hashtagActive) {
                            int startPos = MentionTracker.findWordStart(s, prev) + 1;
                            listener.onQueryChanged(s.subSequence(startPos, start));
                        } else {
                            listener = tracker.mentionListener;
                            if (listener != null && tracker.mentionActive) {
                                int startPos = MentionTracker.findWordStart(s, prev) + 1;
                                listener.onQueryChanged(s.subSequence(startPos, start));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override public final void afterTextChanged(Editable s) {
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                Chatmessage activity = (Chatmessage) target;
                // This reads the input field itself rather than s. Any non-empty text shows send
                // and hides record, and empty text does the reverse.
                if (activity.messageInput.getText().toString().length() > 0) {
                    activity.sendButton.setVisibility(View.VISIBLE);
                    activity.recordButton.setVisibility(View.GONE);
                } else {
                    activity.recordButton.setVisibility(View.VISIBLE);
                    activity.sendButton.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                // start is the first changed character, so the check looks at what was just typed;
                // a deletion at the end leaves start equal to the length and returns. The adapter
                // is set only when a different one is in place.
                if (TextUtils.isEmpty(s) || start >= s.length()) return;
                char currentChar = s.charAt(start);
                SocialAutoCompleteTextView autoCompleteTextView = (SocialAutoCompleteTextView) target;
                if (currentChar == '@') {
                    ListAdapter adapter = autoCompleteTextView.getAdapter();
                    ArrayAdapter mentionAdapter = autoCompleteTextView.mentionAdapter;
                    if (adapter != mentionAdapter) {
                        autoCompleteTextView.setAdapter(mentionAdapter);
                    }
                } else if (currentChar == '#') {
                    ListAdapter adapter = autoCompleteTextView.getAdapter();
                    ArrayAdapter hashtagAdapter = autoCompleteTextView.hashtagAdapter;
                    if (adapter != hashtagAdapter) {
                        autoCompleteTextView.setAdapter(hashtagAdapter);
                    }
                }
                break;
            }
            default:
                if (s.length() != 0) {
                    MentionTracker tracker = (MentionTracker) this.target;
                    // reset runs on every non-empty change, before the last changed character is
                    // examined.
                    tracker.reset();

                    // Deleting the last character leaves start equal to the new length, so that
                    // case skips this block; beforeTextChanged sees that deletion instead.
                    if (start < s.length()) {
                        // end is the last inserted character: typing '@' at index 3 gives start 3,
                        // count 1 and end 3. A pure deletion has count 0, so end is start - 1, the
                        // character before the deletion point. A deletion at index 0 gives -1 and
                        // is skipped.
                        int end = start + count - 1;

                        if (end >= 0) {
                            char lastChar = s.charAt(end);

                            if (lastChar == '#') {
                                tracker.hashtagActive = true;
                                tracker.mentionActive = false;
                            } else if (lastChar == '@') {
                                tracker.hashtagActive = false;
                                tracker.mentionActive = true;
                            } else if (!Character.isLetterOrDigit(lastChar)) {
                                tracker.hashtagActive = false;
                                tracker.mentionActive = false;
                            } else {
                                MentionDismissListener listener = tracker.hashtagListener;
                                if (listener != null && tracker.hashtagActive) {
                                    int startPos = MentionTracker.findWordStart(s, start) + 1;
                                    // The query spans from one past findWordStart's result through
                                    // end, so it includes the character just typed.
                                    listener.onQueryChanged(s.subSequence(startPos, end + 1));
                                } else {
                                    listener = tracker.mentionListener;
                                    if (listener != null && tracker.mentionActive) {
                                        int startPos = MentionTracker.findWordStart(s, start) + 1;
                                        listener.onQueryChanged(s.subSequence(startPos, end + 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
