/*
 * Opens or closes one help entry when its title is tapped, then has the adapter redraw every row.
 */
package net.seldaro.intelligent.help;

import android.view.View;

import net.seldaro.intelligent.model.HelpItem;

final class HelpItemClickListener implements View.OnClickListener {
    final HelpItem item;
    final HelpAdapter adapter;

    HelpItemClickListener(HelpAdapter adapter, HelpItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // Toggle between expanded (1) and collapsed (-1)
        if (item.state == 1) {
            item.state = -1;
        } else {
            item.state = 1;
        }
        adapter.notifyDataSetChanged();
    }
}
