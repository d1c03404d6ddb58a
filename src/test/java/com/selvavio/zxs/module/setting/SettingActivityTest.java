/*
 * Exercises the settings screen under Robolectric with a stubbed logged-in account, reaching
 * entries by their index under android.R.id.content. One test checks the version label, and that
 * tapping Wi-Fi stores flag "1" in the session and shows on reopening. It also checks that the
 * about, service and privacy entries open WebActivity on pages under the local H5 base, and that
 * change-password reuses ForgotPasswordActivity with a title. The other checks that logout removes
 * the push alias, clears the session and opens MainActivity, after which the logout entry is
 * hidden.
 */
package com.selvavio.zxs.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvavio.zxs.StubAccounts;
import com.selvavio.zxs.Waits;
import com.selvavio.zxs.module.home.MainActivity;
import com.selvavio.zxs.module.login.ForgotPasswordActivity;
import com.selvavio.zxs.module.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.network.api.AppSession;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * open() replaces this field, so entry() always reads the most recently opened activity.
     */
    private SettingActivity activity;

    /** title, Wi-Fi, about, service agreement, privacy, divider, change password, logout. */
    private View entry(int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    private SettingActivity open() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs pending main-looper work so entries reflect the session before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void entriesShowVersionStoreWifiAndOpenTheirScreens() throws Exception {
        StubAccounts.loggedIn();
        open();
        assertEquals("V1.0.0", ((TextView) entry(0)).getText().toString());
        entry(1).performClick();
        assertEquals("1", AppSession.Companion.getInstance().getWifiFlag());
        // Reopening reads the Wi-Fi state back from a new activity's model, which proves the flag
        // comes from the session and not from the first instance.
        assertTrue(SettingActivity.getXmlModelFrom(open()).getWifiOn().get());

        // The expected page URLs depend on the session config, so the web entries are tapped only
        // after it has loaded.
        Waits.until(() -> AppSession.Companion.getInstance().getConfig() != null);
        entry(2).performClick();
        Intent about = app.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        // The key comes from WebActivity here; the later lines use the literal "param_url", which
        // is the same key WebActivityTest uses to build its intents.
        assertEquals("http://localhost:8089/h5/about", about.getStringExtra(WebActivity.Companion.getUrlKey()));
        entry(3).performClick();
        assertEquals("http://localhost:8089/h5/service", app.getNextStartedActivity().getStringExtra("param_url"));

        entry(4).performClick();
        assertEquals("http://localhost:8089/h5/privacy", app.getNextStartedActivity().getStringExtra("param_url"));

        // Index 5 is the divider, so change password is entry 6.
        entry(6).performClick();
        Intent modify = app.getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals("修改密码", modify.getStringExtra("title"));
    }

    @Test
    public void logoutDeletesAliasClearsTokenAndOpensLoggedOutHome() throws Exception {
        String phone = StubAccounts.loggedIn();
        // An alias is set first so that logout has one to delete.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, phone);
        open();
        assertEquals(View.VISIBLE, entry(7).getVisibility());
        entry(7).performClick();
        assertNull(JPushInterface.getAlias());
        assertFalse(AppSession.Companion.getInstance().isLoggedIn());
        Intent home = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("logout", false));
        assertTrue(activity.isFinishing());
        // Reopening after logout, with the session now logged out, must hide the logout entry.
        open();
        assertEquals(View.GONE, entry(7).getVisibility());
    }
}
