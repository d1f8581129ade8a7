/*
 * Lists search suggestions as title-only rows; the null subtitle makes texts hide the second line.
 */
package com.norrazo.xiaoyoubrowser.adapter;

import android.content.Context;
import android.view.View;

import com.norrazo.xiaoyoubrowser.Entity.SearchKeyEntity;
import com.norrazo.xiaoyoubrowser.R;

import java.util.List;

public class SearchAdapter extends ItemAdapter<SearchKeyEntity> {

    public SearchAdapter(List<SearchKeyEntity> list, Context context) {
        super(list, context, R.layout.item_list_text);
    }

    @Override
    void bind(View view, SearchKeyEntity item) {
        texts(view, item.getSearchKey(), null);
    }
}
