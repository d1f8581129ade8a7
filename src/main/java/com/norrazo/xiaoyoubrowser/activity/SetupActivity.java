/*
 * Builds the settings screen, where five slide switches reflect and edit the preferences stored in
 * AppContext.userSP. initView applies the saved skin and sets each switch from storage. initInfo
 * then attaches listeners that write each new state back when the user slides a switch. The night
 * switch also swaps the skin and recolors the status bar. Other rows open the search engine
 * chooser, the about page or the VPN screen, or empty the cache directory. onResume refreshes the
 * search engine label so a choice made elsewhere shows on return.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.base.SuperBaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.norrazo.xiaoyoubrowser.utils.CachePath;
import com.norrazo.xiaoyoubrowser.utils.ToastUtils;
import com.norrazo.xiaoyoubrowser.widget.SlideSwitch;
import com.zhy.changeskin.SkinManager;

import java.io.File;

//设置页面
public class SetupActivity extends SuperBaseActivity{

	/**
	 * Initialised at construction to the activity itself, so the anonymous listeners below can use
	 * it for Intents and toasts.
	 */
	private Context context = this;
	private TextView mDefaultSearch;
	private SlideSwitch noImgSwitch,outAdSwitch,nightSwitch,fullSwitch,moveSwitch;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
		initView();
		// initInfo attaches listeners to the switch fields that initView assigns, so initView has
		// to run first or setSlideListener is called on null.
		initInfo();
		initEvent();
	}

	private void initEvent() {
	}

	private void initView() {
		bindExit();
		setHeadName("设置中心");
		// The skin is applied before the switches are found, so the screen opens in the saved day
		// or night look.
		if(AppContext.userSP.readIsNight()){
			SkinManager.getInstance().changeSkin("night");
		}else{
			SkinManager.getInstance().removeAnySkin();
		}
		nightSwitch = findViewById(R.id.ss_nightSwitch);
		// No listener is attached yet, so seeding a switch from storage here cannot write anything
		// back.
		nightSwitch.setState(AppContext.userSP.readIsNight());
		fullSwitch = findViewById(R.id.ss_fullSwitch);
		fullSwitch.setState(AppContext.userSP.readIsFull());
		noImgSwitch = findViewById(R.id.ss_noImagesSwitch);
		noImgSwitch.setState(AppContext.userSP.readIsNoimg());
		outAdSwitch = findViewById(R.id.ss_outAdSwitch);
		outAdSwitch.setState(AppContext.userSP.readIsNoAd());
		moveSwitch = findViewById(R.id.ss_moveSwitch);
		moveSwitch.setState(AppContext.userSP.readIsMove());
		mDefaultSearch = findViewById(R.id.tv_default_search_engine);
	}
	//执行初始化
	private void initInfo() {
		nightSwitch.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				// The flag is saved before setWindowColor runs because that method reads
				// readIsNight to pick the status bar color.
				AppContext.userSP.saveIsNight(true);
				SkinManager.getInstance().changeSkin("night");
				setWindowColor();
			}

			@Override
			public void close() {
				AppContext.userSP.saveIsNight(false);
				SkinManager.getInstance().removeAnySkin();
				setWindowColor();
			}
		});
		fullSwitch.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				AppContext.userSP.saveIsFull(true);
			}
			@Override
			public void close() {
				AppContext.userSP.saveIsFull(false);
			}
		});
		noImgSwitch.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				AppContext.userSP.saveIsNoimg(true);
			}
			@Override
			public void close() {
				AppContext.userSP.saveIsNoimg(false);
			}
		});
		outAdSwitch.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				AppContext.userSP.saveIsNoAd(true);
			}
			@Override
			public void close() {
				AppContext.userSP.saveIsNoAd(false);
			}
		});
		moveSwitch.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				AppContext.userSP.saveIsMove(true);
			}
			@Override
			public void close() {
				AppContext.userSP.saveIsMove(false);
			}
		});
		findViewById(R.id.default_search_engine).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context,DefaultSearchEngineActivity.class));
			}
		});
		findViewById(R.id.lll_clear_cache).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the contents of the cache directory are removed, not the directory itself;
				// the toast shows whatever the individual deletes return.
				deleteFiles(new File(CachePath.getCachePath()));
				ToastUtils.show(context,"已经清除");
			}
		});
		//关于我们
		findViewById(R.id.us_about).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context,UsedShowWebViewActivity.class)
				.putExtra("URL","http://www.baidu.com/"));
			}
		});
		//VPN加速
		findViewById(R.id.vpn_speed_up).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context,VPNSpeedActivity.class));
			}
		});
	}

	// 清空缓存目录里的文件
	private void deleteFiles(File dir) {
		// Each subdirectory is emptied by the recursive call before f.delete() runs, because
		// File.delete removes a directory only when it is empty. For example, with cache/a/b.png,
		// b.png is deleted first, then a.
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) deleteFiles(f);
			f.delete();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from DefaultSearchEngineActivity resumes this screen, so the label picks up
		// the newly chosen engine here.
		mDefaultSearch.setText(AppContext.userSP.readSEUrlName());
	}

	@Override
	public void setWindowColor() {
		super.setWindowColor();
		// Window.setStatusBarColor exists from API 21 (Lollipop), so older devices keep their
		// default bar color.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			Window window = getWindow();
			if(AppContext.userSP.readIsNight()){
				window.setStatusBarColor(getResources().getColor(R.color.colorNoUser));
			}else{
				window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
			}
		}
	}

	
}
