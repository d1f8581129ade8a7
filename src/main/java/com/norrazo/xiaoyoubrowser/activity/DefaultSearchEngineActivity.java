/*
 * Lists the search engines returned by the server. Tapping one saves its search URL and name in
 * the user preferences and closes the screen. The list is fetched once in initInfo using the user
 * id and session key. The decoded array becomes both the adapter data and the entities field that
 * the click handler indexes.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.orhanobut.logger.Logger;
import com.norrazo.xiaoyoubrowser.Entity.DefaultSearchEngineEntity;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.adapter.DefaultSearchEngineAdapter;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.norrazo.xiaoyoubrowser.utils.Base64Util;
import com.norrazo.xiaoyoubrowser.utils.FastJsonUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DefaultSearchEngineActivity extends BaseActivity {

    private ListView mListView;
    private DefaultSearchEngineAdapter defaultSearchEngineAdapter;
    private Context context = this;
    /**
     * Assigned together with the adapter in onSuccess, so each row that can be tapped has a
     * matching entry here.
     */
    private List<DefaultSearchEngineEntity> entities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_engine);

        initView();
        initInfo();
    }

    private void initView() {
        bindExit();
        setHeadName("默认搜索引擎");
        mListView = findViewById(R.id.search_engine_list);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The URL and the display name are saved as a pair; finish then returns to the
                // previous screen.
                AppContext.userSP.saveSE(entities.get(i).getSearch_url());
                AppContext.userSP.saveSEUrlName(entities.get(i).getSearch_name());
                finish();
            }
        });
    }

    private void initInfo() {
        Logger.i("http://api.example/action/ac_nav/search_list");
        OkGo.post("http://api.example/action/ac_nav/search_list")
                .params("u_id", AppContext.userSP.readUid())
                .params("session_key", AppContext.userSP.readSession_key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.i("carl", "onSuccess: "+Base64Util.decryptBASE64(s));
                        // The response is Base64-decoded, its "obj" field is parsed in turn, and
                        // that field's "search" value is read as the list of engines.
                        entities = FastJsonUtils.getObjectsList(FastJsonUtils.getStr(FastJsonUtils.getStr(Base64Util.decryptBASE64(s),"obj"),"search"),DefaultSearchEngineEntity.class);

                        defaultSearchEngineAdapter = new DefaultSearchEngineAdapter(entities,context);
                        mListView.setAdapter(defaultSearchEngineAdapter);
                        defaultSearchEngineAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The loader is shown before sending; onAfter hides it whether the request
                        // succeeds or fails.
                        showLoading();
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        dismissLoading();
                    }
                });

    }
}
