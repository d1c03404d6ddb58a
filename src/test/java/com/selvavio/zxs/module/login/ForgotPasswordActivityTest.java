/*
 * Drives the password-reset screen under Robolectric by finding its views by their position under
 * android.R.id.content, not by id, and filling and clicking them as a user would. One test resets
 * a new account's password with that phone's SMS code and expects the activity to finish with
 * RESULT_OK and a logged-in session. The other checks each refusal toast in turn, and checks that
 * a wrong code leaves the screen open.
 */
package com.selvavio.zxs.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvavio.zxs.StubAccounts;
import com.selvavio.zxs.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.network.api.AppSession;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    /**
     * Each test assigns this field before calling any helper, because every helper below reads its
     * views through it.
     */
    private ForgotPasswordActivity activity;

    /** title, phone, (code, send-code), new password, submit. */
    private ViewGroup form() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private EditText field(int index) {
        return (EditText) form().getChildAt(index);
    }

    private EditText code() {
        // Child 2 is a nested row rather than a field: the code input is its first child and the
        // send-code button is its second.
        return (EditText) ((ViewGroup) form().getChildAt(2)).getChildAt(0);
    }

    private TextView sendCode() {
        return (TextView) ((ViewGroup) form().getChildAt(2)).getChildAt(1);
    }

    @Test
    public void smsCodeSetsNewPasswordThenLogsIn() throws Exception {
        String phone = StubAccounts.newPhone();
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // No title extra is passed, so the screen should show 找回密码 ("retrieve password"); typing
        // starts only once that title is in place.
        Waits.until(() -> "找回密码".equals(((TextView) form().getChildAt(0)).getText().toString()));
        field(1).setText(phone);
        sendCode().performClick();
        // The send-code button turning disabled shows that the request went out, so only then is
        // the phone's code read from StubAccounts.
        Waits.until(() -> !sendCode().isEnabled());
        code().setText(StubAccounts.smsCode(phone));
        field(3).setText("newpass");
        form().getChildAt(4).performClick();
        Waits.until(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppSession.Companion.getInstance().isLoggedIn());
    }

    @Test
    public void emptyFieldsAndWrongCodeAreRefused() throws Exception {
        String phone = StubAccounts.newPhone();
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // Runs the main looper's pending work so the form is laid out before the first click; the
        // empty-field checks below need no further waiting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The checks run phone, then code, then password, so each click fills one more field to
        // reach the next message; "000000" only needs to be non-empty here.
        form().getChildAt(4).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        field(1).setText(phone);
        form().getChildAt(4).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code().setText("000000");
        form().getChildAt(4).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        sendCode().performClick();
        Waits.until(() -> !sendCode().isEnabled());
        // Picks a code that differs from the real one: if the real code is 000000, then 111111 is
        // used instead.
        String wrong = "000000".equals(StubAccounts.smsCode(phone)) ? "111111" : "000000";
        code().setText(wrong);
        field(3).setText("newpass");
        form().getChildAt(4).performClick();
        // The wrong-code refusal arrives after the request returns, so the test waits for the
        // toast rather than reading it at once.
        Waits.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
