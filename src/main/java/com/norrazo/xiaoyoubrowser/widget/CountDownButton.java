/*
 * Disables a button for 60 seconds and shows the remaining seconds on each tick, then restores the
 * original label. That label is captured by init, which must run before start.
 */
package com.norrazo.xiaoyoubrowser.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

// 获取验证码按钮: 60 秒倒计时
public class CountDownButton {
    private Button button;
    private CharSequence text;

    public void init(Context context, Button button) {
        this.button = button;
        text = button.getText();
    }

    public void start() {
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59500 ms left shows "60s" rather than "59s".
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(text);
            }
        }.start();
    }
}
