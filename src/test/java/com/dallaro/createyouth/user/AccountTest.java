/*
 * Drives the account screens end to end under Robolectric: SMS registration and login, password
 * login, password reset, the settings screen's cache clearing and logout, forced logout on a
 * superseded token, and input checks. Each test clicks views and types text, then hands the
 * current activity and the expected next screen's class to Host.next, and polls Host.await for
 * results that arrive later. Results are checked both in the shared login preferences and against
 * the backend through Host.post. The private helpers at the end wrap the repeated steps: clicking
 * by id, requesting an SMS, filling the four-box code input from the code Host.server() last
 * recorded, and posting a login to read its status.
 */
package com.dallaro.createyouth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.widget.VerificationCodeInput;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.home.ui.HomeToMineActivity;
import com.dallaro.createyouth.user.ui.GetPwdBackActivity;
import com.dallaro.createyouth.user.ui.LoginCodeActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.ProtocolContentActivity;
import com.dallaro.createyouth.user.ui.SetPwdActivity;
import com.dallaro.createyouth.user.ui.SettingsActivity;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void newNumberRegistersBySmsThenLogsInBySms() throws Exception {
        // The same HomeActivity is kept for the whole test, so the name that login fills in can be
        // checked on it later.
        HomeActivity home = Host.home(3);
        LoginMobileActivity login = Host.next(click(home, R.id.layout_login), LoginMobileActivity.class);
        // Tapping the agreement text opens the protocol screen, whose WebView must have loaded the
        // user-protocol path under Config.BASE_HOST_URL.
        WebView protocol = Host.next(click(login, R.id.words), ProtocolContentActivity.class).findViewById(R.id.wbview);
        assertEquals(Config.BASE_HOST_URL + "common/userProtocol.do", shadowOf(protocol).getLastLoadedUrl());
        // A number with no account is taken from the code screen to SetPwdActivity, which is how
        // registration is reached here.
        LoginCodeActivity code = Host.next(sms(login, "13904000001"), LoginCodeActivity.class);
        SetPwdActivity setPwd = Host.next(enterCode(code, "13904000001"), SetPwdActivity.class);
        Host.type(setPwd, R.id.input_pwd, "abc123");
        click(setPwd, R.id.ensure);
        // The display name is set asynchronously, so it is awaited rather than asserted; the test
        // expects the name to end in the number's last four digits (0001 for 13904000001).
        Host.await(() -> setPwd.isFinishing());
        assertTrue(Host.prefs().isLogin());
        TextView name = home.findViewById(R.id.name);
        Host.await(() -> name.getText().toString().equals("用户0001"));

        // Setting up a fresh LoginMobileActivity is expected to clear the login flag, as the
        // assertion right after it requires, so the second pass is a real login.
        login = Robolectric.buildActivity(LoginMobileActivity.class,
                LoginMobileActivity.createIntent(home, LoginMobileActivity.MINE_FRAGMENT)).setup().get();
        assertFalse(Host.prefs().isLogin());
        code = Host.next(sms(login, "13904000001"), LoginCodeActivity.class);
        // The number now has an account, so the same code entry leads to HomeToMineActivity with
        // the fragment tagged tab3 visible instead of to SetPwdActivity.
        HomeToMineActivity mine = Host.next(enterCode(code, "13904000001"), HomeToMineActivity.class);
        assertTrue(mine.getSupportFragmentManager().findFragmentByTag("tab3").isVisible());
        assertTrue(Host.prefs().isLogin());
        Host.await(() -> Host.text(mine, R.id.name).equals("用户0001"));
        // The stored token is checked against the backend: getUserInfo must answer status 200 for
        // it.
        assertEquals(200, Host.post("user/getUserInfo.json", "{\"userToken\":\"" + Host.prefs().getToken() + "\"}")
                .getInt("status"));
    }

    @Test
    public void passwordLoginLandsOnMineAndStoresRole() throws Exception {
        // The account is registered beforehand so only the password path is exercised.
        Host.register("13904000002", "abc123");
        HomeActivity home = Host.home(3);
        LoginMobileActivity login = Host.next(click(home, R.id.my_ctd), LoginMobileActivity.class);
        // R.id.pwd switches the login screen to password mode before the mobile and password
        // fields are filled.
        click(login, R.id.pwd);
        Host.type(login, R.id.mobile, "13904000002");
        Host.type(login, R.id.input_pwd, "abc123");
        HomeToMineActivity mine = Host.next(click(login, R.id.login), HomeToMineActivity.class);
        assertTrue(mine.getSupportFragmentManager().findFragmentByTag("tab3").isVisible());
        assertTrue(Host.prefs().isLogin());
        // The role "0" and the chat client's current user are both set after login completes, so
        // each is polled.
        Host.await(() -> "0".equals(Host.prefs().getUserRole()));
        Host.await(() -> "13904000002".equals(EMClient.getInstance().getCurrentUser()));
        Host.await(() -> Host.text(home, R.id.name).equals("用户0002"));

        // A password login for 13800000003 is expected not to log in; the screen instead switches
        // to the code layout and hides the password layout.
        login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        click(login, R.id.pwd);
        Host.type(login, R.id.mobile, "13800000003");
        Host.type(login, R.id.input_pwd, "abc123");
        View codeLayout = click(login, R.id.login).findViewById(R.id.layout_code);
        Host.await(() -> codeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.layout_pwd).getVisibility());
        assertFalse(Host.prefs().isLogin());
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        Host.register("13904000003", "abc123");
        LoginMobileActivity login = Host.next(click(Host.home(3), R.id.layout_login), LoginMobileActivity.class);
        GetPwdBackActivity back = Host.next(click(login, R.id.forget_pwd), GetPwdBackActivity.class);
        Host.type(back, R.id.mobile, "13904000003");
        // The reset flow shares LoginCodeActivity and SetPwdActivity with registration; next on
        // the reset screen leads to the code screen.
        LoginCodeActivity code = Host.next(click(back, R.id.next), LoginCodeActivity.class);
        SetPwdActivity setPwd = Host.next(enterCode(code, "13904000003"), SetPwdActivity.class);
        Host.type(setPwd, R.id.input_pwd, "xyz789");
        click(setPwd, R.id.ensure);
        Host.await(() -> setPwd.isFinishing());
        // After the reset the old password must be rejected with status 400 and the new one
        // accepted with 200.
        assertEquals(400, loginStatus("13904000003", "abc123"));
        assertEquals(200, loginStatus("13904000003", "xyz789"));
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        Host.login("13800000002");
        // A 2048-byte file in the app's cache dir makes the cache size 2 KB, so the label is
        // expected to end in KB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (OutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        HomeActivity home = Host.home(3);
        SettingsActivity settings = Host.next(click(home, R.id.settings), SettingsActivity.class);
        TextView cache = settings.findViewById(R.id.cache);
        assertTrue(cache.getText().toString().endsWith("KB"));
        click(settings, R.id.clear_cache);
        // Host.confirm accepts the dialog the clear button raises; afterwards the file must be
        // gone and the label empty.
        Host.confirm();
        assertFalse(junk.exists());
        assertEquals("", cache.getText().toString());
        // The login-password row leads to GetPwdBackActivity, the same screen as the
        // forgotten-password flow.
        Host.next(click(settings, R.id.login_pwd), GetPwdBackActivity.class);

        // Logout is confirmed the same way and must finish settings, drop the login flag and chat
        // user, reset the home name to mine_no_login, and route my_apply to the login screen.
        click(settings, R.id.exit_login);
        Host.confirm();
        assertTrue(settings.isFinishing());
        assertFalse(Host.prefs().isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals(home.getString(R.string.mine_no_login), Host.text(home, R.id.name));
        Host.next(click(home, R.id.my_apply), LoginMobileActivity.class);
    }

    @Test
    public void loginElsewhereLeadsToLoginScreen() throws Exception {
        Host.register("13904000004", "abc123");
        // The token from this first login is kept, then a second login is made for the same
        // number.
        String old = Host.post("user/login.json", "{\"data\":{\"mobile\":\"13904000004\",\"password\":\"abc123\"}}")
                .getString("userToken");
        loginStatus("13904000004", "abc123");
        // Writing the older token back with the login flag set makes the app start with a token
        // the second login superseded.
        Host.prefs().setToken(old);
        Host.prefs().setIsLogin(true);
        HomeActivity home = Host.home(3);
        // Opening home with that token is expected to start LoginMobileActivity on its own and
        // clear both the flag and the token.
        Host.next(home, LoginMobileActivity.class);
        assertFalse(Host.prefs().isLogin());
        assertEquals("", Host.prefs().getToken());
        assertEquals(home.getString(R.string.mine_no_login), Host.text(home, R.id.name));
    }

    @Test
    public void refusesMalformedPhoneWrongCodeAndWeakPassword() throws Exception {
        LoginMobileActivity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        // 12345678901 has 11 digits yet gets the invalid-number toast, while the 10-digit number
        // below gets the 11-digit toast, so length and format are checked separately.
        Host.type(login, R.id.mobile, "12345678901");
        click(login, R.id.next);
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());
        Host.type(login, R.id.mobile, "1390400000");
        click(login, R.id.next);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.pwd);
        Host.type(login, R.id.mobile, "13904000005");
        // abc12 has five characters, one short of the six-to-nineteen rule; no activity may start
        // even after Host.settle lets pending work run.
        Host.type(login, R.id.input_pwd, "abc12");
        click(login, R.id.login);
        assertEquals("请输入6-19位至少含有数字,字母或符号（!@#$&_.）中的两种", ShadowToast.getTextOfLatestToast());
        Host.settle();
        assertNull(shadowOf(login).getNextStartedActivity());

        // R.id.code switches back to code mode; the number typed earlier is still in the field, so
        // next opens the code screen.
        click(login, R.id.code);
        LoginCodeActivity code = Host.next(click(login, R.id.next), LoginCodeActivity.class);
        // Resend is tapped right after the code screen opens and must show no toast, so a fresh
        // code is not sent at once.
        ShadowToast.reset();
        click(code, R.id.ver_code);
        Host.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Advancing the main looper's clock by 60 seconds lets the second resend succeed with the
        // sent toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(code, R.id.ver_code);
        Host.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String right = Host.server().lastSmsCode("13904000005");
        // The wrong code is the right one plus one, wrapped to four digits: 0999 becomes 1000 and
        // 9999 becomes 0000, so it always differs and always has four digits.
        fill(code, String.format("%04d", (Integer.parseInt(right) + 1) % 10000));
        click(code, R.id.next);
        Host.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(code).getNextStartedActivity());

        // enterCode reads the latest recorded code, which is the one from the resend.
        SetPwdActivity setPwd = Host.next(enterCode(code, "13904000005"), SetPwdActivity.class);
        Host.type(setPwd, R.id.input_pwd, "abc12");
        click(setPwd, R.id.ensure);
        assertEquals("请输入6-19位至少含有数字,字母或符号（!@#$&_.）中的两种", ShadowToast.getTextOfLatestToast());
        // 123456 meets the length rule but is all digits, and gets its own rule toast;
        // SetPwdActivity must stay open after both refusals.
        Host.type(setPwd, R.id.input_pwd, "123456");
        click(setPwd, R.id.ensure);
        assertEquals("密码不符合规则", ShadowToast.getTextOfLatestToast());
        Host.settle();
        assertFalse(setPwd.isFinishing());
        // Because no password was accepted, a backend login with abc123 for this number is
        // expected to answer status 2 rather than 200.
        assertEquals(2, loginStatus("13904000005", "abc123"));
    }

    /**
     * Returns the same activity after the click, so a click can be passed straight to Host.next or
     * chained with findViewById.
     */
    private static <A extends Activity> A click(A activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    /**
     * Types the number and presses next, the step that requests an SMS code.
     */
    private static LoginMobileActivity sms(LoginMobileActivity login, String phone) {
        Host.type(login, R.id.mobile, phone);
        return click(login, R.id.next);
    }

    /**
     * Sets one character into each of the first four EditText children of the code input; digits
     * needs at least four characters or substring throws.
     */
    private static void fill(LoginCodeActivity code, String digits) {
        VerificationCodeInput input = code.findViewById(R.id.ver_code_number);
        for (int i = 0; i < 4; i++) {
            ((EditText) input.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
    }

    /**
     * Fills in the code Host.server() last recorded for the phone and submits it, returning the
     * code screen for Host.next.
     */
    private static LoginCodeActivity enterCode(LoginCodeActivity code, String phone) {
        fill(code, Host.server().lastSmsCode(phone));
        return click(code, R.id.next);
    }

    /**
     * Posts a password login straight to the backend and returns its status field, bypassing the
     * UI.
     */
    private static int loginStatus(String phone, String password) throws Exception {
        return Host.post("user/login.json", "{\"data\":{\"mobile\":\"" + phone + "\",\"password\":\""
                + password + "\"}}").getInt("status");
    }
}
