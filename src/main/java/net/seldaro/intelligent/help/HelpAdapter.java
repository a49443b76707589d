/*
 * Feeds a list of help entries to a RecyclerView, with each row a title button above a detail text
 * that opens and closes. Rows read the entry's state at bind time. Each bind attaches a click
 * listener that flips that state and asks the adapter to rebind.
 */
package net.seldaro.intelligent.help;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.model.HelpItem;

public final class HelpAdapter extends RecyclerView.Adapter<HelpViewHolder> {
    private Context context;
    private List<HelpItem> items = new ArrayList<>();

    public HelpAdapter(Context context) {
        this.context = context;
    }

    /**
     * Neither this method nor clearItems notifies the view, so the caller has to call a notify
     * method after changing the list.
     */
    public final void addItems(List<HelpItem> list) {
        this.items.addAll(list);
    }

    public final void clearItems() {
        this.items.clear();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(HelpViewHolder holder, int position) {
        try {
            HelpItem item = this.items.get(position);
            holder.titleButton.setText(item.title);
            holder.detailView.setText(item.detail);
            // -1 collapses the row; any other state, such as 1 after a click, shows the detail.
            if (item.state == -1) {
                holder.titleButton.setBackgroundResource(R.mipmap.help_item_uu);
                holder.detailView.setVisibility(View.GONE);
            } else {
                holder.titleButton.setBackgroundResource(R.mipmap.help_item_dd);
                holder.detailView.setVisibility(View.VISIBLE);
            }
            // A new listener on every bind ties the button to the item now in this row, since
            // holders are reused for other positions.
            holder.titleButton.setOnClickListener(new HelpItemClickListener(this, item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listitem_help, parent, false);
        return new HelpViewHolder(this, view);
    }

}
