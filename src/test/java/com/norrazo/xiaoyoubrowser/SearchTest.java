/*
 * Tests SearchActivity: suggestions fetched from the backend while typing, searches built from the
 * engine prefix in AppContext.userSP.readSE, the grid of preset sites, and the stored search
 * history. Typing can trigger a suggestion request, so every test starts the server first. Results
 * are checked through the URL extra of the started intent and through the SearchHistoryEntity
 * table.
 */
package com.norrazo.xiaoyoubrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.norrazo.xiaoyoubrowser.Entity.SearchHistoryEntity;
import com.norrazo.xiaoyoubrowser.Entity.SearchKeyEntity;
import com.norrazo.xiaoyoubrowser.activity.SearchActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.zaldevex.greendao.gen.SearchHistoryEntityDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestBase {
    @Before
    public void serverForSuggestions() {
        startServer();
    }

    private SearchActivity search() {
        return open(SearchActivity.class, new Intent().putExtra("url", ""));
    }

    private static SearchHistoryEntityDao history() {
        return AppContext.getInstance().getDaoSession().getSearchHistoryEntityDao();
    }

    /**
     * Fires the IME search action, as the keyboard's search key does.
     */
    private static void submit(SearchActivity a, String text) {
        type(a, R.id.et_search_link, text);
        ((EditText) a.findViewById(R.id.et_search_link)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String startedUrl(SearchActivity a) {
        return nextStarted(a).getStringExtra("URL");
    }

    @Test
    public void typingListsSuggestionsThatStartWithTheText() {
        SearchActivity search = search();
        type(search, R.id.et_search_link, "java");
        ListView list = search.findViewById(R.id.list_search_history);
        // Waits for more than one suggestion; the grid is hidden while suggestions are shown.
        waitFor("suggestions", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((SearchKeyEntity) list.getAdapter().getItem(i)).getSearchKey().startsWith("java"));
        }
        assertEquals(View.GONE, search.findViewById(R.id.grid_search_history).getVisibility());

        String first = ((SearchKeyEntity) list.getAdapter().getItem(0)).getSearchKey();
        shadowOf(list).performItemClick(0);
        // A tapped suggestion is searched with the engine prefix and becomes the first history
        // entry.
        assertEquals(AppContext.userSP.readSE() + first, startedUrl(search));
        assertEquals(first, history().loadAll().get(0).getSearchHistory());
    }

    @Test
    public void oneSuggestionIsShownBareAndNoneLeavesTheGrid() throws Exception {
        SearchActivity search = search();
        ListView list = search.findViewById(R.id.list_search_history);
        type(search, R.id.et_search_link, "天"); // answered after the next letter is typed: out of date
        type(search, R.id.et_search_link, "天猫");
        waitFor("suggestion", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Gives the late answer for the first letter time to arrive; the list must still hold only
        // the single "天猫" suggestion afterwards.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("天猫", ((SearchKeyEntity) list.getAdapter().getItem(0)).getSearchKey());

        // Text with no suggestions shows a toast, empties the list and brings the grid back.
        type(search, R.id.et_search_link, "qqzz");
        waitForToast("亲！手动输入吧");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.grid_search_history).getVisibility());
    }

    @Test
    public void submitSearchesWithTheDefaultEngineAndRefusesAnEmptyField() {
        SearchActivity search = search();
        // Text of only spaces counts as empty: a toast appears and no screen starts.
        submit(search, "  ");
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(search));

        AppContext.userSP.saveSE("https://cn.bing.com/search?q=");
        // The query is percent-encoded after the new prefix: "&" becomes %26, the space %20 and
        // "#" %23.
        submit(search, "a&b c#d");
        assertEquals("https://cn.bing.com/search?q=a%26b%20c%23d", startedUrl(search));
    }

    @Test
    public void gridEntryOpensItsPageAndIsRemembered() {
        SearchActivity search = search();
        // The first grid entry opens its site and stores its label as history.
        shadowOf((android.widget.GridView) search.findViewById(R.id.grid_search_history)).performItemClick(0);
        assertEquals("http://www.baidu.com", startedUrl(search));
        assertEquals("百度一下", history().loadAll().get(0).getSearchHistory());
    }

    @Test
    public void historyIsListedSearchedAgainAndDeleted() {
        history().insert(new SearchHistoryEntity("天气预报"));
        SearchActivity search = search();
        // One stored entry makes the delete button visible; tapping the entry searches the encoded
        // text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_delete_history).getVisibility());
        ListView list = search.findViewById(R.id.serch_history);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(AppContext.userSP.readSE() + Uri.encode("天气预报"), startedUrl(search));

        // Deleting clears the table and hides the history section.
        click(search, R.id.search_delete_history);
        assertEquals(0, history().count());
        assertEquals(View.GONE, search.findViewById(R.id.search_history_stat).getVisibility());
    }
}
