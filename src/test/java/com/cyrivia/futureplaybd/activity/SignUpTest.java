/*
 * Drives the sign-up screen, reached from main through sign-in's sign-up link. The helper returns
 * only once mobileNumber holds "20", so both tests start after the screen has that value. One test
 * presses each control and checks the screen or intent it opens. The other fills the form one
 * field at a time and checks that each submit stops at the first fault still present.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import config.AppConstants;

public class SignUpTest extends AppTest {
    private SignUp signUp() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        click(launch(nextStarted()), R.id.sign_up_text);
        SignUp signUp = (SignUp) launch(nextStarted());
        waitFor(() -> "20".equals(signUp.mobileNumber));
        return signUp;
    }

    /**
     * String.valueOf turns a missing error into the text "null", so the helper does not throw.
     */
    private static String error(android.widget.EditText field) {
        return String.valueOf(field.getError());
    }

    /** The terms pair, the two web pages, the account chooser, the browser link and "go to login". */
    @Test
    public void controlsOpenTheirScreens() throws Exception {
        SignUp signUp = signUp();
        // iv_back marks the terms agreed and shows photoButton, and btn_auto_fill clears the flag
        // and shows backButton, so this pair works as the terms toggle.
        click(signUp, R.id.iv_back);
        assertTrue(signUp.agreedToTerms);
        assertEquals(View.VISIBLE, signUp.photoButton.getVisibility());
        click(signUp, R.id.btn_auto_fill);
        assertFalse(signUp.agreedToTerms);
        assertEquals(View.VISIBLE, signUp.backButton.getVisibility());

        // Both links open the in-app browser, and each launched page's loaded address is compared
        // with the constant it should use.
        click(signUp, R.id.login_text);
        GlobalWebview page = (GlobalWebview) launch(nextStarted());
        assertEquals(AppConstants.SIGNUP_PAGE_URL, shadowOf(page.webView).getLastLoadedUrl());
        click(signUp, R.id.terms_text);
        page = (GlobalWebview) launch(nextStarted());
        assertEquals(AppConstants.PRIVACY_POLICY_URL, shadowOf(page.webView).getLastLoadedUrl());

        click(signUp, R.id.et_email);
        ShadowActivity shadow = shadowOf(signUp);
        // Tapping et_email starts an activity for result with request code 1001. Returning an
        // account name as the result fills emailInput.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(1001, chooser.requestCode);
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com"));
        assertEquals("me@example.com", signUp.emailInput.getText().toString());

        // tv_send_code opens the external browser with a VIEW intent and does not use the in-app
        // page.
        click(signUp, R.id.tv_send_code);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConstants.EXTERNAL_LINK_URL, browser.getDataString());

        click(signUp, R.id.tv_resend_otp);
        assertEquals(SignIn.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(signUp.isFinishing());
    }

    /** Submit stops at the first fault with its own message; a refused sign-up shows the server's. */
    @Test
    public void submitStopsAtEachFault() throws Exception {
        // A user named "taken" is created first, so the final submit, which passes every local
        // check, is refused by the server.
        server.createUser("taken", "secret12");
        SignUp signUp = signUp();
        // Until the terms are agreed, the submit stops before any field check and shows the terms
        // text as a toast.
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.terms), ShadowToast.getTextOfLatestToast());
        // After iv_back agrees to the terms, the fields are filled one by one in the order they
        // are checked: name, email, phone, then password.
        click(signUp, R.id.iv_back);
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.name_field), error(signUp.nameInput));
        signUp.nameInput.setText("taken");
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.email_error), error(signUp.emailInput));
        signUp.emailInput.setText("other@example.com");
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.phone_field), error(signUp.phoneInput));
        signUp.phoneInput.setText("01711111111");
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.password_error), error(signUp.passwordInput));
        signUp.passwordInput.setText("pass1234");
        // referralInput is checked against passwordInput as the repeat. One differing character
        // gives the mismatch toast and leaves the progress bar hidden.
        signUp.referralInput.setText("pass1235");
        click(signUp, R.id.btn_sign_up);
        assertEquals("Password Not Match", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, signUp.progressBar.getVisibility());

        signUp.referralInput.setText("pass1234");
        click(signUp, R.id.btn_sign_up);
        // With every local check passed, the request reaches the server, and the server's refusal
        // text shows in errorText.
        waitFor(() -> signUp.errorText.getVisibility() == View.VISIBLE);
        assertEquals("That user name or e-mail is taken", signUp.errorText.getText().toString());
        assertEquals(View.GONE, signUp.progressBar.getVisibility());
        assertFalse(signUp.isFinishing());
    }
}
