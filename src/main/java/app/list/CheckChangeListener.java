/*
 * Saves a toggle row's checkbox change by flipping its WorkSpecRecord's run count between 1 and 0.
 * The record is written through the category DAO, reached from the adapter's CatySection host.
 */
package app.list;

import android.widget.CompoundButton;

import app.db.migration.ListAdapterHelper;
import app.messages.WorkSpecRecord;

import prisavan.msgatiplus.Main_App.CatySection;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RecyclerAdapter adapter;
    public final WorkSpecRecord item;
    public final ToggleViewHolder holder;

    public CheckChangeListener(RecyclerAdapter adapter, WorkSpecRecord item, ToggleViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WorkSpecRecord item = this.item;
        ToggleViewHolder holder = this.holder;
        RecyclerAdapter adapter = this.adapter;
        // isChecked is not read: a count of 1 becomes 0 and any other value becomes 1. The closing
        // setChecked usually matches the box's new state already, so it fires no second change.
        if (item.getRunCount() == 1) {
            item.setRunCount(0);
            ListAdapterHelper.getInstance((CatySection) adapter.host).getCatyDao().update(item);
            holder.checkBox.setChecked(false);
        } else {
            item.setRunCount(1);
            ListAdapterHelper.getInstance((CatySection) adapter.host).getCatyDao().update(item);
            holder.checkBox.setChecked(true);
        }
    }
}
