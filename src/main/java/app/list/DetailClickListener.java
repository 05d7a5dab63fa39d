/*
 * Acts on the message under the tapped holder, looked up in adapter.host when the tap happens.
 * parent's context is cast to FullinfoMessg without a check. The favourite toggle writes to the
 * database and updates the row's icon directly, without rebinding the row.
 */
package app.list;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import app.db.migration.ListAdapterHelper;
import app.message.holder.MessageViewHolder;
import app.messages.ExtendedWorkRecord;

import prisavan.msgatiplus.Main_App.FullinfoMessg;
import prisavan.msgatiplus.R;

/**
 * FullinfoMessg's row buttons (RecyclerAdapter mode 1, rows in host): action 0 toggles the
 * favourite, 1 shares the text, 2 saves the message's picture through FullinfoMessg.saveImage.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final RecyclerAdapter adapter;
    public final MessageViewHolder holder;
    public final ViewGroup parent;
    public final int action;

    public DetailClickListener(RecyclerAdapter adapter, MessageViewHolder holder, ViewGroup parent, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        List rows = (List) adapter.host;
        // -1 is NO_POSITION, and together the two checks ignore a tap on a removed row or one past
        // the list.
        if (position == -1 || position >= rows.size()) {
            return;
        }
        ExtendedWorkRecord message = (ExtendedWorkRecord) rows.get(position);
        FullinfoMessg activity = (FullinfoMessg) parent.getContext();
        if (action == 0) {
            // A flag of 1 becomes 0, and any other value becomes 1.
            message.flag = message.flag == 1 ? 0 : 1;
            // The new flag is persisted along with message.limit through the shared
            // ListAdapterHelper database before the icon and toast change.
            ListAdapterHelper.getInstance(activity).getRequestDao().updateStatus(message.flag, message.limit);
            holder.thumbnail.setImageResource(message.flag == 0 ? R.drawable.favorite_off : R.drawable.favorite_on);
            Toast.makeText(activity, message.flag == 0 ? "تمت الازالة من المفضلة" : "تمة الاضافة الى المفضلة", Toast.LENGTH_SHORT).show();
        } else if (action == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message.getName() + "...\n");
            activity.startActivity(intent);
        } else if (holder.indicator.getDrawable() instanceof BitmapDrawable) {
            // The activity's bitmap, path, name and namFil_mode are all set before saveImage() is
            // called.
            activity.bitmap = ((BitmapDrawable) holder.indicator.getDrawable()).getBitmap();
            activity.filePath = message.getValue();
            activity.fileName = message.getName();
            activity.namFil_mode = 0;
            activity.saveImage();
        }
    }
}
