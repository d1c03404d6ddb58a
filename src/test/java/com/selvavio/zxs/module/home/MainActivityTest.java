/*
 * Drives the home screen against the stub server with a freshly registered, logged-in teacher. The
 * helpers read the order list: rows counts the adapter's items, and row lays the list out 1080
 * pixels wide with unbounded height so each row has a view to find by position. One test checks
 * the first page, loading more on scroll, and the Mine tab. The other confirms one order and
 * rejects another through their dialogs.
 */
package com.selvavio.zxs.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvavio.zxs.R;
import com.selvavio.zxs.StubAccounts;
import com.selvavio.zxs.Views;
import com.selvavio.zxs.Waits;
import com.selvavio.zxs.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private int rows() {
        // Returns zero until the screen sets an adapter, so waiting on a count works before the
        // first response arrives.
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    /** The row's texts: 1 order number, 8 status; children 9..12 are its buttons. */
    private ViewGroup row(int position) {
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list().layout(0, 0, 1080, list().getMeasuredHeight());
        return (ViewGroup) list().getLayoutManager().findViewByPosition(position);
    }

    private String status(int position) {
        return ((TextView) row(position).getChildAt(7)).getText().toString();
    }

    private void answerDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Presses the positive button, then idles the looper so the click's main-thread work runs
        // before the test goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheTeachersOrdersAndTheMineTabTheirName() throws Exception {
        String phone = StubAccounts.loggedIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub's first page holds ten orders.
        Waits.until(() -> rows() == 10);
        assertTrue(((TextView) row(0).getChildAt(0)).getText().toString().startsWith("订单号：SO"));
        assertEquals("等待确认", status(0));
        assertEquals("4", ((TextView) activity.findViewById(R.id.unConfirmCount)).getText().toString());

        NestedScrollView scroll = activity.findViewById(R.id.scrollView);
        // Scrolling to the bottom and then lifting a finger loads the next page, which adds two
        // orders for a total of twelve.
        scroll.scrollTo(0, 100000);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Waits.until(() -> rows() == 12);

        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_user);
        // The Mine tab shows a name ending in the phone's last four digits. For example,
        // "13912345678".substring(7) gives "5678".
        Waits.until(() -> ((TextView) activity.findViewById(R.id.name)).getText().toString().endsWith(phone.substring(7)));
        activity.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.history).performClick();
        // The history entry opens a page with this hash path in its param_url extra.
        assertEquals("#/hybrid/my/orders", shadowOf(activity).getNextStartedActivity().getStringExtra("param_url"));
    }

    @Test
    public void confirmAndRejectChangeTheOrder() throws Exception {
        StubAccounts.loggedIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> rows() == 10);
        // Confirming the first order and accepting the dialog changes its status to waiting for
        // service and lowers the unconfirmed count from 4 to 3.
        row(0).getChildAt(9).performClick();
        answerDialog();
        Waits.until(() -> "待服务".equals(status(0)));
        Waits.until(() -> "3".equals(((TextView) activity.findViewById(R.id.unConfirmCount)).getText().toString()));

        // Rejecting with an empty reason only shows a toast asking for one, and the order stays in
        // the list.
        row(3).getChildAt(10).performClick();
        answerDialog();
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        row(3).getChildAt(10).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reason box is created in code, so it is found by type in the dialog's views.
        EditText reason = Views.first(dialog.getWindow().getDecorView(), EditText.class);
        reason.setText("有事");
        answerDialog();
        // A rejected order leaves the list, taking it from ten rows to nine.
        Waits.until(() -> rows() == 9);
    }
}
