/*
 * Shows one web page in a scrolling WebView, framed by a title bar, a bottom bar and a popup menu
 * of browser options. onCreate finds the views, configures and loads the WebView from the intent's
 * "URL" extra, then wires the listeners. Several option flags are stored in AppContext.userSP:
 * night, full screen, no images, traceless and VPN. The popup toggles most of them and onResume
 * redraws their icons, while page callbacks apply the flags on each load. The chrome and web
 * clients copy each page's title and favicon into fields. History records, the collect request,
 * sharing and the stack snapshots taken before opening OverviewActivity all read those fields.
 */
package com.norrazo.xiaoyoubrowser;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevex.greendao.gen.BrowseRecordEntityDao;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;
import com.norrazo.xiaoyoubrowser.Entity.StackEntity;
import com.norrazo.xiaoyoubrowser.activity.CollectActivity;
import com.norrazo.xiaoyoubrowser.activity.DownloadActivity;
import com.norrazo.xiaoyoubrowser.activity.LoginActivity;
import com.norrazo.xiaoyoubrowser.activity.SearchActivity;
import com.norrazo.xiaoyoubrowser.activity.SetupActivity;
import com.norrazo.xiaoyoubrowser.activity.UserCenterActivity;
import com.norrazo.xiaoyoubrowser.base.BaseShareActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.norrazo.xiaoyoubrowser.transition.ChangeColor;
import com.norrazo.xiaoyoubrowser.transition.ChangePosition;
import com.norrazo.xiaoyoubrowser.transition.CommentEnterTransition;
import com.norrazo.xiaoyoubrowser.transition.ShareElemEnterRevealTransition;
import com.norrazo.xiaoyoubrowser.transition.ShareElemReturnChangePosition;
import com.norrazo.xiaoyoubrowser.transition.ShareElemReturnRevealTransition;
import com.norrazo.xiaoyoubrowser.utils.Base64Util;
import com.norrazo.xiaoyoubrowser.utils.CachePath;
import com.norrazo.xiaoyoubrowser.utils.CheckNet;
import com.norrazo.xiaoyoubrowser.utils.FastJsonUtils;
import com.norrazo.xiaoyoubrowser.utils.SystemUtil;
import com.norrazo.xiaoyoubrowser.utils.ToastUtils;
import com.norrazo.xiaoyoubrowser.widget.BasePopupWindow;
import com.norrazo.xiaoyoubrowser.widget.ScrollWebView;
import com.norrazo.xiaoyoubrowser.widget.SlideSwitch;
import com.norrazo.xiaoyoubrowser.widget.WebViewProgressBar;
import com.zhy.changeskin.SkinManager;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Bottom-bar buttons are routed through onClick, and the popup entries through the public methods
 * that take a View. The class inherits customShare, showLoading and dismissLoading from
 * BaseShareActivity.
 */
