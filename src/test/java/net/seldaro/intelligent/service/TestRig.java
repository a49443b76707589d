package net.seldaro.intelligent.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.HotelApiStub;
import stub.RoomBoxStub;
import vincent.utils.PreferenceHelper;

/** Starts the two stand-ins once (ports as in the pom and stubs/server/guests.csv) and waits for answers. */
public final class TestRig {
    public static final String GUEST = "13800138000";
    public static final String PASSWORD = "8642";
    public static RoomBoxStub device;
    private static int replies;
    private static int firstCommand;

    public static void startStubs() throws Exception {
        if (device == null) {
            new HotelApiStub("stubs/server/guests.csv", "target/api-requests.log").start(18090);
            device = new RoomBoxStub(PASSWORD);
            device.start(18091);
        }
    }

    /** Runs the body with ApiRequest pointed at a closed port, as when the hotel's server is out of reach. */
    public static void apiDown(Runnable body) throws Exception {
        java.lang.reflect.Field url = ApiRequest.class.getDeclaredField("BASE_URL");
        url.setAccessible(true);
        Object saved = url.get(null);
        url.set(null, "http://127.0.0.1:9/appapi/");
        try {
            body.run();
        } finally {
            url.set(null, saved);
        }
    }

    public static PreferenceHelper prefs() {
        return new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /** Stores what a guest's login stores, so the service connects to the device stand-in. */
    public static void loggedIn(String account) throws Exception {
        startStubs();
        PreferenceHelper p = prefs();
        p.put("account", account);
        p.put("ipAddr", "127.0.0.1");
        p.put("port", 18091);
        p.put("roomName", "8101");
        p.put("branch", "天河店");
        p.put("receptionTel", "02088886666");
    }

    /** Creates CenterService and hands its binder to the host, as Android does on bindService. */
    public static CenterService bindCenterService() {
        CenterService service = Robolectric.buildService(CenterService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CenterService.class), service.onBind(null));
        waitFor(() -> service.socketRef != null);
        shadowOf(Looper.getMainLooper()).idle();
        replies = 0;
        firstCommand = device.commands().size();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                replies++;
            }
        }, new IntentFilter("com.seldaro.ACTION_RECEIVE"));
        return service;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every command sent since the service connected has been answered (0x36 twice). */
    public static void settle() {
        waitFor(() -> {
            List<Integer> sent = device.commands().subList(firstCommand, device.commands().size());
            return replies >= sent.size() + Collections.frequency(sent, 0x36);
        });
    }

    /** Taps a view, waits until the device stand-in has received the given command, and for its answer. */
    public static void tapAndExpect(Activity activity, int viewId, int command) {
        settle();
        int before = device.commands().size();
        activity.findViewById(viewId).performClick();
        waitFor(() -> device.commands().subList(before, device.commands().size()).contains(command));
        settle();
    }

    public static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
