/*
 * Shows two lists in one ListView, and a tab indicator picks which one. The favourites list is
 * fetched from the server, stored in the local greenDAO collect table, and then read back from
 * that table. The history list is read only from the local record table. Checking a tab swaps both
 * the adapter and the item click listener, so a tap opens in MainWebActivity the URL of whichever
 * list was loaded last. Vertical drags on the list slide the search bar out of view or back in,
 * and shift the list by the title height to match.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zaldevex.greendao.gen.BrowseCollectEntityDao;
import com.zaldevex.greendao.gen.BrowseRecordEntityDao;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.orhanobut.logger.Logger;
import com.norrazo.xiaoyoubrowser.Entity.BrowseCollectEntity;
import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;
import com.norrazo.xiaoyoubrowser.MainWebActivity;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.adapter.CollectListAdapter;
import com.norrazo.xiaoyoubrowser.adapter.RecordHistoryAdapter;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.norrazo.xiaoyoubrowser.utils.Base64Util;
import com.norrazo.xiaoyoubrowser.utils.FastJsonUtils;
import com.norrazo.xiaoyoubrowser.utils.ToastUtils;
import com.zhl.tabindicatorview.bean.TabItem;
import com.zhl.tabindicatorview.view.TabIndicatorView;
import com.zhl.tabindicatorview.view.TabItemView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CollectActivity extends BaseActivity {

    private Context context = this;
    private TabIndicatorView mTabIndicatorView;    // 收藏 历史记录切换
    /**
     * Minimum drag distance in pixels, from the system configuration, before a move counts as a
     * request to hide or show the bar.
     */
    private int mTouchSlop;

    private ListView mListView;  //列表
    /**
     * Y of the touch-down; it is not updated on moves, so each move is compared against where the
     * finger first went down.
     */
    private float mFirstY;
    private float mCurrentY;
    /**
     * The bar and list animators are kept so the next call can cancel them before starting
     * opposite ones.
     */
    private Animator mAnimatorTitle;
    private Animator mAnimatorContent;
    /**
     * Set to true after the favourites tab is checked and to false after the history tab is
     * checked.
     */
    private boolean stat_collect;
    /**
     * Backs the history adapter and its click handler; getRecordDatas replaces it with each query.
     */
    private List<BrowseRecordEntity> browseRecordEntityList = new ArrayList<>();
    /**
     * Backs the favourites adapter; it is replaced first by the parsed server list and then by the
     * database query in setCollectAdapter.
     */
    private List<BrowseCollectEntity> browseCollectEntities = new ArrayList<>();
    private RecordHistoryAdapter recordHistoryAdapter;      //历史记录adapter
    private BrowseRecordEntityDao browseRecordEntityDao;    //历史数据库
    private EditText mEditText;
    private LinearLayout search_input;
    private CollectListAdapter collectListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Read before any touch listener is attached, so the slop is known on the first drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        initWindowColor();
        initView();
        initInfo();
        initEvent();
        // Starts with the bar shown and the list pushed below it; search_input and mListView must
        // already be found by initView.
        showHideTitleBar(true);
    }

    private void initWindowColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Night mode picks a different status bar colour; below Lollipop the bar is left
            // unchanged.
            if (AppContext.userSP.readIsNight()) {
                window.setStatusBarColor(getResources().getColor(R.color.colorNoUser));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorBottom));
            }
        }

    }

    private void initView() {
        browseRecordEntityDao = AppContext.getInstance().getDaoSession().getBrowseRecordEntityDao();

        mListView = findViewById(R.id.lv_collect);
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example with a slop of 24 px: down at 500 then a move to 530 gives 30 > 24 and
                // shows the bar; a move to 470 hides it; any move between 476 and 524 does
                // nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurrentY = event.getY();
                        if (mCurrentY - mFirstY > mTouchSlop) {
                            showHideTitleBar(true);
                        } else if (mFirstY - mCurrentY > mTouchSlop) {
                            showHideTitleBar(false);
                        }
                        break;
                }
                // Returning false leaves the events to the ListView, so it still scrolls and
                // handles clicks; this listener only watches them.
                return false;
            }
        });


        search_input = findViewById(R.id.search_input);
        mEditText = findViewById(R.id.et_collect_history);
        mTabIndicatorView = findViewById(R.id.tab_indicator);
        mTabIndicatorView.setTabTextSize(40);
        ArrayList<TabItem> itemList = new ArrayList<>();
        // Builds two tabs, with position 0 for favourites and 1 for history; these are the
        // positions the check listener tests.
        for (int i = 0; i < 2; i++) {
            TabItem item = new TabItem();
            if (i == 0) {
                item.title = "收藏";
            } else {
                item.title = "历史";
            }
            item.position = i;
            itemList.add(item);
        }


        //设置tab
        mTabIndicatorView.initTabs(itemList, new TabIndicatorView.OnTabItemCheckListener() {
            @Override
            public void onTabItemCheck(TabItemView itemTabView, int position) {
                // Favourites shows the clear-favourites text and hides the history bottom bar;
                // history does the reverse, with INVISIBLE keeping the clear text's space in the
                // layout.
                if (position == 0) {
                    stat_collect = true;
                    showHideTitleBar(true);
                    browseRecordEntityList.clear();
                    mEditText.setHint("搜索”我的收藏“");
                    findViewById(R.id.textClearCollect).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_bottom_history).setVisibility(View.GONE);
                    setCollectList();
                } else {
                    showHideTitleBar(true);
                    stat_collect = false;
                    mEditText.setHint("搜索”我的历史“");
                    findViewById(R.id.textClearCollect).setVisibility(View.INVISIBLE);
                    findViewById(R.id.rl_bottom_history).setVisibility(View.VISIBLE);
                    setHistoryList();
                }
            }
        });
        // The starting tab comes from the int extra "collectStat", so callers choose which list
        // opens; getExtras must not be null, so the starting intent must carry extras.
        mTabIndicatorView.setDefaultCheckedPos(getIntent().getExtras().getInt("collectStat"));
    }

    private void setCollectList() {
        Logger.i("http://api.example/action/ac_nav/collected");
        //收藏列表
        OkGo.post("http://api.example/action/ac_nav/collected")
                .params("u_id", AppContext.userSP.readUid())
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The loader is shown before the request; onAfter hides it on success and
                        // on failure alike.
                        showLoading();
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.i("carl", "onSuccess: "+Base64Util.decryptBASE64(s));

                        // The response body is Base64-decoded, and its "obj" field is parsed as a
                        // list of BrowseCollectEntity.
                        browseCollectEntities =FastJsonUtils.getObjectsList(FastJsonUtils.getStr(Base64Util.decryptBASE64(s),"obj"),BrowseCollectEntity.class);

                        //每次请求都先清空收藏表
                        AppContext.getInstance().getDaoSession().getBrowseCollectEntityDao().deleteAll();

                        Log.i("carl", "onSuccess: "+browseCollectEntities.size());

                        // Inserting in one transaction after deleteAll leaves the table holding
                        // only the latest server list.
                        AppContext.getInstance().getDaoSession().getBrowseCollectEntityDao().insertInTx(browseCollectEntities);

                        // Re-reads from the database, so rows show in descending S_id order rather
                        // than server order.
                        setCollectAdapter();
                    }
                });
        // Shows what the table already holds while the request runs; on a first visit this can be
        // empty until onSuccess refreshes it.
        setCollectAdapter();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes browseCollectEntities, which setCollectAdapter assigns as the same
                // list the adapter shows, so the tapped row and the opened URL match.
                startActivity(new Intent(context,MainWebActivity.class)
                        .putExtra("URL",browseCollectEntities.get(i).getUrl()));
            }
        });
    }

    /**
     * Builds a new adapter from a fresh query each time instead of updating the old one; it also
     * runs after the clear button empties the table.
     */
    private void setCollectAdapter(){
        //从数据库获取收藏列表
        browseCollectEntities = AppContext.getInstance().getDaoSession().getBrowseCollectEntityDao()
                .queryBuilder().orderDesc(BrowseCollectEntityDao.Properties.S_id).list();

        collectListAdapter = new CollectListAdapter(browseCollectEntities,context);
        mListView.setAdapter(collectListAdapter);
        collectListAdapter.notifyDataSetChanged();
    }

    /**
     * History comes only from the local record table, newest first by Id, through getRecordDatas;
     * no network call is made.
     */
    private void setHistoryList() {
        recordHistoryAdapter = new RecordHistoryAdapter(getRecordDatas(), context);
        mListView.setAdapter(recordHistoryAdapter);
        recordHistoryAdapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // browseRecordEntityList is the same list getRecordDatas handed to the adapter, so
                // i matches the displayed row.
                startActivity(new Intent(context,MainWebActivity.class)
                        .putExtra("URL",browseRecordEntityList.get(i).getUrl()));
            }
        });
    }


    private void initInfo() {

        findViewById(R.id.iv_collect_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.textClearCollect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the local favourites table; the next time the favourites tab is
                // checked, setCollectList fetches and stores the server list again.
                AppContext.getInstance().getDaoSession().getBrowseCollectEntityDao().deleteAll();
                ToastUtils.show(context, "已经清空数据");
                setCollectAdapter();
            }
        });
        findViewById(R.id.textClearRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空历史记录
                if (browseRecordEntityDao.loadAll().size() == 0){
                    ToastUtils.show(context,"亲！去浏览页面吧");
                }else {
                    browseRecordEntityDao.deleteAll();
                    ToastUtils.show(context, "已经清空数据");
                    setHistoryList();
                }
            }
        });
        findViewById(R.id.textScreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    private void initEvent() {

    }

    private List<BrowseRecordEntity> getRecordDatas() {

        // Assigns the field as well as returning it, so the click handler indexes the list the
        // adapter displays.
        browseRecordEntityList = browseRecordEntityDao.queryBuilder().orderDesc(BrowseRecordEntityDao.Properties.Id).list();
        return browseRecordEntityList;
    }

    /**
     * Cancels running animators first so two of them do not drive translationY at once; the new
     * ones start from the current translation, so reversing mid-slide continues from where the
     * views are.
     */
    private void showHideTitleBar(boolean isShow) {
        if (mAnimatorTitle != null && mAnimatorTitle.isRunning()) {
            mAnimatorTitle.cancel();
        }
        if (mAnimatorContent != null && mAnimatorContent.isRunning()) {
            mAnimatorContent.cancel();
        }

        if (isShow) {
            // Showing brings the bar to 0 and moves the list down by title_height so it sits under
            // the bar.
            mAnimatorTitle = ObjectAnimator.ofFloat(search_input, "translationY",
                    search_input.getTranslationY(), 0);
            mAnimatorContent = ObjectAnimator.ofFloat(mListView, "translationY",
                    mListView.getTranslationY(), getResources().getDimension(R.dimen.title_height));
        } else {
            // Hiding moves the bar up by its own height, for example to -120 for a 120 px bar, and
            // returns the list to 0 to fill the space; before layout getHeight is 0, so the bar
            // would not move.
            mAnimatorTitle = ObjectAnimator.ofFloat(search_input, "translationY",
                    search_input.getTranslationY(), -search_input.getHeight());
            mAnimatorContent = ObjectAnimator.ofFloat(mListView, "translationY",
                    mListView.getTranslationY(), 0);
        }
        mAnimatorTitle.start();
        mAnimatorContent.start();
    }
}
