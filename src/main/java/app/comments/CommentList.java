/*
 * Shows a story's replies as rows of avatar, name and text. Views are looked up once in Row and
 * the click listener is attached once per holder, so binding only sets content. comments is shared
 * by reference with CommentItemListener, which indexes it by adapter position.
 */
package app.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Cp;

import java.util.ArrayList;

import app.chat.api.GlideRequestManager;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.Notification2;

/**
 * The replies to one story (Notification2 rows: getKind() the replier's id, getCount() the reply
 * id, getUsername(), getBody(), getLink() the avatar). targetId is the story, userId its owner.
 * A tap on a row opens its delete/report menu (CommentItemListener).
 */
public final class CommentList extends RecyclerView.Adapter {
    /**
     * The list is stored as given, not copied, so changes made to it elsewhere reach this adapter.
     */
    public final ArrayList comments;
    public final GlideRequestManager requestManager;
    public final int targetId;
    /**
     * CommentItemListener compares this with the current user's id to offer Delete to the story
     * owner.
     */
    public final int userId;

    public CommentList(ArrayList comments, GlideRequestManager requestManager, int targetId, int userId) {
        this.comments = comments;
        this.requestManager = requestManager;
        this.targetId = targetId;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Cp.j(parent, R.layout.item_comment, parent, false);
        Row row = new Row(view);
        // One listener per holder, created along with the holder, because it reads the bound
        // position itself when tapped.
        view.setOnClickListener(new CommentItemListener(this, row, parent));
        return row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = (Row) holder;
        Notification2 reply = (Notification2) comments.get(position);
        requestManager.v(reply.getLink()).l(R.mipmap.action_profile).f().T(row.avatar);
        row.name.setText(reply.getUsername());
        row.text.setText(reply.getBody());
    }

    /**
     * Keeps the three child views so that binding skips the findViewById lookups on every scroll.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView text;

        public Row(View view) {
            super(view);
            avatar = view.findViewById(R.id.comment_avatar);
            name = view.findViewById(R.id.tag_name);
            text = view.findViewById(R.id.bio_text);
        }
    }
}
