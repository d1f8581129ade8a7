/*
 * Lists past searches as single-line rows. The null subtitle makes texts set the second row to
 * GONE on every bind, recycled views included.
 */
package com.norrazo.xiaoyoubrowser.adapter;

import android.content.Context;
import android.view.View;

import com.norrazo.xiaoyoubrowser.Entity.SearchHistoryEntity;
import com.norrazo.xiaoyoubrowser.R;

import java.util.List;

public class SearchHistoryAdapter extends ItemAdapter<SearchHistoryEntity> {

    public SearchHistoryAdapter(List<SearchHistoryEntity> list, Context context) {
        super(list, context, R.layout.item_list_text);
    }

    @Override
    void bind(View view, SearchHistoryEntity item) {
        texts(view, item.getSearchHistory(), null);
    }
}
