/*
 * Turns clicks on a message list row into actions, chosen by the action code fixed when the
 * listener is built. Codes 0 to 5 rewrite the row text, open the message (text or image in
 * FullinfoMessg, video in VideoPlay), toggle the favorite, or copy the text. Any other code
 * shares, saves or plays the message depending on its getTotal value. Every branch first resolves
 * the row through holder.getBindingAdapterPosition() into adapter.items. The host activity is then
 * told apart by its simple class name, so it can be cast for animations, clipboard calls and the
 * fields it exposes.
 */
package app.list;

import clipboard.ClipboardHelper;
import app.data.CallbackDispatcher;
import app.db.migration.ListAdapterHelper;
import app.message.holder.MessageViewHolder;
import listeners.ActionListener;
import app.media.MediaUtils;
import app.messages.ExtendedWorkRecord;
import app.permission.PermissionHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prisavan.msgatiplus.Main_App.Fivert;
import prisavan.msgatiplus.Main_App.FullinfoMessg;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.Main_App.SearchMessage;
import prisavan.msgatiplus.Main_App.VideoPlay;
import prisavan.msgatiplus.Main_App.Vip;
import prisavan.msgatiplus.R;

/**
 * One instance is bound per view and action pair. The listener keeps no state of its own besides
 * these three final fields. All mutable state it touches lives in the adapter, the message records
 * or the host activity.
 */
