// Stand-in for the changeskin library (com.zhy.changeskin): re-colours views tagged "skin:<colour>:background|textColor".
package com.zhy.changeskin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private final List<Activity> activities = new ArrayList<>();
    private String suffix = "";

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity a) {
        activities.add(a);
        apply(a, a.getWindow().getDecorView());
    }

    public void unregister(Activity a) {
        activities.remove(a);
    }

    public void changeSkin(String suffix) {
        this.suffix = suffix;
        for (Activity a : activities) apply(a, a.getWindow().getDecorView());
    }

    public void removeAnySkin() {
        changeSkin("");
    }

    private void apply(Activity a, View v) {
        String[] p = v.getTag() instanceof String t ? t.split(":") : new String[0];
        if (p.length == 3 && p[0].equals("skin")) {
            int id = a.getResources().getIdentifier(suffix.isEmpty() ? p[1] : p[1] + "_" + suffix, "color", a.getPackageName());
            if (id != 0 && p[2].equals("background")) v.setBackgroundColor(a.getColor(id));
            if (id != 0 && p[2].equals("textColor") && v instanceof TextView tv) tv.setTextColor(a.getColor(id));
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) apply(a, g.getChildAt(i));
        }
    }
}
