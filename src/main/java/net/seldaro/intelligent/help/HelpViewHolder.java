/*
 * Holds the title button and detail text of one inflated help row, looked up once so the adapter
 * can rebind the row without searching the view tree again.
 */
package net.seldaro.intelligent.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.seldaro.intelligent.R;

public final class HelpViewHolder extends RecyclerView.ViewHolder {
    final HelpAdapter adapter;
    TextView detailView;
    Button titleButton;

    public HelpViewHolder(HelpAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleButton = itemView.findViewById(R.id.list_item_help_title_cb);
        this.detailView = itemView.findViewById(R.id.list_item_help_detail);
    }

}
