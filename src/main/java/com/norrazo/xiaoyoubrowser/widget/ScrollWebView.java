/*
 * A WebView that sorts each scroll change into one of three cases: reaching the bottom of the
 * page, sitting at the top, or anything else. It reports the case to a single listener held in a
 * field.
 */
package com.norrazo.xiaoyoubrowser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    private OnScrollChangeListener listener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        // getContentHeight() is in CSS pixels, so multiplying by getScale() gives view pixels. The
        // end is reached when that equals the visible height plus scrollY, within one pixel.
        // Example: content 2000 at scale 1.5 is 3000, and height 800 with scrollY 2200 gives
        // onPageEnd.
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            listener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            listener.onPageTop(l, t, oldl, oldt);
        } else {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