public class MainWebActivity extends BaseShareActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int REQUEST_QR_CODE = 1;//扫码

    /**
     * Holds the most recent stack snapshot; each capture replaces it with a fresh entity.
     */
    private StackEntity entity;
    /**
     * Base64 text of the raw night stylesheet, or null until first needed. It is filled once per
     * activity instance and reused for every later page.
     */
    private String nightCode;

    /**
     * Kept as a field so the anonymous listeners and the inner client can reach the activity as a
     * Context.
     */
    private Context context = this;
    private TextView stackNum, web_text_search;
    private BrowseRecordEntityDao browseRecordEntityDao;
    private ImageView web_icon, web_refresh;

    private InputStream in;
    private String js = "var brightness;\n" +
            "    var styleElem = null;\n" +
            "    doc = document;\n" +
            "    ie = doc.all;\n" +
            "    var fontColor = 100;\n" +
            "    var sel = 'body,body *';\n" +
            "    //夜间模式主方法\n" +
            "    function night() {\n" +
            "        styleElem = createCSS(sel, setStyle(fontColor), styleElem);\n" +
            "    };\n" +
            "    //设置CSS样式方法\n" +
            "    function setStyle(fontColor) {\n" +
            "        var colorArr = [fontColor, fontColor, fontColor];\n" +
            "\t\tcover(brightness = 0.5);\n" +
            "        return 'background-color:#333 !important;color:RGB(' + colorArr.join('%,') + '%) !important;'\n" +
            "    };\n" +
            "    //创建Css样式方法\n" +
            "    function createCSS(sel, decl, styleElem) {\n" +
            "        var doc = document,\n" +
            "        h = doc.getElementsByTagName('head')[0],\n" +
            "        styleElem = styleElem;\n" +
            "        if (!styleElem) {\n" +
            "            s = doc.createElement('style');\n" +
            "            s.setAttribute('type', 'text/css');\n" +
            "            s.setAttribute('id', 'xynightstyle');\n" +
            "            styleElem = ie ? doc.styleSheets[doc.styleSheets.length - 1] : h.appendChild(s)\n" +
            "        };\n" +
            "        if (ie) {\n" +
            "            styleElem.addRule(sel, decl)\n" +
            "        } else {\n" +
            "            styleElem.innerHTML = '';\n" +
            "            styleElem.appendChild(doc.createTextNode(sel + ' {' + decl + '}'))\n" +
            "        };\n" +
            "        return styleElem\n" +
            "    };\n" +
            "    //遮罩方法\n" +
            "\tfunction cover(brightness) {\n" +
            "        var cover = document.getElementById(\"xynightcover\");\n" +
            "        if(cover==null){\n" +
            "        var div = document.createElement('div');\n" +
            "        div.id = 'xynightcover';\n" +
            "        div.setAttribute('style', 'position:fixed;top:0;left:0;outline:5000px solid;z-index:99999;');\n" +
            "        document.body.appendChild(div);\n" +
            "        div.style.outlineColor = 'rgba(0,0,0,' + brightness + ')';\n" +
            "        }\n" +
            "\t}\n" +
            "    //关闭夜间模式方法\n" +
            "    function day(){\n" +
            "        var coverdiv = document.getElementById(\"xynightcover\");\n" +
            "        if (coverdiv != null){\n" +
            "            coverdiv.parentNode.removeChild(coverdiv);\n" +
            "        }\n" +
            "        var nightstyle = document.getElementById(\"xynightstyle\");\n" +
            "        if (nightstyle != null){\n" +
            "            nightstyle.innerHTML = \"\";\n" +
            "        }\n" +
            "    }\n" +
            "window.onload=function(){\n" +
            "    night();\n" +
            "}";
    private String wholeJS;

    /**
     * Default title until onReceivedTitle replaces it. History records, the collect request, stack
     * snapshots and the search bar text after a load all read this field.
     */
    private String webTitle = "小优";
    private CheckNet checkNet;
    /**
     * Replaced with a new entity for every history record, so rows already inserted are never
     * changed through this field.
     */
    private BrowseRecordEntity browseRecordEntity = new BrowseRecordEntity();
    private int mDayNightMode = 0;
    private ProgressBar bar;
    /**
     * String form of the last received favicon, produced by SystemUtil.convertBitmapToString. It
     * stays null until a page reports an icon and is not cleared when a new page starts.
     */
    private String webIcon;

    //夜间模式
    private ImageView pop_img_night, pop_img_full, pop_img_no_img, pop_img_no_traceless;

    private String searchAdress;
    private BasePopupWindow popupWindow;
    private View popView;
    /**
     * True until the stack button is first pressed. After that, a snapshot is taken only when
     * OverviewActivity returns result code 110.
     */
    private boolean judgeStat = true;

    private float mFirstY;
    private float mCurrentY;
    private int mTouchSlop;

    //控制动画的类
    private Animator mAnimatorTitle;
    /**
     * Each running animator is kept so showHideTitleBar can cancel it before starting a new one
     * toward a different end position.
     */
    private Animator mAnimatorContent;
    private Animator mAnimatorBottom;
    private Animator mAnimatorBottomContent;
    private BasePopupWindow updataPopupWindow;
    private View updataView;
    private ScrollWebView mWebView;
    private Handler mHandler = new Handler();
    private WebViewProgressBar progressBar;

    private ImageView mMainMenu;
    private LinearLayout mMainBack;
    private LinearLayout mMainGo;
    private FrameLayout mMainStack;
    private LinearLayout mMainHome;
    private LinearLayout window_head_layout, main_bottom;
    private SlideSwitch vpnSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. initView must run first because initInfo, initEvent,
        // showHideTitleBar and setTransition all use views it looks up. The status bar colour call
        // exists only from API 21, hence the version check.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_web);
        //注册最小的拖动范围
        mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (AppContext.userSP.readIsNight()) {
                window.setStatusBarColor(getResources().getColor(R.color.colorNoUser));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorBottom));
            }
        }
        initView();
        initInfo();
        initEvent();
        // The first call happens before layout, when view heights are still 0. Showing the bars is
        // the right choice here because that branch uses only 0 and the title_height dimension,
        // not measured heights.
        showHideTitleBar(true);
        setTransition();
    }

    private void setTransition() {
        // Installs the window's enter transition plus the shared-element enter and return sets
        // built below. All of them target the WebView.
        getWindow().setEnterTransition(new CommentEnterTransition(this, mWebView, mWebView));
        getWindow().setSharedElementEnterTransition(buildShareElemEnterSet());
        getWindow().setSharedElementReturnTransition(buildShareElemReturnSet());
    }

    private void initWebJSFile() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the popup option icons from the stored flags each time the activity returns to
        // the foreground, so they match any change made while it was hidden.
        initNight();
        initFull();
        initNoImg();
        initTraceless();
        // Resumes the WebView, paired with the mWebView.onPause call in onPause.
        mWebView.onResume();
        // With no stored stack entries the badge shows 1 rather than 0. Otherwise it shows the
        // stored count; for example, 3 saved snapshots show "3".
        if (AppContext.getInstance().getDaoSession().getStackEntityDao().count() == 0) {
            stackNum.setText("1");
        } else {
            stackNum.setText("" + AppContext.getInstance().getDaoSession().getStackEntityDao().count());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    /**
     * Wires the top-bar controls: the menu opens the popup, refresh reloads, and tapping the title
     * area opens search.
     */
    private void initInfo() {
        mMainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopup();
            }
        });
        findViewById(R.id.web_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        findViewById(R.id.web_text_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the page's current URL to SearchActivity under the "url" key.
                startActivity(new Intent(context, SearchActivity.class).putExtra("url", mWebView.getUrl()));
            }
        });

    }

    /**
     * Shows the popup built in initPopupWindow at the bottom of the window that holds the menu
     * button, with no offset.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void openPopup() {
        //底部弹出
        popupWindow.showAtLocation(mMainMenu, Gravity.BOTTOM, 0, 0);
    }

    private void initEvent() {
        mMainBack.setOnClickListener(this);
        mMainGo.setOnClickListener(this);
        mMainStack.setOnClickListener(this);
        mMainHome.setOnClickListener(this);
    }

    /**
     * Looks up views, applies the skin, builds the popup, then configures and loads the WebView
     * and installs its listeners and clients.
     */
    private void initView() {
        browseRecordEntityDao = AppContext.getInstance().getDaoSession().getBrowseRecordEntityDao();
        stackNum = findViewById(R.id.main_stack_num);
        web_icon = findViewById(R.id.web_icon);
        web_refresh = findViewById(R.id.web_refresh);
        web_text_search = findViewById(R.id.web_text_search);
        window_head_layout = findViewById(R.id.web_title);
        main_bottom = findViewById(R.id.main_bottom);
        checkNet = new CheckNet(this);

        // getExtras() is dereferenced directly, so this activity expects to be started with
        // extras. The "URL" extra is read again for loading below.
        searchAdress = getIntent().getExtras().getString("URL");
        bar = findViewById(R.id.webProgress);
        bar.setMax(100);
        // The night flag decides the skin: "night" is applied, otherwise any skin is removed.
        if (AppContext.userSP.readIsNight()) {
            SkinManager.getInstance().changeSkin("night");
        } else {
            SkinManager.getInstance().removeAnySkin();
        }
        mMainMenu = findViewById(R.id.main_menu);
        mMainBack = findViewById(R.id.main_back);
        mMainGo = findViewById(R.id.main_go);
        mMainStack = findViewById(R.id.main_stack);
        mMainHome = findViewById(R.id.main_home);
        initPopupWindow();
        mWebView = findViewById(R.id.super_web);
        // JavaScript must be on for the night stylesheet, which onPageFinished injects through a
        // javascript: URL.
        mWebView.getSettings().setJavaScriptEnabled(true);
        String ua = mWebView.getSettings().getUserAgentString();
        // Appends a marker to the default user agent, so pages receive the normal string followed
        // by "; XYBrowser".
        mWebView.getSettings().setUserAgentString(ua + "; " + "XYBrowser");
        //设置缓存
        mWebView.getSettings().setAppCacheEnabled(true);
        String cacheDirPath = CachePath.getCachePath();
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        // The application cache limit is 1024 × 1024 × 8 = 8,388,608 bytes, i.e. 8 MB.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        //监听滚动条
        mWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //如果开启全屏
                if (AppContext.userSP.readIsFull()) {
                    if (t > oldt) {
                        //向下滑动
                        showHideTitleBar(false);
                    } else {
                        //向上滑动
                        showHideTitleBar(true);
                    }
                }
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                //到达页面顶部
                showHideTitleBar(true);
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                //到达页面底部
                showHideTitleBar(true);
            }
        });
        // The cache mode is chosen once, at creation. Online uses normal caching; offline serves
        // cached copies even when stale and uses the network only when nothing is cached.
        if (checkNet.isNetWorkConnected()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // An empty "URL" extra falls back to a fixed default page; any other value is loaded as
        // given.
        mWebView.loadUrl(!getIntent().getStringExtra("URL").isEmpty() ? getIntent().getStringExtra("URL") : "https://www.baidu.com");
        // The empty home URL makes the ad check in shouldInterceptRequest apply to every request.
        mWebView.setWebViewClient(new MyWebClient(context, ""));
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                // Stores the icon as a string so it can be saved in history and stack rows and
                // sent with collect and share requests.
                webIcon = SystemUtil.convertBitmapToString(icon);
                Log.i("alex", "browseRecordEntity.setIcon: " + SystemUtil.convertBitmapToString(icon));
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webTitle = title;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                bar.setProgress(newProgress);
                // The progress bar disappears once loading passes 95. For example, 96 hides it and
                // 95 keeps it visible.
                if (newProgress > 95) {
                    bar.setVisibility(View.GONE);
                } else {
                    bar.setVisibility(View.VISIBLE);
                }

            }
        });
        // Back first walks the WebView's history and closes the activity only when there is
        // nothing to go back to. Only ACTION_DOWN is handled, so the matching ACTION_UP returns
        // false.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the menu popup once. Outside touches and focus let a tap outside dismiss it and let
     * it take key events. The icon views looked up here are filled later by the init methods
     * called in onResume.
     */
    private void initPopupWindow() {
        popView = LayoutInflater.from(context).inflate(R.layout.include_main_window, null);
        popupWindow = new BasePopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popupAnimation);
        vpnSwitch = popView.findViewById(R.id.mai_vpn_switch);
        // The VPN switch only shows the stored state; nothing in this class writes it back.
        vpnSwitch.setState(AppContext.userSP.readIsVpn());
        //夜间模式
        pop_img_night = popView.findViewById(R.id.pop_img_night);
        pop_img_full = popView.findViewById(R.id.pop_img_full);
        pop_img_no_img = popView.findViewById(R.id.pop_img_no_img);
        pop_img_no_traceless = popView.findViewById(R.id.pop_img_no_traceless);
    }

    @Override
    public void onClick(View view) {
        // Back goes back in page history, or closes the activity with the stack_out exit animation
        // when there is none. Forward moves only when history allows it. Home just finishes.
        switch (view.getId()) {
            case R.id.main_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.stack_out);
                }
                break;
            case R.id.main_go:
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                break;
            case R.id.main_stack:
                // The first press posts a snapshot of the current page before opening the
                // overview. Because the capture is posted, it runs after this handler returns.
                if (judgeStat) {
                    initScreenCapture();
                    judgeStat = false;
                }
                // Uses request code 110; onActivityResult switches on the result code, not the
                // request code.
                startActivityForResult(new Intent(context, OverviewActivity.class), 110);
                break;
            case R.id.main_home:
                finish();
                break;

        }
    }

    public void main_user_center(View v) {
        popupWindow.dismiss();
        // Sends the user to the user centre when the stored login flag is set, otherwise to login.
        if (AppContext.userSP.readIsLogin()) {
            startActivity(new Intent(context, UserCenterActivity.class));
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Flips the night flag, then recreate reruns onCreate so the status bar colour and skin pick
     * up the new value. The recreated activity loads the intent's URL again, not the page that was
     * being viewed.
     */
    public void llNightonClick(View v) {
        setNight();
        popupWindow.dismiss();
        recreate();
    }

    /**
     * Only flips the stored flag. The scroll listener reads it on every event, so the change
     * applies at the next scroll without moving the bars now.
     */
    public void llFull(View v) {
        setFull();
        popupWindow.dismiss();
    }

    /**
     * The flipped flag is applied to image loading in onPageFinished, so it takes effect once the
     * next page finishes loading.
     */
    public void llImg(View v) {
        setNoImg();
        popupWindow.dismiss();
    }

    /**
     * The flag is checked in noTraceless after each page finishes, so history recording stops or
     * resumes from the next finished page.
     */
    public void llTraceless(View v) {
        setTraceless();
        popupWindow.dismiss();
    }

    public void llShare(View v) {
        popupWindow.dismiss();
        shareLink();
    }

    /**
     * Shows a title-less dialog with six share targets. Each target calls the inherited
     * customShare with the current URL, page title and stored icon. The QQ target passes an empty
     * title instead. The dialog stays open after sharing; it closes through share_back or, being
     * cancelable, through the back key.
     */
    private void shareLink() {
        final Dialog dlg = new Dialog(context);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.show();
        // The content view is set after show(), on the dialog's own window, so the target views
        // are looked up from that window.
        Window window = dlg.getWindow();
        window.setContentView(R.layout.share_layout);
        dlg.setCancelable(true);
        TextView share_back = window.findViewById(R.id.share_back);

        LinearLayout wx_friend = window.findViewById(R.id.wx_friend);
        LinearLayout wx_circle = window.findViewById(R.id.wx_circle);
        LinearLayout sina = window.findViewById(R.id.sina);
        LinearLayout qq_frd = window.findViewById(R.id.qq_frd);
        LinearLayout qq_zone = window.findViewById(R.id.qq_zone);
        LinearLayout renren = window.findViewById(R.id.renren);

        renren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customShare(mWebView.getUrl(), mWebView.getTitle(), webIcon, SHARE_MEDIA.RENREN);
            }
        });
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customShare(mWebView.getUrl(), mWebView.getTitle(), webIcon, SHARE_MEDIA.SINA);
            }
        });
        qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customShare(mWebView.getUrl(), mWebView.getTitle(), webIcon, SHARE_MEDIA.QZONE);
            }
        });
        qq_frd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customShare(mWebView.getUrl(), "", webIcon, SHARE_MEDIA.QQ);
            }
        });
        wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customShare(mWebView.getUrl(), mWebView.getTitle(), webIcon, SHARE_MEDIA.WEIXIN);
            }
        });
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customShare(mWebView.getUrl(), mWebView.getTitle(), webIcon, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });


    }

    public void llCollect(View v) {
        popupWindow.dismiss();
        setCollected();
    }

    /**
     * Posts the user id, page title, icon string and current URL, each Base64-encoded, to the
     * collect endpoint. The reply body is Base64-decoded and its "message" field is shown as a
     * toast. The loading indicator is shown in onBefore and removed in onAfter, which the callback
     * runs after both success and failure.
     */
    private void setCollected() {
        Logger.i("http://nav-service.example/action/ac_nav/collect");
        PostRequest postRequest = OkGo.post("http://nav-service.example/action/ac_nav/collect")
                .params("u_id", Base64Util.encryptBASE64(AppContext.userSP.readUid()))
                .params("biaoti", Base64Util.encryptBASE64(webTitle))
                .params("pic", Base64Util.encryptBASE64(webIcon))
                .params("url", Base64Util.encryptBASE64(mWebView.getUrl()));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("alex", "onSuccess: " + Base64Util.decryptBASE64(s));
                ToastUtils.show(context, FastJsonUtils.getStr(Base64Util.decryptBASE64(s), "message"));
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                showLoading();
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                dismissLoading();
            }
        });
    }

    public void llRefresh(View v) {
        popupWindow.dismiss();
        mWebView.reload();
    }

    public void llHistory(View v) {//历史记录
        popupWindow.dismiss();
        // CollectActivity chooses its list from the collectStat extra, as the inline comments
        // show: 1 here and 0 in llFavorite.
        startActivity(new Intent(context, CollectActivity.class).putExtra("collectStat", 1));
    }

    public void llFavorite(View v) {//收藏夹
        popupWindow.dismiss();
        startActivity(new Intent(context, CollectActivity.class).putExtra("collectStat", 0));
    }

    public void llDownload(View v) {
        popupWindow.dismiss();
        startActivity(new Intent(context, DownloadActivity.class));
    }

    public void llSetup(View v) {
        startActivity(new Intent(context, SetupActivity.class));
        popupWindow.dismiss();
    }

    public void llUserCenter(View v) {
        popupWindow.dismiss();
        startActivity(new Intent(context, UserCenterActivity.class));
    }

    public void main_menu_finsh(View v) {
        popupWindow.dismiss();
    }

    /**
     * Each init method maps one stored flag to its selected or unselected popup icon. Each set
     * method below flips that stored flag and then calls the matching init method, so the icon
     * always reflects the saved value.
     */
    private void initNight() {
        if (AppContext.userSP.readIsNight()) {
            pop_img_night.setImageResource(R.mipmap.toolbar_night_sel);
        } else {
            pop_img_night.setImageResource(R.mipmap.toolbar_night_no);
        }
    }

    /**
     * The flag is written before the icon is redrawn, so initNight reads the new value.
     */
    private void setNight() {
        AppContext.userSP.saveIsNight(!AppContext.userSP.readIsNight());
        initNight();
    }

    private void initFull() {
        if (AppContext.userSP.readIsFull()) {
            pop_img_full.setImageResource(R.mipmap.toolbar_full_sel);
        } else {
            pop_img_full.setImageResource(R.mipmap.toolbar_full_no);
        }
    }

    private void setFull() {
        AppContext.userSP.saveIsFull(!AppContext.userSP.readIsFull());
        initFull();
    }

    private void initNoImg() {
        if (AppContext.userSP.readIsNoimg()) {
            pop_img_no_img.setImageResource(R.mipmap.no_img_sel);
        } else {
            pop_img_no_img.setImageResource(R.mipmap.no_img_no);
        }
    }

    private void setNoImg() {
        AppContext.userSP.saveIsNoimg(!AppContext.userSP.readIsNoimg());
        initNoImg();
    }

    private void initTraceless() {
        if (AppContext.userSP.readIsNoTraceless()) {
            pop_img_no_traceless.setImageResource(R.mipmap.no_trace_sel);
        } else {
            pop_img_no_traceless.setImageResource(R.mipmap.no_trace_no);
        }
    }

    private void setTraceless() {
        AppContext.userSP.saveIsNoTraceless(!AppContext.userSP.readIsNoTraceless());
        initTraceless();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown; it must not be used after this.
        mWebView.destroy();
    }

    /**
     * Handles page loading for the WebView. It blocks requests that SystemUtil.hasAd flags,
     * applies the night and no-image options when a page finishes, and updates the title bar text
     * and refresh icon during loading.
     */
    public class MyWebClient extends WebViewClient {

        private Context context;
        /**
         * A URL fragment whose requests are exempt from ad blocking. When it is empty, no request
         * is exempt.
         */
        private String homeurl;

        public MyWebClient(Context context, String url) {
            this.context = context;
            this.homeurl = url;
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
            // The URL is lowercased before matching, so homeurl only matches when written in lower
            // case. The lowercased URL is also what the default handling receives.
            final String s = url.toLowerCase();
            if (homeurl.isEmpty() || !s.contains(homeurl)) {
                boolean bAd = SystemUtil.hasAd(context, s);
                if (bAd) {
                    // An empty response with no MIME type, encoding or data stops the flagged
                    // resource from loading in place of the real content.
                    return new WebResourceResponse(null, null, null);
                }
            }
            return super.shouldInterceptRequest(view, s);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // The night stylesheet is injected after each finished page because every new page
            // starts without it.
            if (AppContext.userSP.readIsNight()) {
                NetNightPage();
            }
            // The no-image flag is re-read at every finished page. Toggling it therefore changes
            // the next page rather than the current one.
            mWebView.getSettings().setBlockNetworkImage(AppContext.userSP.readIsNoimg());//无图模式
            // Shows whatever title was last received, replacing the URL that onPageStarted put
            // there.
            web_text_search.setText(webTitle);
            web_refresh.setImageResource(R.mipmap.refresh);
            // The history write is posted to a Handler, so it runs after onPageFinished returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    noTraceless(url);
                }
            });

        }

        /**
         * 夜间模式
         */
        private void NetNightPage() {
            // Reads the raw night resource only the first time, sizing the buffer from
            // available(). NO_WRAP keeps the Base64 text on one line so it fits inside the
            // single-quoted JavaScript string.
            if (nightCode == null) {
                InputStream is = getResources().openRawResource(R.raw.night);
                try {
                    byte[] buffer = new byte[is.available()];
                    is.read(buffer);
                    is.close();
                    nightCode = Base64.encodeToString(buffer, Base64.NO_WRAP);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs a script in the current page that decodes the Base64 text with window.atob and
            // appends it as a style element to the page head.
            mWebView.loadUrl("JavaScript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + nightCode + "');" +
                    "parent.appendChild(style)" +
                    "})();");
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // While a page loads, the title bar shows its URL and the refresh button shows the
            // cancel icon; onPageFinished restores both.
            web_text_search.setText(url);
            web_refresh.setImageResource(R.mipmap.cancel);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Records a history row only when traceless mode is off. The row's id is taken from the stored
     * counter, which is then incremented. For example, a counter of 5 gives id 5 and stores 6.
     * Visiting the same URL twice therefore inserts two rows.
     */
    private void noTraceless(String url) {
        if (!AppContext.userSP.readIsNoTraceless()) {
            browseRecordEntity = new BrowseRecordEntity();
            browseRecordEntity.setUrl(url);
            browseRecordEntity.setIcon(webIcon);
            browseRecordEntity.setUrlName(webTitle);
            browseRecordEntity.setId(AppContext.userSP.readCollectNum());
            Log.i("alex", "alexID: " + AppContext.userSP.readCollectNum());
            AppContext.userSP.saveCollectNum(AppContext.userSP.readCollectNum() + 1);
            browseRecordEntityDao.insert(browseRecordEntity);
        }
    }

    /**
     * 初始化渲染层截屏
     */
    private void initScreenCapture() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                entity = new StackEntity();
                AppContext.userSP.saveStackNum(AppContext.userSP.readStackNum() + 1);
                entity.setId(AppContext.userSP.readStackNum());
                entity.setIsWeb(true);
                entity.setTitle(webTitle);
                entity.setIcon(webIcon);
                entity.setUrl(mWebView.getUrl());
                entity.setImage(SystemUtil.convertBitmapToString(SystemUtil.myShot(MainWebActivity.this)));
                AppContext.getInstance().getDaoSession().getStackEntityDao().insert(entity);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 triggers a new snapshot; any other result code is ignored whatever
        // the request code was.
        switch (resultCode) {
            case 110:
                initScreenCapture();
                break;
        }
    }

    /**
     * 标题栏和底部打开和关闭
     *
     * @param tag 判断是否显示标题栏和底部
     */
    private void showHideTitleBar(boolean tag) {
        //判断动画是否正在执行，如果是 先取消动画
        if (mAnimatorTitle != null && mAnimatorTitle.isRunning()) {
            mAnimatorTitle.cancel();
        }
        if (mAnimatorContent != null && mAnimatorContent.isRunning()) {
            mAnimatorContent.cancel();
        }
        if (mAnimatorBottom != null && mAnimatorBottom.isRunning()) {
            mAnimatorBottom.cancel();
        }
        if (mAnimatorBottomContent != null && mAnimatorBottomContent.isRunning()) {
            mAnimatorBottomContent.cancel();
        }
        if (tag) {
            //显示标题
            mAnimatorTitle = ObjectAnimator.ofFloat(window_head_layout, "translationY", window_head_layout.getTranslationY(), 0);
            mAnimatorContent = ObjectAnimator.ofFloat(mWebView, "translationY", mWebView.getTranslationY(), getResources().getDimension(R.dimen.title_height));

            //显示底部
            mAnimatorBottom = ObjectAnimator.ofFloat(main_bottom, "translationY", main_bottom.getTranslationY(), 0);
            mAnimatorBottomContent = ObjectAnimator.ofFloat(mWebView, "translationY", mWebView.getTranslationY(), getResources().getDimension(R.dimen.title_height));
        } else {
            //隐藏标题
            mAnimatorTitle = ObjectAnimator.ofFloat(window_head_layout, "translationY", window_head_layout.getTranslationY(), -window_head_layout.getHeight());
            mAnimatorContent = ObjectAnimator.ofFloat(mWebView, "translationY", mWebView.getTranslationY(), 0);

            //隐藏底部
            mAnimatorBottom = ObjectAnimator.ofFloat(main_bottom, "translationY", main_bottom.getTranslationY(), main_bottom.getHeight());
            mAnimatorBottomContent = ObjectAnimator.ofFloat(mWebView, "translationY", mWebView.getTranslationY(), 0);
        }
        mAnimatorTitle.start();
        mAnimatorContent.start();
        mAnimatorBottom.start();
        mAnimatorBottomContent.start();
    }

    /**
     * 进入界面时的共享元素动画
     */
    private TransitionSet buildShareElemEnterSet() {
        TransitionSet transitionSet = new TransitionSet();

        /**位置移动动画*/
        Transition changePos = new ChangePosition();
        changePos.setDuration(300);
        changePos.addTarget(R.id.super_web);
        transitionSet.addTransition(changePos);

        // 圆形扩散动画
        Transition revealTransition = new ShareElemEnterRevealTransition(mWebView);
        transitionSet.addTransition(revealTransition);
        revealTransition.addTarget(R.id.super_web);
        revealTransition.setInterpolator(new FastOutSlowInInterpolator());
        revealTransition.setDuration(300);

        // 颜色动画
        int start_color = getResources().getColor(R.color.colorPrimary);
        int end_color = getResources().getColor(R.color.colorAccent);

        ChangeColor changeColor = new ChangeColor(start_color, end_color);
        changeColor.addTarget(R.id.super_web);
        changeColor.setDuration(350);
        transitionSet.addTransition(changeColor);

        // Setting the set's duration after the children are added applies 900 ms to every child,
        // replacing the 300 and 350 ms values set above.
        transitionSet.setDuration(900);
        return transitionSet;
    }

    /**
     * Mirror of the enter set for returning. It uses the return position and reveal transitions,
     * and the colour runs from colorAccent back to colorPrimary.
     */
    private TransitionSet buildShareElemReturnSet() {
        TransitionSet transitionSet = new TransitionSet();

        Transition changePos = new ShareElemReturnChangePosition();
        changePos.addTarget(R.id.super_web);
        transitionSet.addTransition(changePos);

        // 颜色动画
        int start_color = getResources().getColor(R.color.colorAccent);
        int end_color = getResources().getColor(R.color.colorPrimary);

        ChangeColor changeColor = new ChangeColor(start_color, end_color);
        changeColor.addTarget(R.id.super_web);
        transitionSet.addTransition(changeColor);

        // 圆形扩散动画
        Transition revealTransition = new ShareElemReturnRevealTransition(mWebView);
        revealTransition.addTarget(R.id.super_web);
        transitionSet.addTransition(revealTransition);

        // As in the enter set, this 900 ms is applied to all three child transitions.
        transitionSet.setDuration(900);
        return transitionSet;
    }

}
