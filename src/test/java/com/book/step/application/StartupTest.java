package com.book.step.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrilin.stepaward.business.event.AccountEvent;
import com.xm.ark.adcore.core.SdkRuntime;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void manifestApplicationRunsTheLaunchConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StepApplication);
        assertNotNull(SdkRuntime.getParams());
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(AccountEvent.class));
    }
}
