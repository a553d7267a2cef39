/*
 * Runs the two host calls the README shows against a plain Robolectric Activity and prints their
 * outcomes instead of asserting them. One is a bridge method called with an empty JSON message and
 * a CompletionHandler. The other is the ecpm protocol handler given its JSON string.
 */
package examples;

import android.app.Activity;

import com.renrilin.stepaward.business.web.DouYinWebInterface;
import com.solrivex.web.handle.ecpm.EcpmHandle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.CompletionHandler;

/** README's examples, not part of the test suite: each does only the host's part. */
@RunWith(RobolectricTestRunner.class)
public class Examples {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The JavaScript bridge: the web view calls a method with the page's JSON message and a handler.
        DouYinWebInterface bridge = new DouYinWebInterface(activity);
        // Both complete overloads print, so the output shows whether the bridge answered with a
        // value or with nothing.
        bridge.checkHasInstallAlipay(new JSONObject("{}"), new CompletionHandler<String>() {
            public void complete(String answer) {
                System.out.println("bridge answered " + answer);
            }

            public void complete() {
                System.out.println("bridge answered nothing");
            }
        });

        // The ecpm protocol handler: the dispatcher hands it the protocol's JSON.
        boolean handled = new EcpmHandle().doLaunchSelf(activity, "{\"action\":\"ecpm\"}");
        // doLaunchSelf's result tells whether the handler took the protocol string.
        System.out.println("ecpm handler handled it: " + handled);
    }
}
