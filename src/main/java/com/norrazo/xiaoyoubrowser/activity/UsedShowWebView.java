/*
 * Loads the address passed in the "URL" intent extra into a ProgressWebView. The back key steps
 * back through the page history first and leaves the screen only when no history remains. Unlike
 * UsedShowWebViewActivity, it sets no header and binds no exit button.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.utils.ToastUtils;
import com.norrazo.xiaoyoubrowser.widget.ProgressWebView;

/**
 * 查看我们的webview
 */

public class UsedShowWebView extends BaseActivity {

    private ProgressWebView mWebView;
    private String webUrl;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web);
        context = this;
        initView();
    }

    private void initView() {
        // An empty extra only shows a toast. webUrl then stays at its default of null and is still
        // logged and handed to loadUrl below.
        if (!getIntent().getExtras().getString("URL").isEmpty()){
            webUrl = getIntent().getExtras().getString("URL");
        }else {
            ToastUtils.show(context,"接收web地址为空");
        }
        mWebView = findViewById(R.id.wvShowWebView);
        //监听返回键
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener receives both the down and the up event of each press, so acting
                // only on ACTION_DOWN makes one press go back one page.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();   //后退
                        return true;    //已处理
                    }
                }
                // Returning false passes the key on, so Back closes the activity once the WebView
                // has no page to return to.
                return false;
            }
        });
        Logger.i(webUrl);
        mWebView.loadUrl(webUrl);
    }
}
