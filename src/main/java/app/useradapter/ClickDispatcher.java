/*
 * Runs one of two click behaviours, fixed by which constructor built the object. The adapter
 * constructor (mode 0) toggles the follow state of a UserListAdapter row: it animates the like
 * icon, changes the row's follower count in the model and in the count label, and enqueues an
 * addFollower request for the row's user. The view constructor (mode 1) looks up a public method
 * with the given name that takes a View, first on the view's context and then on each base context
 * below it, caches that method and its context, and invokes it reflectively on every click. The
 * fields target and handlerMethod hold different types in each mode.
 */
package app.useradapter;

import app.broadcast.ActionCallback;
import app.broadcast.MentionClickListener;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.ads.Cp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.chat.api.ChatService;
import app.network.ApiClient;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.UserDetail;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * In mode 0 this is the label prefix written before the follower number, such as the adapter's
     * "followers:" string. In mode 1 it is the name of the method to look up.
     */
    public final String handlerName;
    public final Object view;
    public final int mode;
    /**
     * Mode 0: the owning UserListAdapter. Mode 1: null until the first click, then the Context on
     * which the handler method was found.
     */
    public Object target;
    /**
     * Mode 0: the parent ViewGroup, used for its Context. Mode 1: null until the first click, then
     * the resolved Method. Later clicks reuse it without searching again.
     */
    public Object handlerMethod;

    public ClickDispatcher(UserListAdapter listAdapter, FeedViewHolder viewHolder, ViewGroup container, String handlerName) {
        this.mode = 0;
        this.target = listAdapter;
        this.view = viewHolder;
        this.handlerMethod = container;
        this.handlerName = handlerName;
    }

    public ClickDispatcher(View view, String handlerName) {
        mode = 1;
        this.view = view;
        this.handlerName = handlerName;
    }

    @Override
    public final void onClick(View target) {
        String handlerName = this.handlerName;
        Object view = this.view;
        switch (mode) {
            case 0: {
                FeedViewHolder holder = (FeedViewHolder) view;
                // -1 is RecyclerView.NO_POSITION. A holder with no adapter position is ignored, so
                // the click changes nothing.
                if (holder.getBindingAdapterPosition() != -1) {
                    UserListAdapter adapter = (UserListAdapter) this.target;
                    // A position that is stale after the list shrank would make the items.get
                    // calls below throw. This check skips the click instead.
                    if (holder.getBindingAdapterPosition() < adapter.items.size()) {
                        ViewGroup parent = (ViewGroup) this.handlerMethod;
                        Animation fadeInOut = AnimationUtils.loadAnimation(parent.getContext(), R.anim.scale_in_out);
                        Account_Status profile = Account_Status.getProfile_settings(parent.getContext());
                        // getVerified() chooses the branch. The row model is then changed in
                        // place, so the adapter's items list and the label agree until the next
                        // bind.
                        if (((UserDetail) adapter.items.get(holder.getBindingAdapterPosition())).getVerified() != 0) {
                            holder.likeIcon.setAnimation(fadeInOut);
                            holder.likeIcon.setImageResource(R.drawable.ic_followed);
                            // A tap on a followed row unfollows (the server toggles), so the
                            // count drops by one.
                            UserDetail model = (UserDetail) adapter.items.get(holder.getBindingAdapterPosition());
                            // Example: 12 followers becomes 11, and with handlerName "followers:"
                            // the label then reads "followers:11".
                            model.setFollowers(model.getFollowers() - 1);
                            holder.countText.setText(new StringBuilder(handlerName)
                                    .append(String.valueOf(((UserDetail) adapter.items.get(holder.getBindingAdapterPosition())).getFollowers())).toString());
                            // The animation is attached with setAnimation and then started
                            // explicitly, so it plays at once.
                            fadeInOut.start();
                            ((ChatService) ApiClient.getInstance().service).
                                    addFollower(profile, ((UserDetail) adapter.items.get(holder.getBindingAdapterPosition())).getCoins())
                                    .enqueue(new ActionCallback(26));
                        } else {
                            // This branch raises the count by one and calls markVerified on the
                            // row model. Both branches send the same addFollower request with the
                            // row's getCoins() value and differ only in the icon, the count change
                            // and the callback.
                            holder.likeIcon.setAnimation(fadeInOut);
                            holder.likeIcon.setImageResource(R.drawable.ic_like);
                            holder.likeIcon.setAnimation(fadeInOut);
                            fadeInOut.start();
                            UserDetail model2 = (UserDetail) adapter.items.get(holder.getBindingAdapterPosition());
                            // Example: 7 followers becomes 8, and the label then reads
                            // "followers:8".
                            model2.setFollowers(model2.getFollowers() + 1);
                            ((UserDetail) adapter.items.get(holder.getBindingAdapterPosition())).markVerified();
                            holder.countText.setText(new StringBuilder(handlerName)
                                    .append(String.valueOf(((UserDetail) adapter.items.get(holder.getBindingAdapterPosition())).getFollowers())).toString());
                            ((ChatService) ApiClient.getInstance().service)
                                    .addFollower(profile, ((UserDetail) adapter.items.get(holder.getBindingAdapterPosition())).getCoins())
                                    .enqueue(new MentionClickListener(27));
                        }
                        break;
                    }
                }
                break;
            }
            case 1: {
                // Looks up the android:onClick handler along the context chain once, then invokes it.
                resolve:
                if (this.handlerMethod == null) {
                    View view1 = (View) view;
                    Context context = view1.getContext();
                    while (context != null) {
                        try {
                            // Restricted contexts are skipped, but the walk still continues to
                            // their base context.
                            if (!context.isRestricted()) {
                                // Class.getMethod finds only public methods, inherited ones
                                // included. When the method is absent it throws
                                // NoSuchMethodException, which is caught so the walk moves on to
                                // the base context.
                                Method method = context.getClass().getMethod(handlerName, View.class);
                                if (method != null) {
                                    this.handlerMethod = method;
                                    this.target = context;
                                    break resolve;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                        }
                        // The walk goes down through ContextWrapper layers, such as a theme
                        // wrapper around an Activity. It ends at the first context that is not a
                        // wrapper.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            context = null;
                        }
                    }

                    int id = view1.getId();
                    // The resource entry name is added only when the view has an id. A view
                    // without an id gets an empty suffix.
                    String info = id == View.NO_ID ? "" : " with id '" + view1.getContext().getResources().getResourceEntryName(id) + "'";

                    // Reached only after every context in the chain was tried without a match.
                    throw new IllegalStateException(Cp.m("Could not find method ", handlerName, "(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(view1.getClass()).append(info).toString());
                }
                try {
                    ((Method) this.handlerMethod).invoke((Context) this.target, target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
                break;
            }
        }
    }
}
