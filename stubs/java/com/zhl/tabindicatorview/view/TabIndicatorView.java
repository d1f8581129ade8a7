// Stand-in for the tabindicatorview library (com.zhl.tabindicatorview): a row of tabs, one checked at a time.
package com.zhl.tabindicatorview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.zhl.tabindicatorview.bean.TabItem;

import java.util.ArrayList;

public class TabIndicatorView extends LinearLayout {
    private final ArrayList<TabItemView> tabs = new ArrayList<>();
    private OnTabItemCheckListener listener;
    private int textSize;

    public interface OnTabItemCheckListener {
        void onTabItemCheck(TabItemView itemTabView, int position);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabTextSize(int px) {
        textSize = px;
    }

    public void initTabs(ArrayList<TabItem> items, OnTabItemCheckListener l) {
        listener = l;
        removeAllViews();
        tabs.clear();
        for (TabItem item : items) {
            TabItemView tab = new TabItemView(getContext(), item, this);
            // the size is the largest the title takes: it shrinks to fit a smaller tab
            if (textSize > 0) tab.setAutoSizeTextTypeUniformWithConfiguration(8, textSize, 1, TypedValue.COMPLEX_UNIT_PX);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
    }

    public void setDefaultCheckedPos(int pos) {
        check(tabs.get(pos));
    }

    void check(TabItemView tab) {
        for (TabItemView t : tabs) t.setChecked(t == tab);
        if (listener != null) listener.onTabItemCheck(tab, tab.position);
    }
}
