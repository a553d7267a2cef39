// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the ticking number view, shown as plain text.
package com.xm.ark.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TickerView extends TextView {
    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
