/*
 * Grid adapter built on ItemAdapter that inflates item_grid_search and fills each tile's icon from
 * the int resource id and its label from the name.
 */
package com.norrazo.xiaoyoubrowser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrazo.xiaoyoubrowser.Entity.SearchGridEntity;
import com.norrazo.xiaoyoubrowser.R;

import java.util.List;

public class AdapterDefaultSearch extends ItemAdapter<SearchGridEntity> {

    /**
     * Unlike the list adapters, this constructor takes the context first and the list second.
     */
    public AdapterDefaultSearch(Context context, List<SearchGridEntity> list) {
        super(list, context, R.layout.item_grid_search);
    }

    @Override
    void bind(View view, SearchGridEntity item) {
        ((ImageView) view.findViewById(R.id.item_icon)).setImageResource(item.getPic());
        ((TextView) view.findViewById(R.id.item_name)).setText(item.getName());
    }
}
