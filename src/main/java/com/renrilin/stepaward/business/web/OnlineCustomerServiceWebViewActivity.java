/*
 * Shows one URL in a WebView that fills the whole page, taking the address and an optional title
 * from intent extras. When the title extra is null, the activity keeps its default title.
 * Launcher.open sets only the URL, so pages opened through it always get the default title.
 */
package com.renrilin.stepaward.business.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/** A web page in the app: the customer service page, or a content page with its title. */
public class OnlineCustomerServiceWebViewActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * A caller that wants a title must build the intent itself and put EXTRA_TITLE.
     */
    public static final class Launcher {
        public static void open(Activity activity, String url) {
            activity.startActivity(new Intent(activity, OnlineCustomerServiceWebViewActivity.class).putExtra(EXTRA_URL, url));
        }
    }
}
