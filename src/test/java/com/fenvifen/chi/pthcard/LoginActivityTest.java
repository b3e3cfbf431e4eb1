/*
 * Robolectric tests that fill in LoginActivity's username and password, click its login button and
 * check what follows. They cover field errors for empty input, an offline login against a stored
 * UserInfo, a login accepted by a local SchoolPortal HTTP server, a failed request, a refusal, the
 * no-network toast and hiding the keyboard. HTTP is steered to the server through the JVM proxy
 * properties, background work is awaited through Waits, and stopPortal undoes the server and proxy
 * after each test.
 */
package com.fenvifen.chi.pthcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenvifen.chi.pthcard.base.BaseApplication;
import com.fenvifen.chi.pthcard.bean.UserInfo;
import com.fenvifen.chi.pthcard.gen.UserInfoDao;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolportal.SchoolPortal;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private HttpServer portal;

    private static UserInfoDao users() {
        // The app's own session, so rows inserted here are the ones LoginActivity reads.
        return BaseApplication.getContext().getDaoSession().getUserInfoDao();
    }

    private static EditText field(LoginActivity login, int id) {
        return login.findViewById(id);
    }

    private static LoginActivity loginAs(String username, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        field(login, R.id.username_login).setText(username);
        field(login, R.id.password_login).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Points the app's HTTP at a proxy on this machine, as the JVM's standard settings do. */
    private static void proxyTo(int port) {
        // Plain-HTTP requests that use the JVM's default proxy selection then reach this port,
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static void goOffline() {
        // With no active network, NetWorkConnectionUtils.isNetworkAvailable returns false.
        shadowOf(BaseApplication.getContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static String awaitToast() throws InterruptedException {
        // Waits polls up to 150 times, 100 ms apart, and idles the main looper between tries, so
        // this returns null if no toast appears within about 15 seconds.
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void stopPortal() {
        if (portal != null) {
            portal.stop(0);
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void emptyUsernameThenEmptyPasswordShowTheirErrors() {
        LoginActivity login = loginAs("", "pass01");
        assertEquals(login.getString(R.string.error_tip_usernameEmpty),
                field(login, R.id.username_login).getError().toString());

        field(login, R.id.username_login).setText("student01");
        // A single space is expected to count as an empty password.
        field(login, R.id.password_login).setText(" ");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.error_tip_passwordEmpty),
                field(login, R.id.password_login).getError().toString());
    }

    @Test
    public void localUserLogsInOfflineAndTheFormIsRemembered() {
        users().insert(new UserInfo(null, "student01", "pass01", false, false, false));
        // Offline, the portal can't be asked, so the expected success can only come from this
        // stored row.
        goOffline();

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Turned on before logging in; after login, all three flags, auto-login included, are
        // expected to be set.
        login.findViewById(R.id.login_rememberpw_click).performClick();
        field(login, R.id.username_login).setText("student01");
        field(login, R.id.password_login).setText("pass01");
        login.findViewById(R.id.login_btn).performClick();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // unique() fails on more than one row, so the login has to update the inserted user rather
        // than add another.
        UserInfo user = users().queryBuilder().unique();
        assertTrue(user.getIsRecentLogin() && user.getIsRememberPasssword() && user.getIsAutoLogin());

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("student01", field(again, R.id.username_login).getText().toString());
        assertEquals("pass01", field(again, R.id.password_login).getText().toString());
        View mark = again.findViewById(R.id.login_rememberpw_img);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // A second click is expected to toggle remembering off: the mark turns INVISIBLE and
        // isRememberPW becomes false.
        again.findViewById(R.id.login_rememberpw_click).performClick();
        assertEquals(View.INVISIBLE, mark.getVisibility());
        assertFalse(again.isRememberPW);
    }

    @Test
    public void portalAcceptsRightPairAndStoresTheUser() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress; the
        // users file lists the pairs the server accepts.
        portal = SchoolPortal.start(0, Paths.get("stubs/schoolportal/users.txt"));
        proxyTo(portal.getAddress().getPort());

        Intent next = Waits.nextStartedActivity(loginAs("student02", "pass02"));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After the portal accepts a user not yet stored, a row is expected with the typed
        // password and the recent-login flag set.
        UserInfo user = users().queryBuilder().where(UserInfoDao.Properties.Username.eq("student02")).unique();
        assertEquals("pass02", user.getPassword());
        assertTrue(user.getIsRecentLogin());
    }

    @Test
    public void failedRequestThenPortalRefusalToast() throws Exception {
        // Binding and closing a ServerSocket leaves a port with nothing listening, so the proxied
        // request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            proxyTo(closed.getLocalPort());
        }
        loginAs("student02", "pass02");
        assertEquals("網絡異常，請重試！", awaitToast());

        // Cleared so awaitToast waits for the refusal's toast, not the earlier one.
        ShadowToast.reset();
        portal = SchoolPortal.start(0, Paths.get("stubs/schoolportal/users.txt"));
        proxyTo(portal.getAddress().getPort());
        LoginActivity login = loginAs("student02", "wrong");
        // The server refuses with errorcode 1 and this text in errmsg, which LoginActivity is
        // expected to show unchanged.
        assertEquals("用戶名或密碼錯誤", awaitToast());
        assertFalse(login.dialog.isShowing());
        assertEquals(0, users().count());
    }

    @Test
    public void noNetworkToastsWithoutAsking() {
        goOffline();

        LoginActivity login = loginAs("student02", "pass02");

        // Read right after the click without waiting, so the toast must appear before any request
        // is made.
        assertEquals(login.getString(R.string.error_tip_noNetwork), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchOutsideTheFieldsHidesTheKeyboard() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        InputMethodManager keyboard = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field(login, R.id.username_login), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // A touch at (1, 1) on the root layout lies outside both fields.
        login.findViewById(R.id.login_layout).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
