/*
 * Lists browsing history with urlName as the title and url as the second row; texts hides that row
 * only when url is null.
 */
package com.norrazo.xiaoyoubrowser.adapter;

import android.content.Context;
import android.view.View;

import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;
import com.norrazo.xiaoyoubrowser.R;

import java.util.List;

public class RecordHistoryAdapter extends ItemAdapter<BrowseRecordEntity> {

    public RecordHistoryAdapter(List<BrowseRecordEntity> list, Context context) {
        super(list, context, R.layout.item_list_text);
    }

    @Override
    void bind(View view, BrowseRecordEntity item) {
        texts(view, item.getUrlName(), item.getUrl());
    }
}
