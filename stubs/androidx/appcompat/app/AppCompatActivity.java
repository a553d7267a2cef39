// Stand-in for androidx.appcompat (an AAR Maven cannot put on a class path): callers use only Activity members.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, while AppCompat's sits on FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