public final class MessageClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 are handled explicitly, and every other value falls
     * through to the share/save/play branch.
     */
    public final int action;
    /**
     * Source of the item list, the host Context, the optional item listener and the one-shot
     * skipNextClick flag read by action 3.
     */
    public final MessageListState adapter;
    /**
     * Supplies the current adapter position and the row's views (messageText, unreadBadge,
     * favoriteIcon, messageImage) that the branches update.
     */
    public final MessageViewHolder holder;

    public MessageClickListener(MessageListState adapter, MessageViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Resolves the clicked row at click time rather than at bind time. Rows can move, be removed
     * or be recycled between binding and the click, so a stored position could point at the wrong
     * item.
     */
    @Override
    public final void onClick(View view) {
        // Copies the fields into locals so every branch below works on the same adapter and holder
        // references.
        MessageListState adapter = this.adapter;
        MessageViewHolder holder = this.holder;
        // Each branch repeats the position lookup instead of sharing one. Branches 0 to 5 also
        // bound the position by items.size(), so a click arriving after the list shrank does
        // nothing.
        switch (action) {
            // Action 0 only replaces the displayed text. The record itself and the stored name are
            // left unchanged.
            case 0 -> {
                // NO_POSITION (-1) is returned while the holder is detached or its adapter update
                // is still pending. Indexing items with it would throw, so the click is ignored.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    ExtendedWorkRecord message = (ExtendedWorkRecord) adapter.items.get(holder.getBindingAdapterPosition());
                    // A new CallbackDispatcher is built with argument 13 on every click. Whatever
                    // interleaveRandom returns for the record's name becomes the row text.
                    String encrypted = new CallbackDispatcher(13).interleaveRandom(message.getName());
                    holder.messageText.setText(encrypted);
                }
                break;
            }
            // Action 1 opens a message. It clears the record's count first, then launches a screen
            // chosen by getTotal(): 0 or 1 opens FullinfoMessg, 3 opens VideoPlay, and any other
            // total only clears the count.
            case 1 -> {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    // The simple class name of the host is captured before anything is launched.
                    // The transition switch below uses it to decide which activity type to cast
                    // to.
                    String oop = adapter.context.getClass().getSimpleName();
                    // idy holds 0 for two jobs: it is the value written by setCount, and later the
                    // running index of the filtered list. The loop relies on it still being 0 when
                    // the loop starts.
                    int idy = 0;
                    ExtendedWorkRecord message = (ExtendedWorkRecord) adapter.items.get(holder.getBindingAdapterPosition());
                    // The count is only reset and reported when it is nonzero. A repeated click on
                    // an already cleared row therefore neither calls the listener nor touches the
                    // badge again.
                    if (message.getCount() != idy) {
                        message.setCount(idy);

                        // The listener is optional. When present it gets the updated record, its
                        // adapter position, action code 0 and a null extra, so it can persist or
                        // react to the cleared count.
                        if (adapter.listener != null) {
                            ((ActionListener) adapter.listener).onItemAction(message, holder.getBindingAdapterPosition(), 0, null);
                        }
                        holder.unreadBadge.setVisibility(View.GONE);
                    }

                    // Totals 0 and 1 both go to FullinfoMessg. That screen receives every message
                    // record in the list, so it can move between them starting from the clicked
                    // one.
                    if (message.getTotal() == 1 || message.getTotal() == 0) {
                        Intent I = new Intent(adapter.context, FullinfoMessg.class);
                        ArrayList<ExtendedWorkRecord> newMyData = new ArrayList<>();
                        int idp = 0, mNotificationNum = 0;
                        // Builds a list of only the ExtendedWorkRecord items, and records in idp
                        // the clicked message's index within that filtered list. Example: items
                        // [header, A(limit 5), B(limit 9)] and a click on B. The header is
                        // skipped, A is added at index 0, B matches at index 1, so idp = 1
                        // although B's adapter position is 2.
                        int idm = message.limit;
                        while (mNotificationNum < adapter.items.size()) {
                            if (adapter.items.get(mNotificationNum) instanceof ExtendedWorkRecord) {
                                // Records are matched by their limit value, not by identity. If
                                // several records share the clicked limit, the last one in the
                                // list wins, because idp is overwritten on each match.
                                if (idm == ((ExtendedWorkRecord) adapter.items.get(mNotificationNum)).limit) {
                                    idp = idy;
                                }
                                newMyData.add((ExtendedWorkRecord) adapter.items.get(mNotificationNum));
                                idy++;
                            }
                            mNotificationNum++;
                        }
                        // Here "idm" carries the filtered-list index idp, not the record's limit.
                        // The video launch below puts the raw limit under the same key.
                        I.putExtra("idm", idp);
                        I.putExtra("caty", message.getNote());
                        I.putExtra("messg", message.getName());
                        // The ArrayList is added as a Serializable extra. Each ExtendedWorkRecord
                        // in it must therefore be serializable for the intent to be written when
                        // the activity starts.
                        I.putExtra("moveList", newMyData);
                        adapter.context.startActivity(I);
                        // overridePendingTransition only takes effect right after startActivity,
                        // so this switch must stay after the launch. A host whose simple name is
                        // not one of the five listed gets the default animation.
                        switch (oop) {
                            case "SearchMessage" -> ((SearchMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "NewMessage" -> ((NewMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Vip" -> ((Vip) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "MainActivity" -> ((MainActivity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Fivert" -> ((Fivert) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    } else if (message.getTotal() == 3) {
                        // In action 1 the unread badge is hidden again before a video launch, even
                        // when the count was already zero and the block above skipped hiding it.
                        holder.unreadBadge.setVisibility(View.GONE);
                        Intent myIntent = new Intent(adapter.context, VideoPlay.class);
                        // For video the raw limit is sent as "idm", and the record's extra,
                        // extraTwo and flag travel as "vidn", "vidp" and "love".
                        myIntent.putExtra("idm", message.limit);
                        myIntent.putExtra("caty", message.getNote());
                        myIntent.putExtra("messg", message.getName());
                        myIntent.putExtra("vidn", message.getExtra());
                        myIntent.putExtra("vidp", message.getExtraTwo());
                        myIntent.putExtra("love", message.flag);
                        adapter.context.startActivity(myIntent);
                        switch (oop) {
                            case "SearchMessage" -> ((SearchMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "NewMessage" -> ((NewMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Vip" -> ((Vip) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "MainActivity" -> ((MainActivity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Fivert" -> ((Fivert) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }

                }
                break;
            }
            // Action 2 follows the same count-clearing and launch flow as action 1. The only
            // difference is that the video path does not hide the unread badge a second time.
            case 2 -> {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    ExtendedWorkRecord message = (ExtendedWorkRecord) adapter.items.get(holder.getBindingAdapterPosition());
                    String oop = adapter.context.getClass().getSimpleName();
                    // The count is reset to the literal 0 here. This gives the same result as
                    // action 1, which resets it through idy.
                    if (message.getCount() != 0) {
                        message.setCount(0);

                        if (adapter.listener != null) {
                            ((ActionListener) adapter.listener).onItemAction(message, holder.getBindingAdapterPosition(), 0, null);
                        }
                        holder.unreadBadge.setVisibility(View.GONE);
                    }

                    if (message.getTotal() == 1 || message.getTotal() == 0) {
                        Intent I = new Intent(adapter.context, FullinfoMessg.class);
                        ArrayList<ExtendedWorkRecord> newMyData = new ArrayList<>();
                        // Same filtered-index walk as in action 1. idy starts at 0 here, so idp is
                        // again the clicked record's index among ExtendedWorkRecord items only.
                        int idp = 0, mNotificationNum = 0, idy = 0;
                        int idm = message.limit;
                        while (mNotificationNum < adapter.items.size()) {
                            if (adapter.items.get(mNotificationNum) instanceof ExtendedWorkRecord) {
                                if (idm == ((ExtendedWorkRecord) adapter.items.get(mNotificationNum)).limit) {
                                    idp = idy;
                                }
                                newMyData.add((ExtendedWorkRecord) adapter.items.get(mNotificationNum));
                                idy++;
                            }
                            mNotificationNum++;
                        }
                        I.putExtra("idm", idp);
                        I.putExtra("caty", message.getNote());
                        I.putExtra("messg", message.getName());
                        I.putExtra("moveList", newMyData);
                        adapter.context.startActivity(I);
                        switch (oop) {
                            case "SearchMessage" -> ((SearchMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "NewMessage" -> ((NewMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Vip" -> ((Vip) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "MainActivity" -> ((MainActivity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Fivert" -> ((Fivert) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    } else if (message.getTotal() == 3) {
                        // Unlike action 1, the badge is only hidden through the count check above.
                        // A record whose count is already 0 keeps whatever badge visibility it
                        // had.
                        Intent myIntent = new Intent(adapter.context, VideoPlay.class);
                        myIntent.putExtra("idm", message.limit);
                        myIntent.putExtra("caty", message.getNote());
                        myIntent.putExtra("messg", message.getName());

                        myIntent.putExtra("vidn", message.getExtra());
                        myIntent.putExtra("vidp", message.getExtraTwo());
                        myIntent.putExtra("love", message.flag);

                        adapter.context.startActivity(myIntent);
                        switch (oop) {
                            case "SearchMessage" -> ((SearchMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "NewMessage" -> ((NewMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Vip" -> ((Vip) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "MainActivity" -> ((MainActivity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Fivert" -> ((Fivert) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }

                }
                break;
            }
            // Action 3 is the same open flow as action 2, with one difference: it can be
            // suppressed for a single click through the adapter's skipNextClick flag.
            case 3 -> {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    // The flag is consumed here. When it is true, it is reset and this click is
                    // dropped, so exactly one click is swallowed. The flag is only read after the
                    // position guard, so a click on an invalid row leaves it set.
                    if (adapter.skipNextClick) {
                        adapter.skipNextClick = false;
                        return;
                    }
                    ExtendedWorkRecord message = (ExtendedWorkRecord) adapter.items.get(holder.getBindingAdapterPosition());
                    String oop = adapter.context.getClass().getSimpleName();
                    if (message.getCount() != 0) {
                        message.setCount(0);

                        if (adapter.listener != null) {
                            ((ActionListener) adapter.listener).onItemAction(message, holder.getBindingAdapterPosition(), 0, null);
                        }
                        holder.unreadBadge.setVisibility(View.GONE);
                    }
                    if (message.getTotal() == 1 || message.getTotal() == 0) {
                        Intent I = new Intent(adapter.context, FullinfoMessg.class);
                        ArrayList<ExtendedWorkRecord> newMyData = new ArrayList<>();
                        int idp = 0, idy = 0, mNotificationNum = 0;
                        int idm = message.limit;
                        // This for loop with no init or update clauses is the same walk as the
                        // while loops in actions 1 and 2. mNotificationNum advances only at the
                        // bottom of the body.
                        for (; mNotificationNum < adapter.items.size(); ) {
                            if (adapter.items.get(mNotificationNum) instanceof ExtendedWorkRecord) {
                                if (idm == ((ExtendedWorkRecord) adapter.items.get(mNotificationNum)).limit) {
                                    idp = idy;
                                }
                                newMyData.add((ExtendedWorkRecord) adapter.items.get(mNotificationNum));
                                idy++;
                            }
                            mNotificationNum++;
                        }
                        I.putExtra("idm", idp);
                        I.putExtra("caty", message.getNote());
                        I.putExtra("messg", message.getName());
                        I.putExtra("moveList", newMyData);
                        adapter.context.startActivity(I);
                        switch (oop) {
                            case "SearchMessage" -> ((SearchMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "NewMessage" -> ((NewMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Vip" -> ((Vip) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "MainActivity" -> ((MainActivity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Fivert" -> ((Fivert) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    } else if (message.getTotal() == 3) {
                        Intent myIntent = new Intent(adapter.context, VideoPlay.class);
                        myIntent.putExtra("idm", message.limit);
                        myIntent.putExtra("caty", message.getNote());
                        myIntent.putExtra("messg", message.getName());

                        myIntent.putExtra("vidn", message.getExtra());
                        myIntent.putExtra("vidp", message.getExtraTwo());
                        myIntent.putExtra("love", message.flag);

                        adapter.context.startActivity(myIntent);
                        switch (oop) {
                            case "SearchMessage" -> ((SearchMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "NewMessage" -> ((NewMessage) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Vip" -> ((Vip) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "MainActivity" -> ((MainActivity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            case "Fivert" -> ((Fivert) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                }
                break;
            }
            // Action 4 toggles the favorite flag between 1 and 0. It writes the new value through
            // the request DAO keyed by the record's limit, and then updates the UI according to
            // the host screen.
            case 4 -> {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    ExtendedWorkRecord message = (ExtendedWorkRecord) adapter.items.get(holder.getBindingAdapterPosition());
                    // On the Fivert screen, clearing a favorite removes the row from the list
                    // entirely. Setting a favorite there changes only the stored flag, with no
                    // icon change or toast.
                    if (adapter.context.getClass().getSimpleName().equals("Fivert")) {
                        if (message.flag == 1) {
                            message.flag = 0;
                            // The record's flag is changed in memory first, and that new value is
                            // passed to updateStatus. The DAO therefore receives the post-toggle
                            // value, for example 0 when a favorite is being cleared.
                            ListAdapterHelper.getInstance(adapter.context).getRequestDao().updateStatus(message.flag, message.limit);
                            // The item is removed from the backing list before notifyItemRemoved.
                            // The adapter's item count then already matches the removal when
                            // RecyclerView processes the notification.
                            adapter.items.remove(holder.getBindingAdapterPosition());
                            adapter.notifyItemRemoved(holder.getBindingAdapterPosition());

                        } else {
                            message.flag = 1;
                            ListAdapterHelper.getInstance(adapter.context).getRequestDao().updateStatus(message.flag, message.limit);
                        }
                    } else {
                        // On every other host screen the row stays in place. Only the icon and a
                        // short toast change, and the record flag ends equal to the value that was
                        // stored.
                        if (message.flag == 1) {
                            message.flag = 0;
                            ListAdapterHelper.getInstance(adapter.context).getRequestDao().updateStatus(message.flag, message.limit);
                            // ic_fav_yel is the icon used after the flag becomes 0, and
                            // ic_fav_yel_filled the one used after it becomes 1. The icon
                            // therefore tracks the flag just written.
                            holder.favoriteIcon.setImageResource(R.drawable.ic_fav_yel);
                            Toast.makeText(adapter.context, "تمت الازالة من المفضلة", Toast.LENGTH_SHORT).show();
                            message.flag = 0;
                        } else {
                            message.flag = 1;
                            ListAdapterHelper.getInstance(adapter.context).getRequestDao().updateStatus(message.flag, message.limit);
                            holder.favoriteIcon.setImageResource(R.drawable.ic_fav_yel_filled);
                            Toast.makeText(adapter.context, "تمة الاضافة الى المفضلة", Toast.LENGTH_SHORT).show();
                            message.flag = 1;
                        }
                    }

                }
                break;
            }
            // Action 5 copies the record's name through ClipboardHelper. It passes the host cast
            // to its concrete activity type, so a host that is not one of the five listed names
            // copies nothing.
            case 5 -> {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    String oop = adapter.context.getClass().getSimpleName();
                    ExtendedWorkRecord message = (ExtendedWorkRecord) adapter.items.get(holder.getBindingAdapterPosition());
                    // Each case casts adapter.context to the type named by its simple class name.
                    // The cast matches the runtime class, because the name was read from that same
                    // object.
                    switch (oop) {
                        case "SearchMessage" -> {
                            SearchMessage searchMessage = (SearchMessage) adapter.context;
                            if (searchMessage != null) {
                                ClipboardHelper.copyText(searchMessage, message.getName());
                            }
                        }
                        case "NewMessage" -> {
                            NewMessage newMessage = (NewMessage) adapter.context;
                            if (newMessage != null) {
                                ClipboardHelper.copyText(newMessage, message.getName());
                            }
                        }
                        case "Vip" -> {
                            Vip vip = (Vip) adapter.context;
                            if (vip != null) {
                                ClipboardHelper.copyText(vip, message.getName());
                            }
                        }
                        case "MainActivity" -> {
                            MainActivity mainActivity = (MainActivity) adapter.context;
                            if (mainActivity != null) {
                                ClipboardHelper.copyText(mainActivity, message.getName());
                            }
                        }
                        case "Fivert" -> {
                            Fivert fivert = (Fivert) adapter.context;
                            if (fivert != null) {
                                ClipboardHelper.copyText(fivert, message.getName());
                            }
                        }
                    }

                }
                break;
            }
            // Any action code other than 0 to 5 lands here. getTotal() then picks the behavior: 0
            // shares the text, 1 saves the shown image, and every other total opens VideoPlay.
            default -> {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    String oop = adapter.context.getClass().getSimpleName();
                    ExtendedWorkRecord message = (ExtendedWorkRecord) adapter.items.get(holder.getBindingAdapterPosition());
                    // Text messages are shared through an ACTION_SEND chooser target as plain
                    // text. The host activity starts the intent, and a host outside the five
                    // listed names shares nothing.
                    if (message.getTotal() == 0) {
                        switch (oop) {
                            case "SearchMessage" -> {
                                SearchMessage searchMessage = (SearchMessage) adapter.context;
                                if (searchMessage != null) {
                                    String message_body = message.getName();
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    // The shared text is the name followed by "..." and a newline.
                                    // For example, "Hello" is sent as "Hello...\n".
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, message_body + "...\n");
                                    searchMessage.startActivity(sharingIntent);
                                }
                            }
                            case "NewMessage" -> {
                                NewMessage newMessage = (NewMessage) adapter.context;
                                if (newMessage != null) {
                                    // Before leaving for the share target, NewMessage,
                                    // MainActivity and Fivert get ExittAppMode set to 1. Vip gets
                                    // interstitialPending set to 1 instead, and SearchMessage gets
                                    // no field set.
                                    newMessage.ExittAppMode = 1;
                                    String message_body = message.getName();
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, message_body + "...\n");
                                    newMessage.startActivity(sharingIntent);
                                }
                            }
                            case "Vip" -> {
                                Vip vip = (Vip) adapter.context;
                                if (vip != null) {
                                    vip.interstitialPending = 1;
                                    String message_body = message.getName();
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, message_body + "...\n");
                                    vip.startActivity(sharingIntent);
                                }
                            }
                            case "MainActivity" -> {
                                MainActivity mainActivity = (MainActivity) adapter.context;
                                if (mainActivity != null) {
                                    mainActivity.ExittAppMode = 1;
                                    String message_body = message.getName();
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, message_body + "...\n");
                                    mainActivity.startActivity(sharingIntent);
                                }
                            }
                            case "Fivert" -> {
                                Fivert fivert = (Fivert) adapter.context;
                                if (fivert != null) {
                                    fivert.ExittAppMode = 1;
                                    String message_body = message.getName();
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, message_body + "...\n");
                                    fivert.startActivity(sharingIntent);
                                }
                            }
                        }

                    } else if (message.getTotal() == 1) {
                        String imagepath;
                        ImageView myImageView = holder.messageImage;
                        // If the row's image view has no drawable yet, a toast with the
                        // image_not_loaded string is shown. Nothing is saved and no permission is
                        // requested.
                        if (myImageView.getDrawable() == null) {
                            Context context = adapter.context;
                            Toast.makeText(context, context.getResources().getString(R.string.image_not_loaded), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The cast requires the loaded drawable to be a BitmapDrawable. The bitmap
                        // is taken once here and shared by every host branch below.
                        final Bitmap bitmap = ((BitmapDrawable) myImageView.getDrawable()).getBitmap();
                        switch (oop) {
                            case "SearchMessage" -> {
                                SearchMessage searchMessage = (SearchMessage) adapter.context;
                                if (searchMessage != null) {
                                    imagepath = message.getValue();
                                    String message_body = message.getName();

                                    // The bitmap, name and value path are stored on the host
                                    // activity before the permission branch. The values therefore
                                    // outlive this click, and the immediate save below reads them
                                    // back from these fields.
                                    searchMessage.bitmap = bitmap;
                                    searchMessage.imageTitle = message_body;
                                    searchMessage.imagePath = imagepath;
                                    // Below API level 33, saving goes through the
                                    // WRITE_EXTERNAL_STORAGE permission path. At 33 and above, the
                                    // image is saved straight away without any permission check.
                                    if (Build.VERSION.SDK_INT < 33) {
                                        // When this check returns a nonzero value, the permission
                                        // is requested instead of saving. The image is not written
                                        // during this click in that case.
                                        if (E.f_2.a(searchMessage, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            // Both sides of the rationale test issue the identical
                                            // request with request code 0. The rationale result
                                            // therefore does not change what happens.
                                            if (PermissionHelper.shouldShowRationale(searchMessage, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                PermissionHelper.requestPermissions(searchMessage, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            } else {
                                                PermissionHelper.requestPermissions(searchMessage, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            }
                                        } else {
                                            // With the permission already granted, the save reads
                                            // the values just stored on the activity. These are
                                            // the same bitmap, path and name held in the locals.
                                            MediaUtils.saveBitmapAndScan(searchMessage.bitmap, searchMessage.imagePath, searchMessage.imageTitle, searchMessage);
                                        }
                                    } else {
                                        // On API level 33 and above, the locals are passed
                                        // directly and nothing stored on the activity is needed
                                        // for the save.
                                        MediaUtils.saveBitmapAndScan(bitmap, imagepath, message_body, searchMessage);
                                    }
                                }
                            }
                            case "NewMessage" -> {
                                NewMessage newMessage = (NewMessage) adapter.context;
                                if (newMessage != null) {
                                    imagepath = message.getValue();
                                    String message_body = message.getName();
                                    // NewMessage, MainActivity and Fivert expose fileName and
                                    // filePath for the pending save. SearchMessage and Vip expose
                                    // imageTitle and imagePath instead, so the field names differ
                                    // per host.
                                    newMessage.bitmap = bitmap;
                                    newMessage.fileName = message_body;
                                    newMessage.filePath = imagepath;
                                    if (Build.VERSION.SDK_INT < 33) {
                                        if (E.f_2.a(newMessage, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            if (PermissionHelper.shouldShowRationale(newMessage, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                PermissionHelper.requestPermissions(newMessage, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            } else {
                                                PermissionHelper.requestPermissions(newMessage, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            }
                                        } else {
                                            MediaUtils.saveBitmapAndScan(newMessage.bitmap, newMessage.filePath, newMessage.fileName, newMessage);
                                        }
                                    } else {
                                        MediaUtils.saveBitmapAndScan(bitmap, imagepath, message_body, newMessage);
                                    }
                                }
                            }
                            case "Vip" -> {
                                Vip vip = (Vip) adapter.context;
                                if (vip != null) {
                                    imagepath = message.getValue();
                                    String message_body = message.getName();
                                    vip.bitmap = bitmap;
                                    vip.imageTitle = message_body;
                                    vip.imagePath = imagepath;
                                    if (Build.VERSION.SDK_INT < 33) {
                                        if (E.f_2.a(vip, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            if (PermissionHelper.shouldShowRationale(vip, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                PermissionHelper.requestPermissions(vip, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            } else {
                                                PermissionHelper.requestPermissions(vip, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            }
                                        } else {
                                            MediaUtils.saveBitmapAndScan(vip.bitmap, vip.imagePath, vip.imageTitle, vip);
                                        }
                                    } else {
                                        MediaUtils.saveBitmapAndScan(bitmap, imagepath, message_body, vip);
                                    }
                                }
                            }
                            case "MainActivity" -> {
                                MainActivity mainActivity = (MainActivity) adapter.context;
                                if (mainActivity != null) {
                                    imagepath = message.getValue();
                                    String message_body = message.getName();
                                    mainActivity.bitmap = bitmap;
                                    mainActivity.fileName = message_body;
                                    mainActivity.filePath = imagepath;
                                    if (Build.VERSION.SDK_INT < 33) {
                                        if (E.f_2.a(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            if (PermissionHelper.shouldShowRationale(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                PermissionHelper.requestPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            } else {
                                                PermissionHelper.requestPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            }
                                        } else {
                                            MediaUtils.saveBitmapAndScan(mainActivity.bitmap, mainActivity.filePath, mainActivity.fileName, mainActivity);
                                        }
                                    } else {
                                        MediaUtils.saveBitmapAndScan(bitmap, imagepath, message_body, mainActivity);
                                    }
                                }
                            }
                            case "Fivert" -> {
                                Fivert fivert = (Fivert) adapter.context;
                                if (fivert != null) {
                                    imagepath = message.getValue();
                                    String message_body = message.getName();
                                    fivert.bitmap = bitmap;
                                    fivert.fileName = message_body;
                                    fivert.filePath = imagepath;
                                    if (Build.VERSION.SDK_INT < 33) {
                                        if (E.f_2.a(fivert, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            if (PermissionHelper.shouldShowRationale(fivert, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                                PermissionHelper.requestPermissions(fivert, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            } else {
                                                PermissionHelper.requestPermissions(fivert, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                            }
                                        } else {
                                            MediaUtils.saveBitmapAndScan(fivert.bitmap, fivert.filePath, fivert.fileName, fivert);
                                        }
                                    } else {
                                        MediaUtils.saveBitmapAndScan(bitmap, imagepath, message_body, fivert);
                                    }
                                }
                            }
                        }
                    } else {
                        // Every total other than 0 and 1 opens VideoPlay with the same extras as
                        // the video launches in actions 1 to 3. Unlike those, this path does not
                        // clear the count or override the transition.
                        Intent myIntent = new Intent(adapter.context, VideoPlay.class);
                        myIntent.putExtra("idm", message.limit);
                        myIntent.putExtra("caty", message.getNote());
                        myIntent.putExtra("messg", message.getName());
                        myIntent.putExtra("vidn", message.getExtra());
                        myIntent.putExtra("vidp", message.getExtraTwo());
                        myIntent.putExtra("love", message.flag);

                        // The host context starts the player directly, and it does so for any host
                        // class, since this path has no switch on the simple name.
                        adapter.context.startActivity(myIntent);
                    }

                }
            }
        }
    }
}
