/*
 * Robolectric tests of the splash screen's routing, which first records the screen width. With no
 * stored account, login opens after two seconds, and an admin account opens main at once. A stored
 * guest account is checked against the API: it goes to main on success and back to login when
 * unknown. It also goes to main when the API cannot be reached, and to login when there is no
 * active network.
 */
package net.seldaro.intelligent.main;

import static net.seldaro.intelligent.service.TestRig.GUEST;
import static net.seldaro.intelligent.service.TestRig.apiDown;
import static net.seldaro.intelligent.service.TestRig.prefs;
import static net.seldaro.intelligent.service.TestRig.startStubs;
import static net.seldaro.intelligent.service.TestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void noAccountOpensLoginAfterTwoSeconds() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(prefs().get("screenW", 0) > 0);
        assertNull(next());
        // Nothing starts until the main looper is advanced by two seconds, which runs the delayed
        // start of login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void adminOpensMain() {
        prefs().put("account", "admin");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Admin opens main right after setup, so no polling is needed.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void storedGuestLogsInThroughTheApi() throws Exception {
        startStubs();
        prefs().put("account", GUEST);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // A successful check also stores the room name and port from the reply.
        assertEquals("8101", prefs().getString("roomName", ""));
        assertEquals(18091, prefs().getInt("port", 0));
    }

    @Test
    public void storedUnknownGuestGoesBackToLogin() throws Exception {
        startStubs();
        prefs().put("account", "13000000000");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void storedAccountWithoutTheApiOpensMainAndWithoutNetworkOpensLogin() throws Exception {
        prefs().put("account", GUEST);
        apiDown(() -> {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = next()) != null);
            assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        });
        // Clearing the active network sends the same stored guest straight to login, with no wait.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
