package app.list;

import android.view.View;

import app.db.migration.ListAdapterHelper;
import app.messages.WorkSpecRecord;

import prisavan.msgatiplus.Main_App.CatySection;

/**
 * Click handler for a toggle row. RecyclerAdapter attaches mode 0 to the whole row and mode 1 to
 * the row's title text.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerAdapter adapter;
    public final WorkSpecRecord item;
    public final ToggleViewHolder holder;

    public ItemClickListener(RecyclerAdapter adapter, WorkSpecRecord item, ToggleViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                WorkSpecRecord item = this.item;
                ToggleViewHolder holder = this.holder;
                RecyclerAdapter adapter = this.adapter;
                if (item.getRunCount() == 0) {
                    item.setRunCount(1);
                    // Requires the adapter's host to be a CatySection, as for every toggle row.
                    ListAdapterHelper.getInstance((CatySection) adapter.host).getCatyDao().update(item);
                    holder.checkBox.setChecked(false);
                } else {
                    item.setRunCount(1);
                    ListAdapterHelper.getInstance((CatySection) adapter.host).getCatyDao().update(item);
                    holder.checkBox.setChecked(true);
                }
                break;
            default:
                // Every mode other than 0 flips the run count between 1 and 0, as
                // CheckChangeListener does. The record is saved before the checkbox is updated.
                item = this.item;
                holder = this.holder;
                adapter = this.adapter;
                if (item.getRunCount() == 1) {
                    item.setRunCount(0);
                    ListAdapterHelper.getInstance((CatySection) adapter.host).getCatyDao().update(item);
                    holder.checkBox.setChecked(false);
                } else {
                    item.setRunCount(1);
                    ListAdapterHelper.getInstance((CatySection) adapter.host).getCatyDao().update(item);
                    holder.checkBox.setChecked(true);
                }
                break;
        }
    }
}
