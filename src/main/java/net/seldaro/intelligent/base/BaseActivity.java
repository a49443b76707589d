/*
 * Base for the app's screens. onCreate fills the shared fields and inflates the layout that a
 * subclass names through getLayoutId. It then looks up the top bar title and icon, binds
 * ButterKnife views and calls the subclass's initViews. The preference getters and the title and
 * icon setters depend on that setup, so they work only after onCreate has run. Resume and pause
 * are also reported to the stats agent.
 */
package net.seldaro.intelligent.base;

import lib.analytics.agent.StatsAgent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.seldaro.intelligent.R;

import vincent.utils.PreferenceHelper;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    public BaseApplication app = null;
    public Context context;
    /**
     * Starts at 480, and nothing in this class updates it.
     */
    public int screenWidth = 480;
    public PreferenceHelper prefs = null;
    TextView titleView;
    ImageView topIconView;

    /**
     * Stored values default to an empty string when absent, so callers test for "" rather than
     * null.
     */
    public final String getAccount() {
        return prefs.getString("account", "");
    }

    public final String getBranch() {
        return prefs.getString("branch", "");
    }

    public abstract int getLayoutId();

    public final String getReceptionTel() {
        return prefs.getString("receptionTel", "");
    }

    public final String getRoomName() {
        return prefs.getString("roomName", "");
    }

    public abstract void initViews();

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View v) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.app = ((BaseApplication) getApplication());
        this.prefs = new PreferenceHelper(this);
        try {
            // A layout id of 0 skips inflation, binding and initViews, which leaves titleView and
            // topIconView null so that setTitle and setTopIcon do nothing.
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
                this.titleView = findViewById(R.id.topbar_title);
                this.topIconView = findViewById(R.id.topbar_current_icon);
                // Binding has to follow setContentView because it needs the inflated tree, and
                // initViews runs after it so subclasses can use the bound fields.
                ButterKnife.bind(this);
                initViews();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
        StatsAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        StatsAgent.onResume(this);
    }

    public final void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public final void setTopIcon(int resId) {
        if (this.topIconView != null) {
            this.topIconView.setBackgroundResource(resId);
        }
    }
}
