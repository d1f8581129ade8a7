// Stand-in for the tabindicatorview library (com.zhl.tabindicatorview): one tab's data.
package com.zhl.tabindicatorview.bean;

public class TabItem {
    public String title;
    public int position;
}
