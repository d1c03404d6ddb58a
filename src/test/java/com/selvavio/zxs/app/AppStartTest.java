/*
 * Runs against the real App under Robolectric and checks its start-up and two base-class paths.
 * The application sets up the session's urls, push and the downloader. An activity built on the
 * base class gets its binding as the content view, with a window hook applied. A value set on a
 * bound observable reaches the view once the main looper runs.
 */
package com.selvavio.zxs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.selvavio.zxs.module.login.RegisterActivity;
import com.selvavio.zxs.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.api.AppSession;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appOnCreateSetsUpSessionPushAndDownloader() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.Companion.getInstance());
        // Both urls point at the local stub server; the H5 one sits under h5/.
        assertEquals("http://localhost:8089/", AppSession.Companion.getInstance().getBaseUrl());
        assertEquals("http://localhost:8089/h5/", AppSession.Companion.getInstance().getH5Url());
        assertFalse(JPushInterface.isDebugMode());
        assertNotNull(FileDownloadHelper.getAppContext());
    }

    @Test
    public void baseActivityInflatesTheBindingAndRunsTheWindowHook() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertNotNull(activity.getBinding());
        // The binding's root must be the content view's first child, where
        // DataBindingUtil.setContentView places it.
        assertSame(activity.getBinding().getRoot(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // A transparent status bar is the sign that the window hook ran.
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void valueSetInObservableFieldShowsInTheBoundView() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity.getXmlModelFrom(activity).getTitle().set("V9");
        // Bindings apply observable changes on a later main-thread pass, so the looper is idled
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = (TextView) ((android.view.ViewGroup) activity.getBinding().getRoot()).getChildAt(0);
        assertEquals("V9", title.getText().toString());
    }
}
