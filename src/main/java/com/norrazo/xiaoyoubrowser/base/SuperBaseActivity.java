/*
 * Base activity that sets the status-bar color from the night-mode flag during onCreate, registers
 * with SkinManager once the layout exists, and unregisters on destroy. It also wires the shared
 * header's back button and title.
 */
package com.norrazo.xiaoyoubrowser.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.zhy.changeskin.SkinManager;

public class SuperBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowColor();
    }

    // 布局已设置后登记, 当前皮肤随即生效
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SkinManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // Every register in onPostCreate is paired with this unregister, done before the activity
        // is torn down.
        SkinManager.getInstance().unregister(this);
        super.onDestroy();
    }

    // 状态栏颜色跟随夜间模式, 子类可覆盖
    public void setWindowColor() {
        getWindow().setStatusBarColor(getResources().getColor(
                AppContext.userSP.readIsNight() ? R.color.colorNoUser : R.color.colorBottom));
    }

    /**
     * bindExit and setHeadName need head_back and head_name in the layout and must run after
     * setContentView; otherwise findViewById returns null.
     */
    public void bindExit() {
        findViewById(R.id.head_back).setOnClickListener(v -> finish());
    }

    public void setHeadName(String name) {
        ((TextView) findViewById(R.id.head_name)).setText(name);
    }
}
