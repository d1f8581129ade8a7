/*
 * Shows the VPN speed-up layout with the shared "VPN加速" header and exit button; initInfo adds no
 * behavior.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;

/**
 * VPN加速
 */

public class VPNSpeedActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_speen);
        initView();
        initInfo();
    }

    private void initView() {
        bindExit();
        setHeadName("VPN加速");
    }

    private void initInfo() {
    }
}
