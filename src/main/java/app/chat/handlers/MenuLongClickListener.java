/*
 * Toggles a five-icon option popup on a long press in two activities, or, when a status is already
 * set, closes the popup and applies that status again. Kind 0 works on a FullMessagUsernotify and
 * wires the icons to MenuClickListener. Any other kind works on a FullMessgUser and wires them to
 * UserPanelClickListener. The popup view and PopupWindow are stored on the activity, built on
 * first use and reused afterwards, while the icon listeners are replaced on every show.
 */
package app.chat.handlers;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.FullMessgUser;

public final class MenuLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Base_Actvity activity;

    public MenuLongClickListener(Base_Actvity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                FullMessagUsernotify a = (FullMessagUsernotify) activity;
                // A status of 0 makes the long press toggle the popup; any other status skips the
                // popup and calls setReaction with that same status.
                if (a.likeModel.getStatus() == 0) {
                    if (a.popupWindowPopular != null && a.popupWindowPopular.isShowing()) {
                        a.popupWindowPopular.dismiss();
                    } else {
                        if (a.popupView == null) {
                            // Inflating with the footer as parent but attachToRoot false gives the
                            // view layout params from that parent without adding it to the footer.
                            a.popupView = LayoutInflater.from(a).inflate(R.layout.comment_option, a.footer, false);
                        }
                        if (a.popupWindowPopular == null) {
                            a.popupWindowPopular = new PopupWindow();
                            // The popup is two thirds of the list width, e.g. 720 px for a 1080 px
                            // RecyclerView.
                            a.popupWindowPopular.setWidth((int) (a.mRecyclerView.getWidth() / 1.5F));
                            a.popupWindowPopular.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            a.popupWindowPopular.setContentView(a.popupView);
                        }
                        ImageView b1 = a.popupView.findViewById(R.id.option_1);
                        ImageView b2 = a.popupView.findViewById(R.id.option_2);
                        ImageView b3 = a.popupView.findViewById(R.id.option_3);
                        ImageView b4 = a.popupView.findViewById(R.id.option_4);
                        ImageView b5 = a.popupView.findViewById(R.id.option_5);
                        b5.setOnClickListener(new MenuClickListener(a, 0));
                        b1.setOnClickListener(new MenuClickListener(a, 1));
                        b2.setOnClickListener(new MenuClickListener(a, 2));
                        b3.setOnClickListener(new MenuClickListener(a, 3));
                        b4.setOnClickListener(new MenuClickListener(a, 4));
                        a.popupWindowPopular.setOutsideTouchable(true);
                        // The negative y offset lifts the popup above the anchor loc by three icon
                        // heights, e.g. -120 px for 40 px icons.
                        a.popupWindowPopular.showAsDropDown(a.loc, 0, -b5.getHeight() * 3, Gravity.TOP);
                    }
                } else {
                    if (a.popupWindowPopular != null) {
                        a.popupWindowPopular.dismiss();
                    }
                    a.setReaction(a.likeModel.getStatus());
                }
                // Returning false leaves the long press unconsumed, so the view may also deliver a
                // click; the FullMessgUser branch returns true instead.
                return false;
            }
            default: {
                FullMessgUser a = (FullMessgUser) activity;
                // This is the same toggle as kind 0, but keyed on userInfo's status, anchored to
                // names and ending with setLike.
                if (a.userInfo.getStatus() == 0) {
                    if (a.popupWindowPopular != null && a.popupWindowPopular.isShowing()) {
                        a.popupWindowPopular.dismiss();
                    } else {
                        if (a.popupView == null) {
                            a.popupView = LayoutInflater.from(a).inflate(R.layout.comment_option, a.footer, false);
                        }
                        if (a.popupWindowPopular == null) {
                            a.popupWindowPopular = new PopupWindow();
                            a.popupWindowPopular.setWidth((int) (a.mRecyclerView.getWidth() / 1.5F));
                            a.popupWindowPopular.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            a.popupWindowPopular.setContentView(a.popupView);
                        }
                        ImageView b1 = a.popupView.findViewById(R.id.option_1);
                        ImageView b2 = a.popupView.findViewById(R.id.option_2);
                        ImageView b3 = a.popupView.findViewById(R.id.option_3);
                        ImageView b4 = a.popupView.findViewById(R.id.option_4);
                        ImageView b5 = a.popupView.findViewById(R.id.option_5);
                        // The icon-to-kind mapping matches kind 0: option_5 gets 0 and option_1 to
                        // option_4 get 1 to 4.
                        b5.setOnClickListener(new UserPanelClickListener(a, 0));
                        b1.setOnClickListener(new UserPanelClickListener(a, 1));
                        b2.setOnClickListener(new UserPanelClickListener(a, 2));
                        b3.setOnClickListener(new UserPanelClickListener(a, 3));
                        b4.setOnClickListener(new UserPanelClickListener(a, 4));
                        a.popupWindowPopular.setOutsideTouchable(true);
                        a.popupWindowPopular.showAsDropDown(a.names, 0, -b5.getHeight() * 3, Gravity.TOP);
                    }
                } else {
                    if (a.popupWindowPopular != null) {
                        a.popupWindowPopular.dismiss();
                    }
                    a.setLike(a.userInfo.getStatus());
                }
                return true;
            }
        }
    }
}
