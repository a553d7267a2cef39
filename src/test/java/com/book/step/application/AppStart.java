/*
 * Builds an intent for the launch activity, or for the named one. It copies each extra.-prefixed
 * system property onto that intent as a string extra. It then drives the activity through setup
 * and advances the main looper's clock. Finally it dumps the visible texts, the finishing state
 * and the latest toast to standard output.
 */
package com.book.step.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * README's Start command, not part of the test suite: starts the app from its manifest under Robolectric
 * (the Application, then the launcher or -Dactivity=class with string extras -Dextra.KEY=value), lets the main
 * looper run -Dseconds (default 5), and prints the texts on screen and any exception.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        try {
            // An empty property means "use the launcher"; a set one must be a fully qualified
            // Activity class name.
            String name = System.getProperty("activity", "");
            Intent intent = name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            // For example, -Dextra.id=7 adds the extra "id" with the String value "7", never an
            // int.
            for (String property : System.getProperties().stringPropertyNames()) {
                if (property.startsWith("extra.")) {
                    intent.putExtra(property.substring("extra.".length()), System.getProperty(property));
                }
            }
            // The class is loaded from the intent's component, so the launcher path and the named
            // path both end in the same Activity class.
            Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(page, intent).setup().get();
            // Posted and delayed work on the main looper runs only as this simulated clock
            // advances. With the default of 5, anything scheduled within five seconds of setup has
            // run before printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 5)));
            System.out.println("Activity: " + page.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
            }
        } catch (Throwable t) {
            // Every failure, including errors from setup or class loading, is printed to the same
            // stream as the results, so the run itself never fails.
            t.printStackTrace(System.out);
        }
    }

    /**
     * Walks the view tree depth-first, printing each shown TextView that has non-empty text as its
     * simple class name followed by the text.
     */
    private static void print(View view) {
        // A view that is not shown hides its whole subtree, so stopping here skips every
        // descendant too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
