/*
 * PopupWindow subclass that only forwards the context to the platform constructor.
 */
package com.norrazo.xiaoyoubrowser.widget;

import android.content.Context;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }
}
