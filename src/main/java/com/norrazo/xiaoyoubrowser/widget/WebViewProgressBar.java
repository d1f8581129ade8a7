/*
 * A ProgressBar subclass that adds nothing of its own; both constructors pass straight through, so
 * it draws and behaves exactly like ProgressBar.
 */
package com.norrazo.xiaoyoubrowser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WebViewProgressBar extends ProgressBar {

    public WebViewProgressBar(Context context) {
        super(context);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
