package app.list;

import android.view.View;

import app.messages.WorkSpecRecord;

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
        // Both modes only flip the checkbox. Its CheckChangeListener then flips the run count and
        // saves it; flipping and saving here too made that listener flip it straight back.
        this.holder.checkBox.toggle();
    }
}
