package net.seldaro.intelligent.main;

import static net.seldaro.intelligent.service.TestRig.GUEST;
import static net.seldaro.intelligent.service.TestRig.bindCenterService;
import static net.seldaro.intelligent.service.TestRig.click;
import static net.seldaro.intelligent.service.TestRig.loggedIn;
import static net.seldaro.intelligent.service.TestRig.prefs;
import static net.seldaro.intelligent.service.TestRig.tapAndExpect;
import static net.seldaro.intelligent.service.TestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import net.seldaro.intelligent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity open(String account) throws Exception {
        loggedIn(account);
        bindCenterService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.controlService != null);
        return activity;
    }

    private int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void lightTapReachesTheDeviceAndTheIconRedraws() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_kefang_light);
        assertEquals("客房灯光", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        tapAndExpect(activity, R.id.light_main_checkbox, 6);
        waitFor(() -> prefs().getInt("light01", -1) != -1);
        int first = prefs().getInt("light01");
        View light = activity.findViewById(R.id.light_main_checkbox);
        waitFor(() -> background(light) == (first == 1 ? R.mipmap.ic_light_d : R.mipmap.ic_light_u));
        tapAndExpect(activity, R.id.light_main_checkbox, 6);
        waitFor(() -> prefs().getInt("light01") == 1 - first);
        waitFor(() -> background(light) == (first == 1 ? R.mipmap.ic_light_u : R.mipmap.ic_light_d));
    }
}
