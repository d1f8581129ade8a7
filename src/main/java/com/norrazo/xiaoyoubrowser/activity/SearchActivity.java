/*
 * Search screen: the text field starts with the intent's "url" extra. Each edit either shows the
 * default shortcut grid, when the text is blank, or requests opensearch suggestions from Baidu's
 * suggestion service and lists them. Suggestions, grid shortcuts and greenDAO history rows each
 * open MainWebActivity with a "URL" extra. Typed text, suggestions and history terms are
 * URI-encoded and appended to the engine prefix from AppContext.userSP.readSE(), while grid items
 * use their own URL. Picking a suggestion or a grid item also stores a history row and closes this
 * screen, and the list fields mirror each adapter so click positions index straight into them.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevex.greendao.gen.SearchHistoryEntityDao;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.norrazo.xiaoyoubrowser.Entity.SearchGridEntity;
import com.norrazo.xiaoyoubrowser.Entity.SearchHistoryEntity;
import com.norrazo.xiaoyoubrowser.Entity.SearchKeyEntity;
import com.norrazo.xiaoyoubrowser.MainWebActivity;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.adapter.AdapterDefaultSearch;
import com.norrazo.xiaoyoubrowser.adapter.SearchAdapter;
import com.norrazo.xiaoyoubrowser.adapter.SearchHistoryAdapter;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.norrazo.xiaoyoubrowser.utils.ToastUtils;
import com.norrazo.xiaoyoubrowser.utils.ValidateUtil;
import com.norrazo.xiaoyoubrowser.widget.MyGridView;
import com.norrazo.xiaoyoubrowser.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 首页搜索的界面
 * */
public class SearchActivity extends BaseActivity {
    private EditText mSearch;
    private TextView mBack;
    private Context context = this;
    private MyListView searchListView;
    private SearchAdapter searchAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Refilled on each suggestion reply and read by position in the suggestion click handler, so
     * it must stay in the order the SearchAdapter was given.
     */
    private List<SearchKeyEntity> entityList = new ArrayList<>();  // 联想词的集合
    private List<SearchHistoryEntity> historyEntitiesList = new ArrayList<>();  // 历史的集合
    private String[] searchArray = null;
    private ArrayAdapter<String> arrayAdapter;
    private String url;
    private SearchHistoryEntity searchHistoryEntity;  // 搜索的历史记录
    private SearchHistoryEntityDao searchHistoryEntityDao;
    private MyGridView searchGridView; // 默认搜索的网格
    private AdapterDefaultSearch adapterDefaultSearch;
    // 默认的数据源
    private List<SearchGridEntity> searchGridList = new ArrayList<>();
    private MyListView searchHistoryList;

