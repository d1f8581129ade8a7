/*
 * Visibility transition that animates only the two given views as they appear. top slides down
 * from a quarter screen above, bottom slides up from a quarter screen below, and both fade in from
 * transparent; every other view gets no animator.
 */
package com.norrazo.xiaoyoubrowser.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

// 进入时 top 从上方、bottom 从下方滑入并淡入
public class CommentEnterTransition extends Visibility {
    private final View top, bottom;
    private final float offset;

    public CommentEnterTransition(Activity activity, View top, View bottom) {
        this.top = top;
        this.bottom = bottom;
        // A quarter of the screen height; for example, 1920 px gives 480 px.
        offset = activity.getResources().getDisplayMetrics().heightPixels / 4f;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues start, TransitionValues end) {
        if (view != top && view != bottom) {
            return null;
        }
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view == top ? -offset : offset, 0),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1));
    }
}
