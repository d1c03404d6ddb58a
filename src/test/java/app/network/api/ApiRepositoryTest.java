/*
 * Checks what happens when a request is sent with a token the server does not accept. The request
 * should fail with code 601, clear the login, and start the home activity.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draroro.api.ApiException;
import com.selvavio.zxs.Waits;
import com.selvavio.zxs.module.home.MainActivity;
import com.selvavio.zxs.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    @Test
    public void unknownTokenLogsOutAndOpensTheLoggedOutHome() {
        AppSession.Companion.getInstance().setCurrentActivity(Robolectric.buildActivity(LoginActivity.class).setup().get());
        AppSession.Companion.getInstance().saveToken("expired");
        // A one-slot array lets the lambda store the error it receives.
        ApiException[] error = new ApiException[1];
        ApiRepository.instance.getInstance().getStatistics().onError(e -> error[0] = e).subscribe();
        // Errors are delivered on the main thread, so the main looper must run before the error
        // can arrive.
        Waits.until(() -> error[0] != null);
        // The error's message is the assertion text, so a wrong code shows the server's reason.
        assertEquals(error[0].getMessage(), 601, error[0].getCode());
        assertFalse(AppSession.Companion.getInstance().isLoggedIn());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
