package com.selvavio.zxs.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.selvavio.zxs.Waits;
import com.selvavio.zxs.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.network.api.AppSession;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    @Test
    public void freshStartShowsAgreementThenSplashLoadsBannerAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent agreement = shadowApp.getNextStartedActivity();
        assertEquals(ToastActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(first.isFinishing());

        ToastActivity toast = Robolectric.buildActivity(ToastActivity.class, agreement).setup().get();
        toast.findViewById(com.selvavio.zxs.ResourceIds.agree).performClick();
        assertTrue(AppSession.Companion.getInstance().isToastShown());
        Intent restart = shadowApp.getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        shadowApp.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Waits.until(() -> shadowApp.peekNextStartedActivity() != null);
        Intent next = shadowApp.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
