package net.seldaro.intelligent.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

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

    public static void startStubs() throws Exception {
        if (device == null) {
            new HotelApiStub("stubs/server/guests.csv", "target/api-requests.log").start(18090);
            device = new RoomBoxStub(PASSWORD);
            device.start(18091);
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

    /** Taps a view and waits until the device stand-in has received the given command. */
    public static void tapAndExpect(Activity activity, int viewId, int command) {
        int before = device.commands().size();
        activity.findViewById(viewId).performClick();
        waitFor(() -> device.commands().subList(before, device.commands().size()).contains(command));
    }

    public static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
