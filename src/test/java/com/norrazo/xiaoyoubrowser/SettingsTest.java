/*
 * Tests SetupActivity and the screens it opens: switches that write flags into AppContext.userSP
 * on each click, night-mode recolouring, cache clearing, the VPN and about entries, choosing the
 * default search engine, and the download page tabs. Only the engine test starts the backend
 * server, because the engine list has to be fetched from it.
 */
package com.norrazo.xiaoyoubrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrazo.xiaoyoubrowser.Entity.DefaultSearchEngineEntity;
import com.norrazo.xiaoyoubrowser.activity.DefaultSearchEngineActivity;
import com.norrazo.xiaoyoubrowser.activity.DownloadActivity;
import com.norrazo.xiaoyoubrowser.activity.SetupActivity;
import com.norrazo.xiaoyoubrowser.activity.UsedShowWebViewActivity;
import com.norrazo.xiaoyoubrowser.activity.VPNSpeedActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.norrazo.xiaoyoubrowser.utils.CachePath;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SettingsTest extends AppTestBase {

    /**
     * Class name of the next activity the screen started.
     */
    private static String started(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    private static String headName(Activity a) {
        return ((TextView) a.findViewById(R.id.head_name)).getText().toString();
    }

    @Test
    public void switchesSaveAtOnceAndNightRecolours() {
        SetupActivity a = open(SetupActivity.class);
        // Each click flips its stored flag at once, with no separate save; a second click on the
        // ad switch turns it off again.
        click(a, R.id.ss_fullSwitch);
        click(a, R.id.ss_noImagesSwitch);
        click(a, R.id.ss_outAdSwitch);
        click(a, R.id.ss_moveSwitch);
        assertTrue(AppContext.userSP.readIsFull());
        assertTrue(AppContext.userSP.readIsNoimg());
        assertTrue(AppContext.userSP.readIsNoAd());
        assertTrue(AppContext.userSP.readIsMove());
        click(a, R.id.ss_outAdSwitch);
        assertFalse(AppContext.userSP.readIsNoAd());

        TextView head = a.findViewById(R.id.head_name);
        // Night mode recolours the title text and the status bar; switching it off restores both
        // colours.
        click(a, R.id.ss_nightSwitch);
        assertTrue(AppContext.userSP.readIsNight());
        assertEquals(a.getColor(R.color.skin_text_color_night), head.getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorNoUser), a.getWindow().getStatusBarColor());
        click(a, R.id.ss_nightSwitch);
        assertFalse(AppContext.userSP.readIsNight());
        assertEquals(a.getColor(R.color.skin_text_color), head.getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorWhite), a.getWindow().getStatusBarColor());
    }

    @Test
    public void clearCacheAboutAndVpnEntries() throws Exception {
        SetupActivity a = open(SetupActivity.class);
        assertEquals("设置中心", headName(a));
        File cached = new File(CachePath.getCachePath(), "pages/index.html");
        // Both calls must return true, so a file left from an earlier run fails here; clearing
        // must remove the subdirectory too, leaving the cache directory empty.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(a, R.id.lll_clear_cache);
        assertEquals("已经清除", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(CachePath.getCachePath()).list().length);
        click(a, R.id.vpn_speed_up);
        assertEquals(VPNSpeedActivity.class.getName(), started(a));
        assertEquals("VPN加速", headName(open(VPNSpeedActivity.class)));

        click(a, R.id.us_about);
        Intent about = nextStarted(a);
        assertEquals(UsedShowWebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about screen is opened with the very intent it was started with, so it must load
        // that intent's URL; its back button closes it.
        UsedShowWebViewActivity page = open(UsedShowWebViewActivity.class, about);
        assertEquals("关于我们", headName(page));
        assertEquals(about.getStringExtra("URL"),
                shadowOf((WebView) page.findViewById(R.id.wvShowWebView)).getLastLoadedUrl());
        click(page, R.id.head_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void pickedSearchEngineBecomesTheDefault() {
        startServer();
        SetupActivity setup = open(SetupActivity.class);
        // Before any choice, the default engine is shown as "百度".
        assertEquals("百度", ((TextView) setup.findViewById(R.id.tv_default_search_engine)).getText().toString());
        click(setup, R.id.default_search_engine);
        assertEquals(DefaultSearchEngineActivity.class.getName(), started(setup));

        DefaultSearchEngineActivity a = open(DefaultSearchEngineActivity.class);
        ListView lv = a.findViewById(R.id.search_engine_list);
        // Waits for at least two engines so that position 1 exists.
        waitFor("engines", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        DefaultSearchEngineEntity engine = (DefaultSearchEngineEntity) lv.getAdapter().getItem(1);
        shadowOf(lv).performItemClick(1);
        assertTrue(a.isFinishing());
        // The picked engine's URL becomes the search prefix, and a reopened setup screen shows its
        // name.
        assertEquals(engine.getSearch_url(), AppContext.userSP.readSE());
        assertEquals(engine.getSearch_name(),
                ((TextView) open(SetupActivity.class).findViewById(R.id.tv_default_search_engine)).getText().toString());
    }

    @Test
    public void downloadsPageShowsItsTabs() {
        DownloadActivity a = open(DownloadActivity.class);
        android.view.ViewGroup tabs = a.findViewById(R.id.tab_indicator_download);
        // Exactly two tabs; the first is labelled "正在下载" and starts selected.
        assertEquals(2, tabs.getChildCount());
        assertEquals("正在下载", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        click(a, R.id.iv_download_back);
        assertTrue(a.isFinishing());
    }
}
