/*
 * Shows the download screen with two tabs, in progress and finished, a status bar tinted for night
 * mode, and a back button that closes it. The tab check listener does nothing, so checking a tab
 * changes only the indicator, and the shown code loads no list.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.zhl.tabindicatorview.bean.TabItem;
import com.zhl.tabindicatorview.view.TabIndicatorView;
import com.zhl.tabindicatorview.view.TabItemView;

import java.util.ArrayList;

public class DownloadActivity extends BaseActivity {
    private TabIndicatorView mTabIndicatorView;    // 正在下载 已完成切换

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        initWindowColor();
        initView();
        initInfo();
        initEvent();
    }

    private void initWindowColor() {
        // Night mode picks a different status bar colour; below Lollipop the status bar colour is
        // not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (AppContext.userSP.readIsNight()) {
                window.setStatusBarColor(getResources().getColor(R.color.colorNoUser));
            }else {
                window.setStatusBarColor(getResources().getColor(R.color.colorBottom));
            }
        }
    }

    private void initView() {

        mTabIndicatorView = findViewById(R.id.tab_indicator_download);
        mTabIndicatorView.setTabTextSize(40);
        ArrayList<TabItem> tabItemList = new ArrayList<>();
        // Builds two tabs, with position 0 for downloads in progress and 1 for finished ones.
        for (int i = 0; i < 2; i++) {

            TabItem item = new TabItem();
            if (i == 0) {
                item.title = "正在下载";
            } else {
                item.title = "已完成";
            }
            item.position = i;
            tabItemList.add(item);
        }
        mTabIndicatorView.initTabs(tabItemList, new TabIndicatorView.OnTabItemCheckListener() {
            @Override
            public void onTabItemCheck(TabItemView itemTabView, int position) {

            }
        });
        // Always opens on the in-progress tab, while CollectActivity reads its starting tab from
        // the intent.
        mTabIndicatorView.setDefaultCheckedPos(0);
    }

    private void initInfo() {

        // The back icon closes this screen and returns to whichever activity started it.
        findViewById(R.id.iv_download_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    private void initEvent() {

    }
}
