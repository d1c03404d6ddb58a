/*
 * Tests WebActivity under Robolectric. It covers the URL built from param_url, the JSON the user
 * agent carries, how the WebViewClient handles other hosts and WeChat payment pages, and the
 * JavaScript bridge named webkit. It also covers the menu and back handling the bridge sets up,
 * and the file chooser. open builds the activity from the three extras the app sends. callBridge
 * finds the bridge on the first WebView in the window and calls one of its methods by reflection
 * with a JSON string, as page script would.
 */
package com.selvavio.zxs.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selvavio.zxs.Views;
import com.selvavio.zxs.module.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;

import app.network.api.AppSession;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private WebActivity open(String title, String url, boolean backHome) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("param_title", title).putExtra("param_url", url).putExtra("backHome", backHome);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Runs pending main-looper work so the page load and views are in place before the test
        // inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void callBridge(WebActivity activity, String method, String json) throws Exception {
        // ShadowWebView returns the object the activity registered under the JavaScript name
        // "webkit".
        Object bridge = shadowOf(Views.first(activity.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("webkit");
        Method call = bridge.getClass().getDeclaredMethod(method, String.class);
        // Makes the reflective call work even when the bridge method is not accessible from this
        // package.
        call.setAccessible(true);
        call.invoke(bridge, json);
        // Runs anything the bridge posted to the main thread, so that the assertions after each
        // call see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsThePathUnderTheH5Url() {
        AppSession.Companion.getInstance().saveToken("web-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("param_title", "Orders").putExtra("param_url", "#/hybrid/my/orders");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).create().start().get();
        android.webkit.WebView web = Views.first(activity.getWindow().getDecorView(), android.webkit.WebView.class);
        assertEquals("http://localhost:8089/h5/#/hybrid/my/orders", web.getOriginalUrl());
        assertTrue(web.getSettings().getUserAgentString().contains("\"device\":\"android\""));
        assertTrue(web.getSettings().getUserAgentString().contains("\"token\":\"web-token\""));
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // another host gets the agent without the token, the app's own pages get it back
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // Leaving for another host removes the token from the agent but keeps the device entry.
        client.shouldOverrideUrlLoading(web, "https://pay.example.com/order");
        assertFalse(web.getSettings().getUserAgentString().contains("web-token"));
        assertTrue(web.getSettings().getUserAgentString().contains("\"device\":\"android\""));
        // Starting a page back under the app's own base restores the token.
        client.onPageStarted(web, "http://localhost:8089/h5/#/back", null);
        assertTrue(web.getSettings().getUserAgentString().contains("\"token\":\"web-token\""));
        // The session outlives this test's application, so the token is cleared before other tests
        // run.
        AppSession.Companion.getInstance().clearToken();

        // each WeChat payment page is loaded once, with the Referer
        for (int payment = 0; payment < 2; payment++) {
            // Returning true means the client has loaded the page itself, with the Referer from
            // R.string.wxReferer.
            assertTrue(client.shouldOverrideUrlLoading(web, "https://wx.tenpay.com/pay?n=" + payment));
            assertEquals("https://wx.tenpay.com/pay?n=" + payment, shadowOf(web).getLastLoadedUrl());
            assertEquals(activity.getString(com.selvavio.zxs.R.string.wxReferer), shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
            // Reporting each payment page as started ends its round, so the next n is handled as a
            // new page and loaded again.
            client.onPageStarted(web, "https://wx.tenpay.com/pay?n=" + payment, null);
        }
    }

    @Test
    public void bridgeOpensPagesAndSetsMenuAndBackGoesHome() throws Exception {
        WebActivity activity = open("", "#/a", true);
        // An "open" call of type web starts another WebActivity and passes on the JSON title and
        // url.
        callBridge(activity, "open", "{\"type\":\"web\",\"title\":\"Detail\",\"url\":\"#/detail\"}");
        Intent second = app.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("Detail", second.getStringExtra("param_title"));
        assertEquals("#/detail", second.getStringExtra("param_url"));

        callBridge(activity, "showMenu", "{\"names\":[\"Share\",\"Help\"]}");
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Share", menu.getItem(0).getTitle().toString());
        assertEquals("Help", menu.getItem(1).getTitle().toString());

        android.webkit.WebView web = Views.first(activity.getWindow().getDecorView(), android.webkit.WebView.class);
        // Tapping the menu item at index 1 calls the page's fn_showMenu with that index.
        shadowOf(activity).clickMenuItem(menu.getItem(1).getItemId());
        assertEquals("javascript:fn_showMenu(1)", shadowOf(web).getLastLoadedUrl());

        callBridge(activity, "tapBack", "{}");
        // After tapBack, the first back press is handed to the page and the activity stays open.
        activity.onBackPressed();
        assertEquals("javascript:fn_tapBack()", shadowOf(web).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        // The second back press leaves; because this activity was opened with backHome, it starts
        // MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        WebActivity other = open("", "#/b", false);
        callBridge(other, "close", "{}");
        assertTrue(other.isFinishing());
    }

    @Test
    public void fileChooserOffersGalleryAndCameraAndHandsTheChoiceToThePage() {
        WebActivity activity = open("", "#/upload", false);
        android.webkit.WebView web = Views.first(activity.getWindow().getDecorView(), android.webkit.WebView.class);
        android.net.Uri[][] chosen = new android.net.Uri[1][];
        // A one-slot array holds the result, because the lambda can only write into an effectively
        // final variable.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // The camera intent is the chooser's first initial intent, and its EXTRA_OUTPUT is the
        // content URI the photo is written to.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());

        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/1");
        // A result whose data is a picked image hands exactly that URI to the page.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);

        // a camera that answers with an empty intent still hands over the photo
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent());
        // The photo handed over equals the first chooser's output URI, so both choosers use the
        // same photo location.
        assertEquals(photo, chosen[0][0]);
    }
}
