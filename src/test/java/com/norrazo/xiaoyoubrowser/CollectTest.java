/*
 * Checks the history tab of CollectActivity (collectStat 1) against rows written straight into the
 * browsing-record table, without the backend server.
 */
package com.norrazo.xiaoyoubrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;
import com.norrazo.xiaoyoubrowser.activity.CollectActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.zaldevex.greendao.gen.DaoSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The history tab; the favourites tab is tested with the collect entry in BrowserTest. */
public class CollectTest extends AppTestBase {

    private static CollectActivity collect(int stat) {
        return open(CollectActivity.class, new Intent().putExtra("collectStat", stat));
    }

    private static DaoSession db() {
        return AppContext.getInstance().getDaoSession();
    }

    @Test
    public void historyListsNewestFirstOpensAndClears() {
        // example.com is inserted first; the list shows the newer row first, so position 0 opens
        // example.org.
        db().getBrowseRecordEntityDao().insert(new BrowseRecordEntity(0L, "http://example.com/", null, "Example"));
        db().getBrowseRecordEntityDao().insert(new BrowseRecordEntity(1L, "http://example.org/", null, "Other"));
        CollectActivity a = collect(1);
        ListView lv = a.findViewById(R.id.lv_collect);
        assertEquals(2, lv.getAdapter().getCount());
        shadowOf(lv).performItemClick(0);
        assertEquals("http://example.org/", nextStarted(a).getStringExtra("URL"));

        // The first clear empties the list and confirms it; a second clear on an empty list shows
        // a different toast instead.
        click(a, R.id.textClearRecord);
        assertEquals("已经清空数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lv.getAdapter().getCount());
        click(a, R.id.textClearRecord);
        assertEquals("亲！去浏览页面吧", ShadowToast.getTextOfLatestToast());
    }
}
