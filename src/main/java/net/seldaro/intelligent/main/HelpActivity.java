/*
 * Builds a fixed, vertically scrolling list of help topics, each made of a title and detail text
 * taken from string resources, and hands it to a HelpAdapter shown in a RecyclerView. The top bar
 * shows a title and hides its right button, and its left button closes the screen. All content is
 * loaded once in initViews and nothing is fetched at runtime.
 */
package net.seldaro.intelligent.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseActivity;
import net.seldaro.intelligent.help.HelpAdapter;
import net.seldaro.intelligent.model.HelpItem;

public class HelpActivity extends BaseActivity{

    @BindView(R.id.topbar_title) TextView titleTx;
    @BindView(R.id.topbar_left_btn) Button backBtn;
    @BindView(R.id.topbar_right_btn) Button helpBtn;
    @BindView(R.id.help_recyclerview) RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private HelpAdapter helpAdapter;
    /**
     * Filled in the activity, then handed to the adapter in one batch once every entry exists.
     */
    private List<HelpItem> helpItems = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public final void initViews() {
        this.titleTx.setText("帮助");
        this.helpBtn.setVisibility(View.GONE);
        this.backBtn.setOnClickListener(this);
        // A RecyclerView draws nothing until it has both a layout manager and an adapter, so both
        // are set before the items are added.
        this.layoutManager = new LinearLayoutManager(this);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.helpAdapter = new HelpAdapter(this);
        this.recyclerView.setAdapter(this.helpAdapter);

        // Each entry is a fresh HelpItem, since reusing one object would make every row show the
        // last title set. Insertion order is display order: twelve topics, from login to system
        // settings.
        HelpItem item = new HelpItem();
        item.title = this.getString(R.string.help_app_login_title);
        item.detail = this.getString(R.string.help_app_login);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.help_app_ui_title);
        item.detail = this.getString(R.string.help_app_ui);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.help_function_menu_title);
        item.detail = this.getString(R.string.help_function_menu);

        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.room_title);
        item.detail = this.getString(R.string.help_room);

        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.room_light_title);
        item.detail = this.getString(R.string.help_room_light);

        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.room_air_title);
        item.detail = this.getString(R.string.help_room_air);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.room_window_title);
        item.detail = this.getString(R.string.help_room_window);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.local_music_title);
        item.detail = this.getString(R.string.help_local_music);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.online_music_title);
        item.detail = this.getString(R.string.hepl_online_music);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.room_tv_title);
        item.detail = this.getString(R.string.help_room_tv);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.room_server_title);
        item.detail = this.getString(R.string.help_room_server);
        this.helpItems.add(item);
        item = new HelpItem();
        item.title = this.getString(R.string.system_setting_title);
        item.detail = this.getString(R.string.help_sys_setting);
        this.helpItems.add(item);
        // Clearing first keeps the adapter from holding stale entries if it was filled before;
        // notifyDataSetChanged then redraws the whole list.
        this.helpAdapter.clearItems();
        this.helpAdapter.addItems(this.helpItems);
        this.helpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's click handling runs first; here the left top-bar button only finishes the
        // activity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.topbar_left_btn:
            {
                finish();
            }
            break;
        }
    }
}
