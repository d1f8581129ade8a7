// Stand-in for the tabindicatorview library (com.zhl.tabindicatorview): one tab showing its title; checked = selected.
package com.zhl.tabindicatorview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.zhl.tabindicatorview.bean.TabItem;

public class TabItemView extends TextView {
    final int position;

    TabItemView(Context context, TabItem item, TabIndicatorView row) {
        super(context);
        position = item.position;
        setText(item.title);
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        setChecked(false);
        setOnClickListener(v -> row.check(this));
    }

    void setChecked(boolean checked) {
        setSelected(checked);
        setTextColor(checked ? 0xFF1E88E5 : Color.GRAY);
    }
}
