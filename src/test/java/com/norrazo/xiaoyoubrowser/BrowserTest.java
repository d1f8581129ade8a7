/*
 * Covers MainWebActivity and the screens it opens: the start redirect, title and progress display,
 * history recording, navigation buttons, menu switches stored in AppContext.userSP, night CSS
 * injection, full-screen scrolling, ad blocking, favourites, sharing and the window overview.
 * Robolectric's WebView neither loads pages nor calls its clients, so the tests take the
 * WebViewClient and WebChromeClient the activity installed and call their callbacks directly,
 * mostly through AppTestBase.load. They then check views, the call counts the shadow records and
 * the DaoSession tables. Only the favourites test starts the backend server; the rest work on
 * local state.
 */
package com.norrazo.xiaoyoubrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrazo.xiaoyoubrowser.Entity.BrowseCollectEntity;
import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;
import com.norrazo.xiaoyoubrowser.activity.CollectActivity;
import com.norrazo.xiaoyoubrowser.activity.DownloadActivity;
import com.norrazo.xiaoyoubrowser.activity.LoginActivity;
import com.norrazo.xiaoyoubrowser.activity.SetupActivity;
import com.norrazo.xiaoyoubrowser.activity.UserCenterActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;

public class BrowserTest extends AppTestBase {

    /**
     * The URL extra is the page the browser opens with.
     */
    private static MainWebActivity browser(String url) {
        return open(MainWebActivity.class, new Intent().putExtra("URL", url));
    }

