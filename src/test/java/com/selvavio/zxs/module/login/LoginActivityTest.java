/*
 * Checks the login screen under Robolectric by typing into views found by their index under
 * android.R.id.content and by reading the activities it queues on the shadow application. A
 * registered phone must open MainActivity, store a 36-character token, set the push alias to the
 * phone and be prefilled on the next launch. Empty fields and a wrong password must show their
 * toast and start nothing, and the two links must open the reset and register screens.
 */
package com.selvavio.zxs.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvavio.zxs.StubAccounts;
import com.selvavio.zxs.Waits;
import com.selvavio.zxs.module.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import app.network.api.AppSession;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Started intents queue here: peekNextStartedActivity leaves the head in place and
     * getNextStartedActivity removes it, so the waits peek and the assertions take.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** The login form: phone, password, login button, then the two links. */
    private static ViewGroup form(LoginActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Both fields are always overwritten before the click, so passing "" for one of them exercises
     * its empty check.
     */
    private static void login(LoginActivity activity, String phone, String password) {
        ((EditText) form(activity).getChildAt(0)).setText(phone);
        ((EditText) form(activity).getChildAt(1)).setText(password);
        form(activity).getChildAt(2).performClick();
    }

    @Test
    public void registeredPhoneLogsInStoresTokenAndOpensHome() throws Exception {
        String phone = StubAccounts.newPhone();
        StubAccounts.register(phone, "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, phone, "secret1");
        // Peeking keeps the intent queued for the next line, which removes it.
        Waits.until(() -> app.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(36, AppSession.Companion.getInstance().getToken().length());
        assertEquals(phone, JPushInterface.getAlias());

        // A second LoginActivity built after the login must show the last phone used, so that
        // number outlives the first activity instance.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(phone, ((EditText) form(again).getChildAt(0)).getText().toString());
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsItsMessageAndStays() throws Exception {
        String phone = StubAccounts.newPhone();
        StubAccounts.register(phone, "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, "", "secret1");
        // The empty-field checks answer at once, so the toast is asserted right after the click.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(activity, phone, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        login(activity, phone, "wrong");
        // A wrong password is refused only after the login request returns, so the test waits for
        // the toast.
        Waits.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null result means no activity was started by any of the three attempts.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void linksOpenForgotPasswordAndRegister() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Children 3 and 4 are the two links; each starts its screen during the click, so no wait
        // is needed.
        form(activity).getChildAt(3).performClick();
        Intent forgot = app.getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        form(activity).getChildAt(4).performClick();
        assertEquals(RegisterActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
