/*
 * Uses the parent's grow=false mode, shrinking the reveal from the diagonal to zero.
 */
package com.norrazo.xiaoyoubrowser.transition;

import android.view.View;

// 返回时圆形收缩
public class ShareElemReturnRevealTransition extends ShareElemEnterRevealTransition {

    public ShareElemReturnRevealTransition(View view) {
        super(view, false);
    }
}
