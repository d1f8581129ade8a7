/*
 * Circular reveal centered on the given view. The captured radii are not measured from the scene
 * but computed from that view's current size. By default the circle grows from 0 to the diagonal;
 * with grow false it shrinks from the diagonal to 0.
 */
package com.norrazo.xiaoyoubrowser.transition;

import android.animation.Animator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

// 圆形揭示: 半径从 0 扩散到对角线 (grow=false 时反向收缩)
public class ShareElemEnterRevealTransition extends Transition {
    private static final String RADIUS = "xiaoyou:reveal:radius";
    private final View view;
    private final boolean grow;

    public ShareElemEnterRevealTransition(View view) {
        this(view, true);
    }

    ShareElemEnterRevealTransition(View view, boolean grow) {
        this.view = view;
        this.grow = grow;
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        values.values.put(RADIUS, grow ? 0f : diagonal());
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        values.values.put(RADIUS, grow ? diagonal() : 0f);
    }

    /**
     * The full diagonal is twice the distance from the center to a corner, so the circle covers
     * the whole view; for example, 300 by 400 gives 500.
     */
    private float diagonal() {
        return (float) Math.hypot(view.getWidth(), view.getHeight());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        if (start == null || end == null) {
            return null;
        }
        return ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2,
                (float) start.values.get(RADIUS), (float) end.values.get(RADIUS));
    }
}
