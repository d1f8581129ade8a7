/*
 * A WebView that places a thin horizontal ProgressBar across its top edge as a child view, and
 * drives it from the page-load progress that its own WebChromeClient receives.
 */
package com.norrazo.xiaoyoubrowser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

// 顶部带细进度条的 WebView
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView's LayoutParams take width, height, x and y, so the bar spans the full width, is
        // 6 pixels tall and sits at the top-left corner.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        // Installing a plain WebViewClient keeps link navigation inside this view.
        setWebViewClient(new WebViewClient());
        // A caller that sets another WebChromeClient replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                // Progress runs 0 to 100; the bar hides only at exactly 100 and reappears at any
                // lower value, such as when the next page begins loading.
                bar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
