/*
 * Lists saved windows. onCreate loads every StackEntity from the DAO session once and shows each
 * row's decoded screenshot and title. A tap starts MainWebActivity with that row's url in the
 * "URL" extra and then finishes this activity. The adapter and the click listener share the same
 * final list, so a position means the same entry in both.
 */
package com.norrazo.xiaoyoubrowser;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrazo.xiaoyoubrowser.Entity.StackEntity;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;

import java.util.List;

// 窗口列表: 已保存窗口的截图和标题, 点击打开该窗口
public class OverviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview);
        bindExit();
        setHeadName("窗口");
        final List<StackEntity> list = AppContext.getInstance().getDaoSession().getStackEntityDao().loadAll();
        ListView listView = findViewById(R.id.overview_list);
        // Giving R.id.overview_title lets ArrayAdapter inflate and recycle item_overview; its
        // default toString text is replaced in getView.
        listView.setAdapter(new ArrayAdapter<StackEntity>(this, R.layout.item_overview, R.id.overview_title, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                StackEntity entity = getItem(position);
                // NO_WRAP matches the encoding in convertBitmapToString; the PNG is decoded again
                // on every getView call, recycled rows included.
                byte[] png = Base64.decode(entity.getImage(), Base64.NO_WRAP);
                ((ImageView) view.findViewById(R.id.overview_image))
                        .setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
                ((TextView) view.findViewById(R.id.overview_title)).setText(entity.getTitle());
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(new Intent(this, MainWebActivity.class).putExtra("URL", list.get(position).getUrl()));
            finish();
        });
    }
}
