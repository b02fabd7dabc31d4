/*
 * Reaches the sign-in screen the way the app does, through a main screen with no stored user, and
 * submits it with bad input. Empty fields are caught on the screen as field errors. An unknown
 * name and a wrong password go to the server, and the reply appears in errorText with the progress
 * bar hidden.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTest {
    /**
     * Fills both fields and presses sign in, leaving the caller to check the outcome.
     */
    private static void submit(SignIn signIn, String userName, String password) {
        signIn.emailInput.setText(userName);
        signIn.passwordInput.setText(password);
        click(signIn, R.id.btn_sign_in);
    }

    /** Each refusal stops with its own message, the spinner stopped and no screen opened. */
    @Test
    public void refusalsShowTheirOwnMessage() throws Exception {
        server.createUser("ann", "secret12");
        Robolectric.buildActivity(MainActivity.class).setup();
        SignIn signIn = (SignIn) launch(nextStarted());

        submit(signIn, "", "secret12");
        assertEquals(signIn.getString(0x7f130138), signIn.emailInput.getError().toString());
        submit(signIn, "ann", "");
        assertEquals(signIn.getString(0x7f130137), signIn.passwordInput.getError().toString());

        submit(signIn, "nobody", "secret12");
        waitFor(() -> signIn.errorText.getVisibility() == View.VISIBLE);
        assertEquals("No account with that name", signIn.errorText.getText().toString());
        assertEquals(View.GONE, signIn.progressBar.getVisibility());

        // The wrong password is refused only at the second step, after the IP lookup.
        submit(signIn, "ann", "secret13");
        // Right after the submit, the previous error is already hidden, so the wait below can only
        // succeed on the new message.
        assertEquals(View.GONE, signIn.errorText.getVisibility());
        waitFor(() -> signIn.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Wrong password", signIn.errorText.getText().toString());
        assertEquals(View.GONE, signIn.progressBar.getVisibility());
        assertFalse(signIn.isFinishing());
    }
}
