/*
 * Drives the account screens (registration, login, password recovery, third-party login and the
 * user centre) through the AppTestBase helpers, starting the backend server with startServer
 * wherever a screen has to reach it. The helpers build on each other. sendCode types the phone
 * into a screen, presses its code button and polls server.lastCode for the code recorded for that
 * phone and type. register fills and submits the registration form. registered combines the two,
 * so a later login with password "secret1" works. Every helper reads the tel field, so a test that
 * needs several accounts reassigns it before each registration.
 */
package com.norrazo.xiaoyoubrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norrazo.xiaoyoubrowser.Entity.BrowseCollectEntity;
import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;
import com.norrazo.xiaoyoubrowser.Entity.SearchHistoryEntity;
import com.norrazo.xiaoyoubrowser.activity.CollectActivity;
import com.norrazo.xiaoyoubrowser.activity.ForgetPwdActivity;
import com.norrazo.xiaoyoubrowser.activity.LoginActivity;
import com.norrazo.xiaoyoubrowser.activity.RegisterActivity;
import com.norrazo.xiaoyoubrowser.activity.ThreeSidesRegisterActivity;
import com.norrazo.xiaoyoubrowser.activity.UserCenterActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.zaldevex.greendao.gen.DaoSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {
    /**
     * Read by every helper; JUnit builds a fresh instance per test, so each test starts from this
     * number even after eachUserSeesOnlyThePagesTheyCollected overwrites it.
     */
    private String tel = "13800000000";

    /** Asks for a code on the screen's code button and reads it off the SMS console. */
    private String sendCode(android.app.Activity a, int phoneId, int buttonId, String type) {
        type(a, phoneId, tel);
        click(a, buttonId);
        // A valid request disables the button before any answer comes back; a request refused on
        // the screen leaves it enabled, as codeButtonRefusesAnInvalidPhoneNumber checks.
        assertFalse(a.findViewById(buttonId).isEnabled());
        // The code only exists once the server has handled the request, so this runs the main
        // looper until a code is recorded for this phone and type, up to waitFor's ten-second
        // limit.
        waitFor("code", () -> server.lastCode(tel, type) != null);
        return server.lastCode(tel, type);
    }

    /**
     * Opens a new RegisterActivity on every call, so a failed and a successful attempt happen on
     * separate screens; it only submits, and callers wait for the resulting toast.
     */
    private RegisterActivity register(String code) {
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.et_register_phone, tel);
        type(a, R.id.et_register_code, code);
        type(a, R.id.et_register_password, "secret1");
        type(a, R.id.et_register_name, "小明");
        click(a, R.id.ll_register_commit);
        return a;
    }

    private void registered() {
        // Type "1" is the registration code; the screen used to request it is discarded, and
        // register submits the code from a second screen.
        String code = sendCode(open(RegisterActivity.class), R.id.et_register_phone, R.id.btn_register_down, "1");
        register(code);
        // Waiting for the success toast makes sure the account exists before a caller tries to log
        // in with it.
        waitForToast("注册成功");
    }

    @Test
    public void registerNeedsTheCodeSentToThePhone() {
        startServer();
        String code = sendCode(open(RegisterActivity.class), R.id.et_register_phone, R.id.btn_register_down, "1");
        // Picks a guess that cannot match: if the real code is 000000 the guess is 111111,
        // otherwise 000000.
        RegisterActivity wrong = register(code.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        // A rejected code keeps the screen open so the user can try again.
        assertFalse(wrong.isFinishing());
        RegisterActivity right = register(code);
        waitForToast("注册成功");
        assertTrue(right.isFinishing());
    }

    @Test
    public void codeButtonRefusesAnInvalidPhoneNumber() {
        startServer();
        RegisterActivity a = open(RegisterActivity.class);
        // With no phone typed, the emptiness check answers first.
        click(a, R.id.btn_register_down);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check.
        type(a, R.id.et_register_phone, "1380000");
        click(a, R.id.btn_register_down);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Neither refusal disables the button or reaches the server, so no code is recorded for
        // the short number.
        assertTrue(a.findViewById(R.id.btn_register_down).isEnabled());
        assertNull(server.lastCode("1380000", "1"));
    }

    @Test
    public void loginLinksRefusesEmptyFieldsAndAWrongPasswordThenLogsIn() {
        startServer();
        registered();
        LoginActivity a = open(LoginActivity.class);
        // nextStarted removes the intent it returns, so each assertion sees only the screen
        // started by the click just before it.
        click(a, R.id.user_regster);
        assertEquals(RegisterActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.user_forget_pw);
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.ll_login_commit);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_user_phone, tel);
        click(a, R.id.ll_login_commit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // The server rejects the password, so the stored login flag stays false.
        type(a, R.id.et_user_code, "wrong");
        click(a, R.id.ll_login_commit);
        waitForToast("密码错误");
        assertFalse(AppContext.userSP.readIsLogin());
        type(a, R.id.et_user_code, "secret1");
        click(a, R.id.ll_login_commit);
        // The login flag is only written after the server answers, hence the wait rather than a
        // direct check.
        waitFor("login", AppContext.userSP::readIsLogin);
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachUserSeesOnlyThePagesTheyCollected() {
        startServer();
        // Each account registers, logs in and collects a page whose URL ends in its own number.
        for (String user : new String[]{"13712340001", "13712340002"}) {
            tel = user;
            registered();
            LoginActivity login = open(LoginActivity.class);
            type(login, R.id.et_user_phone, tel);
            type(login, R.id.et_user_code, "secret1");
            click(login, R.id.ll_login_commit);
            waitFor("login", login::isFinishing);
            // An empty URL extra; load then reports the page with the phone number as both URL
            // suffix and title.
            MainWebActivity browser = open(MainWebActivity.class, new Intent().putExtra("URL", ""));
            load(browser, "http://example.com/" + tel, tel);
            menu(browser, R.id.llCollect);
            waitForToast("收藏成功");
        }
        // After the loop the second account is logged in, and the first account's page must not
        // appear in its list.
        ListView favourites = open(CollectActivity.class, new Intent().putExtra("collectStat", 0)).findViewById(R.id.lv_collect);
        // The list fills from the server's answer, so the test waits for it to be non-empty before
        // checking that it holds exactly one entry.
        waitFor("favourites", () -> favourites.getAdapter().getCount() > 0);
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("http://example.com/13712340002", ((BrowseCollectEntity) favourites.getAdapter().getItem(0)).getUrl());
    }

    @Test
    public void forgottenPasswordIsSentWithTheRightCode() {
        startServer();
        registered();
        ForgetPwdActivity a = open(ForgetPwdActivity.class);
        // Password recovery requests code type "2"; lastCode is looked up by phone and type, so
        // the registration code is never returned here.
        String code = sendCode(a, R.id.et_find_phone, R.id.btn_find_down, "2");
        type(a, R.id.et_find_code, code);
        click(a, R.id.tv_find_commit);
        waitForToast("密码已发送到手机");
        assertTrue(a.isFinishing());
    }

    @Test
    public void thirdPartyLoginReportsThatNoSignInServiceAnswers() {
        // No server is started, and the QQ button is expected to report the failure text in a
        // toast.
        ThreeSidesRegisterActivity a = open(ThreeSidesRegisterActivity.class);
        click(a, R.id.qq_login);
        assertEquals("delete Authorize fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCentreOpensListsAndLogoutEmptiesTheTables() {
        // Before login the exit entry is hidden.
        assertEquals(View.GONE, open(UserCenterActivity.class).findViewById(R.id.userExitApp).getVisibility());
        // Seeds the login flag and one row in each of the history and search-history tables
        // directly, so logout has something to clear.
        AppContext.userSP.saveIsLogin(true);
        DaoSession db = AppContext.getInstance().getDaoSession();
        db.getBrowseRecordEntityDao().insert(new BrowseRecordEntity(0L, "http://example.com/", null, "Example"));
        db.getSearchHistoryEntityDao().insert(new SearchHistoryEntity("天气"));
        UserCenterActivity a = open(UserCenterActivity.class);
        click(a, R.id.userHistory);
        // collectStat 1 opens the history tab and 0 opens favourites; the -1 default exposes a
        // missing extra.
        assertEquals(1, nextStarted(a).getIntExtra("collectStat", -1));
        click(a, R.id.userCollect);
        assertEquals(0, nextStarted(a).getIntExtra("collectStat", -1));

        // Logout clears the flag, empties both seeded tables and closes the screen.
        click(a, R.id.userExitApp);
        assertFalse(AppContext.userSP.readIsLogin());
        assertEquals(0, db.getBrowseRecordEntityDao().count());
        assertEquals(0, db.getSearchHistoryEntityDao().count());
        assertTrue(a.isFinishing());
    }
}
