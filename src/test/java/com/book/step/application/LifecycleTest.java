/*
 * Drives MainActivity through Robolectric's lifecycle and checks the static flags and bus codes
 * that the app's lifecycle hooks set. The flags are static and shared across tests, so each test
 * sets the values it relies on.
 */
package com.book.step.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blizzard.tool.core.bus.AppBus;
import com.blizzard.tool.utils.PushConfig;
import com.renrilin.stepaward.base.ActivityStack;
import com.renrilin.stepaward.business.utils.AppReturnHelper;
import com.renrilin.stepaward.module.lauch.HotStartManager;
import com.renrilin.stepaward.module.lauch.HotStartServiceImpl;
import com.renrilin.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void activityLifecycleReachesTheManager() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // Creating the activity alone sets the flag; the start on the next line clears it again.
        assertTrue(ActivityLifecycleManager.isMainActivityShown);
        main.start();
        assertFalse(ActivityLifecycleManager.isMainActivityShown);
        // Set to the opposite of what a stop should leave, so the assertions after stop prove that
        // the stop changed them.
        ActivityStack.inBackground = false;
        AppReturnHelper.returned = true;
        main.resume().pause().stop();
        assertTrue(ActivityStack.inBackground);
        assertFalse(AppReturnHelper.returned);
    }

    @Test
    public void startsAndStopsReachTheHotStartBus() {
        List<Integer> codes = new ArrayList<>();
        // A null owner with a plain list records every code posted on the bus, including earlier
        // ones from the first activity's start.
        AppBus.observe(null, codes::add);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        Robolectric.buildActivity(MainActivity.class).create().start();
        // Delivery is posted to the main looper, so without this idle the list would not yet hold
        // the codes.
        shadowOf(Looper.getMainLooper()).idle();
        // The first activity's stop posts 12 and the second one's start posts 11, so the last two
        // codes are 12 then 11 in that order.
        assertEquals(Arrays.asList(12, 11), codes.subList(codes.size() - 2, codes.size()));

        // Called directly on a new implementation; the flag is stored under the key prefix
        // followed by the status, here "noon".
        new HotStartServiceImpl().setPushEnabled("noon", true);
        assertTrue(PushConfig.getBoolean(HotStartManager.KEY_PUSH_ENABLED + "noon", false));
    }
}