    /**
     * searchImg, searchStr and searchUrl are parallel arrays read by the same index in
     * getDefaultDatas; the loop runs to searchImg.length, so the other two need at least as many
     * entries.
     */
    private int[] searchImg = {R.mipmap.baidu, R.mipmap.search_sina, R.mipmap.google, R.mipmap.tencent, R.mipmap.nuomi,
            R.mipmap.qiy, R.mipmap.meituan, R.mipmap.search_add};
    private String[] searchStr = {"百度一下", "新浪微博", "谷歌搜索", "腾讯新闻", "百度糯米", "爱奇艺", "美团", "添加"};
    private String[] searchUrl = new String[]{"http://www.baidu.com", "http://www.baidu.com",
            "http://www.baidu.com", "http://www.baidu.com", "http://www.baidu.com",
            "http://www.baidu.com", "http://www.baidu.com", "http://www.baidu.com"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // setStatusBarColor exists only from API 21 on; the colour follows the night flag stored
        // in userSP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 一般的手机的处理
            Window window = getWindow();
            if (AppContext.userSP.readIsNight()) {
                window.setStatusBarColor(getResources().getColor(R.color.colorNoUser));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorBottom));
            }
        }

        // initView runs before initInfo, so the text set from the intent is in place before the
        // TextWatcher is attached and does not trigger a suggestion request.
        initView();
        initInfo();
    }

    private void initDatas(String editText) {
        // 联想词来自百度
        OkGo.get("http://suggestion.baidu.com/su")
                .params("wd", editText)
                .params("action", "opensearch")
                .params("ie", "utf-8")
                .params("from", "1012165a")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        String str;
                        // Replies can arrive out of order while the user types; a reply whose
                        // query no longer equals the field text is dropped so that an older list
                        // cannot overwrite a newer one.
                        if (!editText.equals(mSearch.getText().toString())) {
                            return; // 已过时的联想词
                        }
                        entityList.clear();
                        // Element 0 of the comma split is the echoed query, so the loop starts at
                        // 1 and stops at a bare "[]]" element, which is the no-suggestions case.
                        searchArray = s.split(",");
                        for (int i = 1; i < searchArray.length && !searchArray[i].equals("[]]"); i++) {
                            SearchKeyEntity entity = new SearchKeyEntity();
                            // Strips quotes and brackets by position: for a reply
                            // ["ab",["abc","abd"]] the pieces are ["ab" then ["abc" then "abd"]].
                            // i=1 is not the last piece, so substring(2, len-1) gives abc; i=2 is
                            // last, so substring(1, len-3) gives abd. A lone ["abc"]] is both
                            // first and last, so it starts at 2.
                            if (i == searchArray.length - 1) {
                                str = searchArray[i].substring(i == 1 ? 2 : 1, searchArray[i].length() - 3);
                            } else if (i == 1) {
                                str = searchArray[i].substring(2, searchArray[i].length() - 1);
                            } else {
                                str = searchArray[i].substring(1, searchArray[i].length() - 1);
                            }
                            Log.i("carl", "str: " + str);
                            entity.setSearchKey(str);
                            entityList.add(entity);
                        }

                        searchAdapter = new SearchAdapter(entityList, context);
                        searchListView.setAdapter(searchAdapter);
                        searchAdapter.notifyDataSetChanged();

                        // With no suggestions the default grid comes back and a toast asks the
                        // user to type the query; otherwise the grid is hidden so the list takes
                        // its place.
                        if (entityList.size() == 0) {
                            ToastUtils.show(context, "亲！手动输入吧");
                            searchGridView.setVisibility(View.VISIBLE);
                        } else {
                            searchGridView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initView() {
        mSearch = findViewById(R.id.et_search_link);
        // getExtras() must be non-null here, so every caller has to start this screen with an
        // extras bundle.
        mSearch.setText(getIntent().getExtras().getString("url"));
        //获得焦点时 全选
        mSearch.setSelectAllOnFocus(true);
        mBack = findViewById(R.id.tv_finsh_search);
        searchListView = findViewById(R.id.list_search_history);
        searchGridView = findViewById(R.id.grid_search_history);
        searchHistoryList = findViewById(R.id.serch_history);
        // 搜索的历史记录
        searchHistoryEntityDao = AppContext.getInstance().getDaoSession().getSearchHistoryEntityDao();
        // The clear-history button is shown only when the DAO holds rows; loadAll reads every row
        // just to count them.
        if (searchHistoryEntityDao.loadAll().size() != 0) {
            findViewById(R.id.search_delete_history).setVisibility(View.VISIBLE);
        }
    }

    private void initInfo() {
        //默认数据的adapter
        adapterDefaultSearch = new AdapterDefaultSearch(context, getDefaultDatas());
        searchGridView.setAdapter(adapterDefaultSearch);
        adapterDefaultSearch.notifyDataSetChanged();
        //历史记录
        searchHistoryAdapter = new SearchHistoryAdapter(getHistoryDatas(), context);
        searchHistoryList.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.notifyDataSetChanged();


        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action or a hardware Enter; event is null for IME
                // actions, hence the null check before getKeyCode.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (ValidateUtil.inNotNull(mSearch, "搜索")) {
                        initSearch();
                    }
                    // The key is consumed even when validation fails, so default handling never
                    // runs for these keys.
                    return true;
                }
                return false;
            }

            // A typed query opens the page without finishing this screen and without adding a
            // history row.
            private void initSearch() {
                //搜索的时候 加上默认搜索引擎的地址
                startActivity(new Intent(context, MainWebActivity.class).putExtra("URL",
                        AppContext.userSP.readSE() + Uri.encode(getEditText(mSearch))));
            }
        });

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The old suggestions are dropped at once; the list is refilled only when a reply
                // for the current text arrives in initDatas.
                entityList.clear(); // 清空数据源
                //如果内容为空 隐藏联想列表
                if (charSequence.toString().trim().isEmpty()) {
                    searchListView.setVisibility(View.GONE);
                    searchGridView.setVisibility(View.VISIBLE);
                } else {
                    //显示list
                    searchListView.setVisibility(View.VISIBLE);
                    initDatas(charSequence.toString());
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 联想词条目的点击
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 页面关闭
                finish();
                // 跳转的地址前面添加默认搜索的
                startActivity(new Intent(context, MainWebActivity.class)
                        .putExtra("URL", AppContext.userSP.readSE() + Uri.encode(entityList.get(i).getSearchKey())));
                //存入数据库的操作
                searchHistoryEntity = new SearchHistoryEntity();
                // The plain suggestion text is stored, not the built URL, so a history click
                // rebuilds the URL with whatever engine prefix is current then.
                searchHistoryEntity.setSearchHistory(entityList.get(i).getSearchKey());
                searchHistoryEntityDao.insert(searchHistoryEntity);
            }
        });

        // 默认的条目
        searchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes searchGridList because the grid adapter was built from the
                // same entries in getDefaultDatas; the history row stores the shortcut's name, not
                // its URL.
                finish();
                //点击的话跳到指定的页面
                startActivity(new Intent(context, MainWebActivity.class).
                        putExtra("URL", searchGridList.get(i).getUrl()));

                //存入数据库的操作
                searchHistoryEntity = new SearchHistoryEntity();
                searchHistoryEntity.setSearchHistory(searchGridList.get(i).getName());
                searchHistoryEntityDao.insert(searchHistoryEntity);
            }
        });
        // 搜索的历史记录
        searchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // historyEntitiesList holds the adapter's rows in the same order, so position i
                // maps directly; this path neither finishes the screen nor adds history.
                startActivity(new Intent(context, MainWebActivity.class)
                        .putExtra("URL",AppContext.userSP.readSE() +
                                Uri.encode(historyEntitiesList.get(i).getSearchHistory())));
            }
        });

        // 删除所有的
        findViewById(R.id.search_delete_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes every stored row and hides the history section.
                searchHistoryEntityDao.deleteAll();
                findViewById(R.id.search_history_stat).setVisibility(View.GONE);
            }
        });

        //返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //历史数据
    private List<SearchHistoryEntity> getHistoryDatas() {
        // Called once from initInfo: the loaded rows go to the adapter and are also copied into
        // historyEntitiesList for position lookups in the click handler.
        List<SearchHistoryEntity> searchHistoryEntityList = searchHistoryEntityDao.loadAll();
        historyEntitiesList.addAll(searchHistoryEntityList);

        return searchHistoryEntityList;
    }

    // 默认的数据
    private List<SearchGridEntity> getDefaultDatas() {
        List<SearchGridEntity> entities = new ArrayList<>();
        for (int i = 0; i < searchImg.length; i++) {
            SearchGridEntity searchGridEntity = new SearchGridEntity();
            searchGridEntity.setPic(searchImg[i]);
            searchGridEntity.setName(searchStr[i]);
            searchGridEntity.setUrl(searchUrl[i]);
            entities.add(searchGridEntity);
        }
        searchGridList.addAll(entities);
        return entities;
    }
}
