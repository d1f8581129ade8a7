/*
 * Launcher step that starts MainWebActivity with an empty "URL" extra and finishes at once, so it
 * does not stay on the back stack.
 */
package com.norrazo.xiaoyoubrowser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动页: 打开浏览器, 空的 URL 让它加载自己的默认页
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainWebActivity.class).putExtra("URL", ""));
        finish();
    }
}
