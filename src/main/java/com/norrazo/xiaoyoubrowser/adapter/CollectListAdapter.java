/*
 * Shows collected items in item_list_text, with biaoti as the title and url as the second row;
 * texts hides that row when url is null.
 */
package com.norrazo.xiaoyoubrowser.adapter;

import android.content.Context;
import android.view.View;

import com.norrazo.xiaoyoubrowser.Entity.BrowseCollectEntity;
import com.norrazo.xiaoyoubrowser.R;

import java.util.List;

public class CollectListAdapter extends ItemAdapter<BrowseCollectEntity> {

    public CollectListAdapter(List<BrowseCollectEntity> list, Context context) {
        super(list, context, R.layout.item_list_text);
    }

    @Override
    void bind(View view, BrowseCollectEntity item) {
        texts(view, item.getBiaoti(), item.getUrl());
    }
}
