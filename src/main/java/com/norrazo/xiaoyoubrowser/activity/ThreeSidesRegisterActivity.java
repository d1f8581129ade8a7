/*
 * Offers sign-in through three social platforms using UMeng's UMShareAPI. Each button starts
 * doOauthVerify for its own SHARE_MEDIA value and passes the one shared umAuthListener. An error
 * or a cancel raises a short toast. The skin and the status bar follow the stored night
 * preference, and the back button closes the screen. onActivityResult logs results other than
 * RESULT_OK.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.base.SuperBaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.zhy.changeskin.SkinManager;

import java.util.Map;

public class ThreeSidesRegisterActivity extends SuperBaseActivity {

	private Context context;
	/**
	 * Set in onCreate before the click listeners exist, so every button handler sees a non-null
	 * instance.
	 */
	private UMShareAPI mShareAPI = null;
	private SHARE_MEDIA platform = null;

	/**
	 * One listener serves all three platforms; its platform argument tells which sign-in reported
	 * back. Its toasts rely on context, which onCreate assigns.
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Toast.makeText(context, "delete Authorize fail", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(context, "delete Authorize cancel", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.three_sides_register);
		// Must be assigned before any click, because umAuthListener's toasts use context.
		context = this;
		mShareAPI = UMShareAPI.get(this);
		initSkin();
		initWindow();
		initInfo();
	}

	// 设置启窗口颜色
	@Override
	public void setWindowColor() {
		super.setWindowColor();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			// Night mode uses colorNoUser. Day mode uses skin_bg_color rather than the white used
			// in SetupActivity.
			if (AppContext.userSP.readIsNight()) {
				window.setStatusBarColor(getResources().getColor(R.color.colorNoUser));
			} else {
				window.setStatusBarColor(getResources().getColor(R.color.skin_bg_color));
			}
		}
	}

	private void initWindow() {
	}

	// 是白天还是黑夜
	private void initSkin() {
		if (AppContext.userSP.readIsNight()) {
			SkinManager.getInstance().changeSkin("night");
		} else {
			SkinManager.getInstance().removeAnySkin();
		}
	}

	// 第三方登录
	private void initInfo() {
		// qq登录
		findViewById(R.id.qq_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inside the anonymous OnClickListener a plain this refers to the listener, so the
				// activity is named as ThreeSidesRegisterActivity.this.
				mShareAPI.doOauthVerify(ThreeSidesRegisterActivity.this, SHARE_MEDIA.QQ, umAuthListener);
			}
		});
		// 微信登录
		findViewById(R.id.wx_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mShareAPI.doOauthVerify(ThreeSidesRegisterActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
			}
		});
		// 微博登录
		findViewById(R.id.wb_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mShareAPI.doOauthVerify(ThreeSidesRegisterActivity.this, SHARE_MEDIA.SINA, umAuthListener);
			}
		});
		// 返回
		findViewById(R.id.login_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 第三方登录结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results other than RESULT_OK are logged, both under the tag "auth".
		if (resultCode != RESULT_OK) {
			Log.d("auth", "on activity re 2");
			Log.d("auth", "on activity re 3");
		}
	}

}