    /**
     * Tests read index 0 as the first page loaded.
     */
    private static List<BrowseRecordEntity> records() {
        return AppContext.getInstance().getDaoSession().getBrowseRecordEntityDao().loadAll();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so a menu icon can be
     * compared with a mipmap id.
     */
    private static int icon(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startOpensBrowserOnItsDefaultPage() {
        StartActivity start = open(StartActivity.class);
        // StartActivity forwards to the browser with an empty URL and finishes itself.
        Intent next = nextStarted(start);
        assertEquals(MainWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("URL"));
        assertTrue(start.isFinishing());
        // Opened with that intent, the empty URL makes the browser load its default page.
        assertEquals("https://www.baidu.com", shadowOf(web(open(MainWebActivity.class, next))).getLastLoadedUrl());
    }

    @Test
    public void browsingShowsTitleAndProgressAndRecordsHistory() {
        MainWebActivity a = browser("http://example.com/");
        WebView web = web(a);
        TextView title = a.findViewById(R.id.web_text_search);
        ProgressBar bar = a.findViewById(R.id.webProgress);
        // Until a title arrives, the title bar shows the URL passed to onPageStarted.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://example.com/", null);
        assertEquals("http://example.com/", title.getText().toString());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Below 100 the bar is visible and shows the value; at 100 it is hidden.
        chrome.onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Only the two full loads leave records: three onPageStarted calls in total but two
        // records, so the lone call above added none. The received title replaces the URL in the
        // bar.
        load(a, "http://example.com/", "Example");
        load(a, "http://example.org/", "Other");
        assertEquals("Other", title.getText().toString());
        List<BrowseRecordEntity> records = records();
        assertEquals(2, records.size());
        assertEquals("Example", records.get(0).getUrlName());
        assertEquals("http://example.org/", records.get(1).getUrl());

        // The refresh button reloads exactly once.
        click(a, R.id.web_refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void backForwardAndHome() {
        MainWebActivity a = browser("http://example.com/");
        // While the WebView can go back, the back button steps back and keeps the screen; once it
        // cannot, the button closes it.
        shadowOf(web(a)).setCanGoBack(true);
        click(a, R.id.main_back);
        assertEquals(1, shadowOf(web(a)).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(web(a)).setCanGoBack(false);
        click(a, R.id.main_back);
        assertTrue(a.isFinishing());

        a = browser("http://example.com/");
        shadowOf(web(a)).pushEntryToHistory("http://example.com/a");
        shadowOf(web(a)).pushEntryToHistory("http://example.com/b");
        // After going back from the second pushed entry, one entry lies ahead, so the forward
        // button has somewhere to go.
        web(a).goBack();
        click(a, R.id.main_go);
        assertEquals(1, shadowOf(web(a)).getGoForwardInvocations());
        // The home button closes the browser.
        click(a, R.id.main_home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuTogglesAreSavedAndShown() {
        MainWebActivity a = browser("http://example.com/");
        // Each menu call opens the popup again and taps one entry, turning all three flags from
        // off to on.
        menu(a, R.id.llFull);
        menu(a, R.id.llImg);
        menu(a, R.id.llTraceless);
        assertTrue(AppContext.userSP.readIsFull());
        assertTrue(AppContext.userSP.readIsNoimg());
        assertTrue(AppContext.userSP.readIsNoTraceless());
        // This is the popup opened by the last menu call, after full screen was turned on, so its
        // full icon shows selected while night shows off.
        View pop = app().getLatestPopupWindow().getContentView();
        assertEquals(R.mipmap.toolbar_full_sel, icon(pop, R.id.pop_img_full));
        assertEquals(R.mipmap.toolbar_night_no, icon(pop, R.id.pop_img_night));

        // no images, no traces: the page loads without images and leaves no history
        load(a, "http://example.com/", "Example");
        // With no images on, network images are blocked; with no traces on, the loaded page leaves
        // no history record.
        assertTrue(web(a).getSettings().getBlockNetworkImage());
        assertTrue(records().isEmpty());
        // Turning both switches off again lets the next load fetch images.
        menu(a, R.id.llTraceless);
        assertFalse(AppContext.userSP.readIsNoTraceless());
        menu(a, R.id.llImg);
        load(a, "http://example.org/", "Other");
        assertFalse(web(a).getSettings().getBlockNetworkImage());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainWebActivity a = browser("http://example.com/");
        int[] entries = {R.id.llHistory, R.id.llFavorite, R.id.llDownload, R.id.llSetup, R.id.llUserCenter, R.id.main_user_center};
        Class<?>[] screens = {CollectActivity.class, CollectActivity.class, DownloadActivity.class, SetupActivity.class,
                UserCenterActivity.class, LoginActivity.class};
        int[] collectStat = {1, 0, -1, -1, -1, -1};
        for (int i = 0; i < entries.length; i++) {
            menu(a, entries[i]);
            Intent next = nextStarted(a);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(collectStat[i], next.getIntExtra("collectStat", -1));
        }
        AppContext.userSP.saveIsLogin(true);
        menu(a, R.id.main_user_center);
        assertEquals(UserCenterActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        menu(a, R.id.llRefresh);
        assertEquals(1, shadowOf(web(a)).getReloadInvocations());
        menu(a, R.id.main_menu_finsh);
        assertFalse(app().getLatestPopupWindow().isShowing());
    }

    @Test
    public void nightModeInjectsTheNightCss() throws Exception {
        MainWebActivity a = browser("http://example.com/");
        menu(a, R.id.llNightonClick);
        assertTrue(AppContext.userSP.readIsNight());
        // A new browser is opened after switching so that night mode applies when the page loads.
        a = browser("http://example.com/");
        load(a, "http://example.com/", "Example");
        try (InputStream in = a.getResources().openRawResource(R.raw.night)) {
            // NO_WRAP keeps the Base64 text on one line, so it can be matched inside the injected
            // script, which decodes it with window.atob.
            String css = Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP);
            // The injection is the last URL loaded, a "JavaScript:" URL rather than a page.
            String js = shadowOf(web(a)).getLastLoadedUrl();
            assertTrue(js.startsWith("JavaScript:"));
            assertTrue(js.contains("window.atob('" + css + "')"));
        }
        menu(a, R.id.llNightonClick);
        assertFalse(AppContext.userSP.readIsNight());
    }

    @Test
    public void fullScreenHidesTheBarsWhileScrollingDown() {
        MainWebActivity a = browser("http://example.com/");
        View title = a.findViewById(R.id.web_title);
        // With full screen off, scrolling leaves the title bar in place; idling one second lets
        // any animation finish.
        web(a).scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, title.getTranslationY(), 0f);

        // The flag is read while scrolling, so no reopen is needed.
        AppContext.userSP.saveIsFull(true);
        web(a).scrollTo(0, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling down moves the title bar up by its full height; the height check below makes
        // sure this is not a trivial 0 equals 0.
        assertEquals(-title.getHeight(), title.getTranslationY(), 0f);
        assertTrue(title.getHeight() > 0);
        web(a).scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, title.getTranslationY(), 0f);
    }

    @Test
    public void adsAreBlockedOnlyWhileTheSwitchIsOn() {
        MainWebActivity a = browser("http://example.com/");
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        // A null result lets the WebView load the request itself. With the switch on, the ad host
        // gets a replacement response and other hosts still get null.
        assertNull(client.shouldInterceptRequest(web(a), "http://pos.baidu.com/ad.js"));
        AppContext.userSP.saveIsNoAd(true);
        assertNotNull(client.shouldInterceptRequest(web(a), "http://pos.baidu.com/ad.js"));
        assertNull(client.shouldInterceptRequest(web(a), "http://example.com/app.js"));
    }

    @Test
    public void collectedPagesAreListedNewestFirstOpenedAndCleared() {
        startServer();
        MainWebActivity a = browser("http://example.com/");
        load(a, "http://example.com/", "Example");
        menu(a, R.id.llCollect);
        waitForToast("收藏成功");
        load(a, "http://example.org/", "Other");
        menu(a, R.id.llCollect);
        // Both collects show the same toast text, so the second is detected by the count of shown
        // toasts.
        waitFor("second collect", () -> app().getShownToasts().size() == 2);

        CollectActivity list = open(CollectActivity.class, new Intent().putExtra("collectStat", 0));
        ListView lv = list.findViewById(R.id.lv_collect);
        // The list fills from the server, newest first: "Other" at position 0 and example.com at
        // 1.
        waitFor("favourites", () -> lv.getAdapter().getCount() == 2);
        assertEquals("Other", ((BrowseCollectEntity) lv.getAdapter().getItem(0)).getBiaoti());
        assertEquals("http://example.com/", ((BrowseCollectEntity) lv.getAdapter().getItem(1)).getUrl());
        // Tapping an entry opens the browser at that page's URL.
        shadowOf(lv).performItemClick(0);
        assertEquals("http://example.org/", nextStarted(list).getStringExtra("URL"));
        // Clearing empties the list and the local favourites table at once.
        click(list, R.id.textClearCollect);
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(0, AppContext.getInstance().getDaoSession().getBrowseCollectEntityDao().count());
    }

    @Test
    public void shareHandsThePageToTheSystemShare() {
        MainWebActivity a = browser("http://example.com/");
        load(a, "http://example.com/", "Example");
        menu(a, R.id.llShare);
        // The share dialog's entry wraps an ACTION_SEND intent carrying the page URL in a system
        // chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_friend).performClick();
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://example.com/"));
    }

    @Test
    public void windowButtonSavesTheWindowAndTheOverviewReopensIt() {
        MainWebActivity a = browser("http://example.com/");
        load(a, "http://example.com/", "Example");
        // The window button starts the overview for a result and saves the current window as one
        // stack row.
        click(a, R.id.main_stack);
        assertEquals(OverviewActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(1, AppContext.getInstance().getDaoSession().getStackEntityDao().count());

        // The overview lists the saved window, and tapping it reopens the browser at its URL.
        OverviewActivity overview = open(OverviewActivity.class);
        ListView lv = overview.findViewById(R.id.overview_list);
        assertEquals(1, lv.getAdapter().getCount());
        shadowOf(lv).performItemClick(0);
        Intent next = nextStarted(overview);
        assertEquals(MainWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://example.com/", next.getStringExtra("URL"));
    }
}
