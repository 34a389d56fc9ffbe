/*
 * The tests drive the app on Robolectric's main looper. Delays are passed with idleFor rather than
 * by real waiting. launch() shows the splash, moves the clock past it and takes the MainActivity
 * it started. The tests then read that activity's views, the intents it started and the latest
 * toast. back() sends a back key-down straight to MainActivity.onKeyDown.
 */
package com.renrinor.beveragewholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.renrinor.beveragewholesale.ui.LoadingActivity;
import com.renrinor.beveragewholesale.ui.LoginActivity;
import com.renrinor.beveragewholesale.ui.OrderMessageActivity;
import com.renrinor.beveragewholesale.ui.SystemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The app as a user starts it: the launcher's splash, then the home tab loaded from the server.
 * Run alone (README) it prints what the home tab shows.
 */
public class StartTest extends AppTest {

    /**
     * Moves the main looper's clock forward and runs every task that falls due within that span.
     * Posted delays such as the splash or the exit window therefore pass at once.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MainActivity launch() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // 3600 ms must exceed the splash delay, and the isFinishing check confirms it has passed.
        idleFor(3600);
        assertTrue(loading.isFinishing());
        return next(loading, MainActivity.class);
    }

    private static boolean back(MainActivity main) {
        long t = SystemClock.uptimeMillis();
        // The down time and the event time are both the current uptime, as for a fresh key press.
        // The tests ignore whether the key was handled.
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
    }

    @Test
    public void launcherOpensTheHomeTabLoadedFromTheServer() {
        MainActivity main = launch();
        // More than one row is required because row 0 holds the category names, and the goods row
        // 1 is what the asserts need.
        waitFor(() -> rows(main.findViewById(R.id.recyclerView)).size() > 1);
        List<String> home = rows(main.findViewById(R.id.recyclerView));
        for (String row : home) {
            System.out.println("Home tab: " + row);
        }
        assertEquals("白酒 啤酒 葡萄酒 饮料", home.get(0));
        // The row itself is the failure message, so a mismatch prints what was shown.
        assertTrue(home.get(1), home.get(1).startsWith("浓香型白酒 52度 500ml"));
    }

    @Test
    public void tabsNeedLoginForCartAndMineAndBackReturnsHomeThenLeaves() {
        MainActivity main = launch();
        click(main.findViewById(R.id.rl_container_card));
        // With no one signed in, the cart tab and the mine tab each start LoginActivity, and the
        // home tab stays selected.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.rl_container_me));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.findViewById(R.id.rl_container_home).isSelected());

        click(main.findViewById(R.id.rl_container_shop));
        waitFor(() -> texts(main.findViewById(R.id.tab_content)).contains("浓香型"));
        assertTrue(main.findViewById(R.id.rl_container_shop).isSelected());

        // The first back from the shop tab returns to the home tab and does not finish the
        // activity.
        back(main);
        assertTrue(main.findViewById(R.id.rl_container_home).isSelected());
        assertFalse(main.isFinishing());
        // A second back on the home tab only shows the exit toast. A third back 500 ms later
        // finishes the activity, so the exit window is longer than 500 ms.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idleFor(500);
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationTypeOpensTheMessageScreen() {
        idleFor(3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity system = Robolectric.buildActivity(MainActivity.class, intent.putExtra("type", 1)).setup().get();
        idleFor(1300);
        assertEquals(SystemActivity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        // The same intent is reused, and putExtra replaces type 1 with 2. This second activity
        // therefore tests the order-message case.
        MainActivity order = Robolectric.buildActivity(MainActivity.class, intent.putExtra("type", 2)).setup().get();
        idleFor(1300);
        Intent opened = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The default is 0, so reading 1 proves the extra was set.
        assertEquals(1, opened.getIntExtra("currIndex", 0));
    }
}
