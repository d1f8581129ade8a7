/*
 * Common BaseAdapter for the list adapters. getView inflates the given layout only when no
 * recycled view is passed, then calls the subclass's bind with that row's item. Item ids are
 * simply the positions.
 */
package com.norrazo.xiaoyoubrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrazo.xiaoyoubrowser.R;

import java.util.List;

// 各列表 adapter 的公共部分: 子类只负责把一项绑定到条目布局
abstract class ItemAdapter<T> extends BaseAdapter {
    private final List<T> list;
    private final Context context;
    private final int layout;

    ItemAdapter(List<T> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    abstract void bind(View view, T item);

    // item_list_text: 标题 + 可选的第二行
    static void texts(View view, String title, String sub) {
        ((TextView) view.findViewById(R.id.item_title)).setText(title);
        TextView tv = view.findViewById(R.id.item_sub);
        tv.setText(sub);
        // GONE also collapses the row's space; it is set on every bind because recycled rows keep
        // their last visibility.
        tv.setVisibility(sub == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        // bind runs for new and recycled rows alike, so it must set every view it uses.
        bind(convertView, list.get(position));
        return convertView;
    }
}
