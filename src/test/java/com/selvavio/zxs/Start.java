/*
 * Finds the launcher activity from the manifest, starts it under Robolectric, and follows the
 * chain of screens. Each screen's visible texts are printed. If a screen finished itself, the
 * activity it started is launched next, for up to three screens. The run stops at the first screen
 * that stays open.
 */
package com.selvavio.zxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app the way the launcher does, under Robolectric (the host here): the manifest's
 * launcher activity with the real App, then prints what each screen it lands on shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first activity that matches MAIN and LAUNCHER in this package. The same intent
        // is reused, so it keeps that action and category.
        Intent intent = main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
        // The loop also ends when a finished screen started nothing, because intent is then null.
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            StringBuilder shown = new StringBuilder();
            texts(activity.getWindow().getDecorView(), shown);
            System.out.println("screen: " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + shown);
            intent = shadowOf(activity).getNextStartedActivity();
            if (!activity.isFinishing()) {
                break;
            }
        }
    }

    /**
     * Appends the text of every shown, non-empty TextView under view, depth first, each on its own
     * indented line.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
