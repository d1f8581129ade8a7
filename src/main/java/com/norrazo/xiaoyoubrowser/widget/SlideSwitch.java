/*
 * A toggle view drawn entirely from one boolean: the track colour and the side the knob sits on
 * both follow state. A finished touch goes through performClick, which flips state, redraws, and
 * then tells the listener the new value. setState changes the value and redraws without calling
 * the listener.
 */
package com.norrazo.xiaoyoubrowser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// 开关: 圆角轨道 + 圆形滑块, 每次点击切换并回调 open/close
public class SlideSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean state;
    private SlideListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setState(boolean state) {
        this.state = state;
        invalidate();
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 48 by 26 dp, converted to pixels with the screen density; resolveSize lets an
        // exact or smaller parent constraint win over that size.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec),
                resolveSize((int) (26 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track's corner radius and the knob's radius both come from half the height, and the
        // knob is inset 3 pixels. Example: at 48 by 26 pixels, r is 13, and the knob centre is at
        // x 35 when on and x 13 when off.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(state ? 0xFF3F8EF3 : 0xFFCCCCCC);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(state ? w - r : r, r, r - 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles. Returning true for every action, including DOWN, keeps the rest
        // of the gesture coming to this view, so the UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener before the flip, so such a listener still
        // sees the old state.
        super.performClick();
        setState(!state);
        if (listener != null) {
            if (state) {
                listener.open();
            } else {
                listener.close();
            }
        }
        return true;
    }

    public interface SlideListener {
        void open();

        void close();
    }
}
