/*
 * Drives the in-app browser screen opened from the sign-up screen's page link and checks it end to
 * end. It checks the address and title the screen receives, and how its web client and chrome
 * client move the progress bar and the pull-to-refresh spinner. It also checks that a followed
 * link loads in the same web view and that the back button closes the screen.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import config.AppConstants;

public class GlobalWebviewTest extends AppTest {
    /** The sign-up screen's page link: the address loads in the browser, its progress shows until the page ends. */
    @Test
    public void loadsTheGivenAddressAndShowsItsProgress() throws Exception {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        click(signUp, R.id.login_text);
        GlobalWebview browser = (GlobalWebview) launch(nextStarted());
        ShadowWebView web = shadowOf(browser.webView);
        assertEquals(AppConstants.SIGNUP_PAGE_URL, web.getLastLoadedUrl());
        assertEquals(context.getString(R.string.signup), ((TextView) browser.findViewById(R.id.tv_screen_title)).getText().toString());

        WebViewClient client = web.getWebViewClient();
        // The spinner is started first, so the next check proves that onPageFinished stops it and
        // that it was not simply idle.
        browser.refreshLayout.setRefreshing(true);
        client.onPageFinished(browser.webView, AppConstants.SIGNUP_PAGE_URL);
        assertEquals(View.GONE, browser.progressBar.getVisibility());
        assertFalse(browser.refreshLayout.isRefreshing());
        // A progress report of 40 after the finish brings the bar back, so the bar follows the
        // chrome client's reports and does not stay hidden once a page ends.
        web.getWebChromeClient().onProgressChanged(browser.webView, 40);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());

        String link = server.url() + "page/terms";
        // Returning true means the client handled the link itself, and the next check shows it did
        // so by loading the link into the same web view.
        assertTrue(client.shouldOverrideUrlLoading(browser.webView, link));
        assertEquals(link, web.getLastLoadedUrl());
        click(browser, R.id.btn_back);
        assertTrue(browser.isFinishing());
    }
}
