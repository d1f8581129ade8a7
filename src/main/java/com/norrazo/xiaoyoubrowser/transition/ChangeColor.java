/*
 * Transition that ignores the views' real colors. Both capture methods store the fixed start and
 * end ints under one key, and createAnimator animates the ending view's backgroundColor between
 * them with ArgbEvaluator, which blends each channel.
 */
package com.norrazo.xiaoyoubrowser.transition;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;

// 背景色从 startColor 渐变到 endColor
public class ChangeColor extends Transition {
    private static final String COLOR = "xiaoyou:changeColor:color";
    private final int startColor, endColor;

    public ChangeColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        values.values.put(COLOR, startColor);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        values.values.put(COLOR, endColor);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        // The framework passes null when the view is missing from either scene; returning null
        // skips the animation for it.
        if (start == null || end == null) {
            return null;
        }
        return ObjectAnimator.ofObject(end.view, "backgroundColor", new ArgbEvaluator(),
                start.values.get(COLOR), end.values.get(COLOR));
    }
}
