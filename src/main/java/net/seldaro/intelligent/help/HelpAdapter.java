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

/**
 * Backs the help list. Each row shows one HelpItem, expanded or collapsed according to its state
 * field.
 */
public final class HelpAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Raw list. The bind step casts each entry to HelpItem, so only HelpItem objects should be
     * added.
     */
    private List items = new ArrayList();

    public HelpAdapter(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * Appends to the current contents; call clearItems first to replace them.
     */
    public final void addItems(List paramList) {
        this.items.addAll(paramList);
    }

    public final void clearItems() {
        this.items.clear();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int paramInt) {
        HelpViewHolder paramHelpViewHolder = (HelpViewHolder) viewHolder;
        try {
            HelpItem local = (HelpItem) this.items.get(paramInt);
            paramHelpViewHolder.titleButton.setText(local.title);
            paramHelpViewHolder.detailView.setText(local.detail);
            // -1, the HelpItem default, draws the collapsed look with the detail hidden. Any other
            // value draws it expanded.
            if (local.state == -1) {
                paramHelpViewHolder.titleButton.setBackgroundResource(R.mipmap.help_item_uu);
                paramHelpViewHolder.detailView.setVisibility(View.GONE);
            } else {
                paramHelpViewHolder.titleButton.setBackgroundResource(R.mipmap.help_item_dd);
                paramHelpViewHolder.detailView.setVisibility(View.VISIBLE);
            }
            // A new listener per bind, holding this row's item, so a recycled view never toggles
            // the item it showed before.
            paramHelpViewHolder.titleButton.setOnClickListener(new HelpItemClickListener(this, local));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final HelpViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.listitem_help, vg, false);
        return new HelpViewHolder(this, view);
    }

}
