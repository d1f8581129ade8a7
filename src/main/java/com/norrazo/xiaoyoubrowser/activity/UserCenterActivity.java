/*
 * Shows the personal center, built on TakePhotoActivity rather than the app's base activity. It
 * therefore colors its own status bar from the night preference. The exit row is shown only while
 * logged in. History and collections both open CollectActivity, told apart by the collectStat
 * extra. Exiting clears the login flag, empties six local tables and closes the screen.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jph.takephoto.app.TakePhotoActivity;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.common.AppContext;

//个人中心
public class UserCenterActivity extends TakePhotoActivity {

	/**
	 * Set at construction to the activity, so the anonymous click listeners can build Intents with
	 * it.
	 */
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_center);
		// Status bar coloring needs API 21 (Lollipop); the day color here is colorUser.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			Window window = getWindow();
			if(AppContext.userSP.readIsNight()){
				window.setStatusBarColor(getResources().getColor(R.color.colorNoUser));
			}else{
				window.setStatusBarColor(getResources().getColor(R.color.colorUser));
			}
		}
		initView();
		initInfo();
	}

	//启动时
	private void initView(){
		// Visibility is decided once in onCreate and is not rechecked when the screen resumes.
		if(AppContext.userSP.readIsLogin()){
			findViewById(R.id.userExitApp).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.userExitApp).setVisibility(View.GONE);
		}
	}
	private void initInfo() {
		//修改头像
		findViewById(R.id.userImg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		//VPN加速
		findViewById(R.id.userVpn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		//历史记录
		findViewById(R.id.userHistory).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// collectStat 1 opens CollectActivity in history mode; the collections row below
				// passes 0.
				startActivity(new Intent(context,CollectActivity.class)
				.putExtra("collectStat",1));
			}
		});
		//我的收藏
		findViewById(R.id.userCollect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context,CollectActivity.class)
				.putExtra("collectStat",0));
			}
		});
		//退出应用
		findViewById(R.id.userExitApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logging out clears the login flag, then empties the search history, stack,
				// access history, browse record, collection and search grid tables before the
				// screen closes.
				AppContext.userSP.saveIsLogin(false);
				AppContext.getInstance().getDaoSession().getSearchHistoryEntityDao().deleteAll();
				AppContext.getInstance().getDaoSession().getStackEntityDao().deleteAll();
				AppContext.getInstance().getDaoSession().getAccessHistoryEntityDao().deleteAll();
				AppContext.getInstance().getDaoSession().getBrowseRecordEntityDao().deleteAll();
				AppContext.getInstance().getDaoSession().getMyCollectDao().deleteAll();
				AppContext.getInstance().getDaoSession().getSearchGridEntityDao().deleteAll();
				finish();
			}
		});
		//返回上一页
		findViewById(R.id.userCenterBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
