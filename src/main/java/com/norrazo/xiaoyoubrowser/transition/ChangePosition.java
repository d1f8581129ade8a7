/*
 * Transition that records each view's on-screen location at the start and at the end, then moves
 * the end view from its old place back to zero translation along the path from getPathMotion.
 */
package com.norrazo.xiaoyoubrowser.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

// 从起始屏幕位置平移到结束位置 (沿 PathMotion, 默认直线)
public class ChangePosition extends Transition {
    private static final String POSITION = "xiaoyou:changePosition:position";

    @Override
    public void captureStartValues(TransitionValues values) {
        capture(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        capture(values);
    }

    private void capture(TransitionValues values) {
        int[] pos = new int[2];
        values.view.getLocationOnScreen(pos);
        values.values.put(POSITION, pos);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        if (start == null || end == null) {
            return null;
        }
        int[] from = (int[]) start.values.get(POSITION), to = (int[]) end.values.get(POSITION);
        // Offsets are start minus end. For example, (100,300) to (40,200) gives a path from
        // (60,100) to (0,0), so the view starts drawn at its old spot.
        Path path = getPathMotion().getPath(from[0] - to[0], from[1] - to[1], 0, 0);
        return ObjectAnimator.ofFloat(end.view, View.TRANSLATION_X, View.TRANSLATION_Y, path);
    }
}
