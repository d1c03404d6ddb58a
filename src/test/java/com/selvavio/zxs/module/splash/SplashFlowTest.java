/*
 * Follows start-up under Robolectric by building SplashActivity and tracing the intents it queues
 * on the shadow application. On a fresh start the splash goes to the agreement screen
 * (ToastActivity), and agreeing restarts the splash, which loads a banner and then opens the
 * three-page guide whose last page leads to login. A later splash goes straight to login. Storage,
 * camera and phone-state permissions are granted before each splash that should continue. A stored
 * login, or the skip control, leads to MainActivity instead.
 */
package com.selvavio.zxs.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selvavio.zxs.R;
import com.selvavio.zxs.StubAccounts;
import com.selvavio.zxs.Waits;
import com.selvavio.zxs.module.home.MainActivity;
import com.selvavio.zxs.module.web.WebActivity;
import com.selvavio.zxs.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.network.api.AppSession;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /** The session object outlives one test's application, so each starts logged out. */
    @Before
    public void loggedOut() {
        AppSession.Companion.getInstance().clearToken();
    }

    @Test
    public void freshStartShowsAgreementThenSplashLoadsBannerAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // Without the agreement flag the first splash finishes straight away and queues
        // ToastActivity, even though no permissions have been granted yet.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent agreement = shadowApp.getNextStartedActivity();
        assertEquals(ToastActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The agreement screen is built from the queued intent so that it receives the same extras
        // the splash sent.
        ToastActivity toast = Robolectric.buildActivity(ToastActivity.class, agreement).setup().get();
        toast.findViewById(com.selvavio.zxs.ResourceIds.agree).performClick();
        assertTrue(AppSession.Companion.getInstance().isToastShown());
        // Agreeing both sets the session flag and queues a fresh SplashActivity.
        Intent restart = shadowApp.getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        shadowApp.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // The guide intent can be queued before the banner image is set, so the test waits for
        // both before taking the intent.
        Waits.until(() -> shadowApp.peekNextStartedActivity() != null);
        View banner = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        Waits.until(() -> banner.getBackground() != null);
        Intent guide = shadowApp.getNextStartedActivity();
        assertEquals(GuildActivity.class.getName(), guide.getComponent().getClassName());

        GuildActivity guild = Robolectric.buildActivity(GuildActivity.class, guide).setup().get();
        ViewPager pages = guild.findViewById(R.id.vp_guide);
        // The guide has exactly three pages; its start control is visible once the pager is on the
        // last page, index 2.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        View start = guild.findViewById(R.id.guide_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Starting from the guide clears the first-run flag, which is why the splash at the end of
        // this test skips the guide.
        assertFalse(AppSession.Companion.getInstance().isFirst());
        assertEquals(LoginActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        // This third splash has the agreement and guide behind it and no token, so login is the
        // next screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Waits.until(() -> shadowApp.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLoginGoesStraightHome() throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        shadowApp.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // Marks the agreement as already accepted so the splash continues without ToastActivity.
        AppSession.Companion.getInstance().setToastShown();
        StubAccounts.loggedIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Waits.until(() -> shadowApp.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) skipped.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerTapOpensItsPageAndSkipGoesToLogin() {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        shadowApp.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        AppSession.Companion.getInstance().setToastShown();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        Waits.until(() -> screen.getBackground() != null);
        // Tapping the root once its banner background is set opens WebActivity with the banner's
        // link and backHome set, which WebActivityTest shows makes back start MainActivity.
        screen.performClick();
        Intent page = shadowApp.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("#/banner", page.getStringExtra("param_url"));
        assertTrue(page.getBooleanExtra("backHome", false));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }
}
