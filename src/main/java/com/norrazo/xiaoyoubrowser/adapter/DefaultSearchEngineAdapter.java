/*
 * Lists search engines by search_name only. Passing null as the subtitle makes texts hide the
 * second row, so search_url and the other fields are not shown.
 */
package com.norrazo.xiaoyoubrowser.adapter;

import android.content.Context;
import android.view.View;

import com.norrazo.xiaoyoubrowser.Entity.DefaultSearchEngineEntity;
import com.norrazo.xiaoyoubrowser.R;

import java.util.List;

public class DefaultSearchEngineAdapter extends ItemAdapter<DefaultSearchEngineEntity> {

    public DefaultSearchEngineAdapter(List<DefaultSearchEngineEntity> list, Context context) {
        super(list, context, R.layout.item_list_text);
    }

    @Override
    void bind(View view, DefaultSearchEngineEntity item) {
        texts(view, item.getSearch_name(), null);
    }
}
