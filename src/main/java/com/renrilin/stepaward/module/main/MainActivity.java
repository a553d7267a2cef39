/*
 * Builds its screen in code, a title and one button per page, then hands the launch intent to
 * LaunchHelper. isLaunching is raised before super.onCreate and lowered in onResume, so it covers
 * start-up until the first resume. A link in the intent data goes to handleUrl as text after
 * processIntent. Intents that arrive later through onNewIntent go only to handleIntent, without
 * that separate link step.
 */
package com.renrilin.stepaward.module.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midaza.shortvideo.greathit.activity.AboutActivity;
import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.utils.LaunchHelper;
import com.renrilin.stepaward.module.lauch.LaunchManager;
import com.renrilin.stepaward.module.sign.SignActivity;

/** The launcher: starts the push service for a live activity and leads to the app's pages. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.INSTANCE.setLaunching(true);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        root.addView(title);
        addPageButton(root, "签到", SignActivity.class);
        addPageButton(root, "关于", AboutActivity.class);
        setContentView(root);

        LaunchHelper.INSTANCE.init(this, true);
        LaunchHelper.INSTANCE.processIntent(getIntent());
        Uri data = getIntent().getData();
        if (data != null) {
            LaunchHelper.INSTANCE.handleUrl(data.toString());
        }
    }

    private void addPageButton(LinearLayout root, String text, Class<? extends Activity> page) {
        Button button = new Button(this);
        button.setText(text);
        // Each click starts a new instance of the page class, with no extras.
        button.setOnClickListener(v -> startActivity(new Intent(this, page)));
        root.addView(button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume clears the flag, not only the first one.
        LaunchManager.INSTANCE.setLaunching(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LaunchHelper.INSTANCE.handleIntent(intent);
    }
}
