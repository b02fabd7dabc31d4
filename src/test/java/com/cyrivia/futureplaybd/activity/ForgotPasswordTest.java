/*
 * Reaches the reset screen from the sign-in link and sends three times. An empty field shows the
 * email error, an unknown name shows a toast and keeps the screen open, and a known email address
 * mails the reset and closes it.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends AppTest {
    /** From the sign-in link: an empty field, an unknown account, then a reset mailed to the account. */
    @Test
    public void resetIsMailedToTheAccount() throws Exception {
        server.createUser("ann", "secret12");
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no one signed in, the main screen starts sign-in, and its forgot-password link
        // starts the reset screen.
        click(launch(nextStarted()), R.id.forgot_password_text);
        ForgotPassword forgot = (ForgotPassword) launch(nextStarted());

        click(forgot, R.id.btn_send);
        // An empty field is rejected on the screen with the email_error string, before any
        // request.
        assertEquals(forgot.getString(R.string.email_error), forgot.accountInput.getError().toString());
        forgot.accountInput.setText("nobody");
        click(forgot, R.id.btn_send);
        waitFor(() -> "No account with that name".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());

        // The email address stored at account creation is accepted; the name alone is not
        // required.
        forgot.accountInput.setText("ann@example.com");
        click(forgot, R.id.btn_send);
        waitFor(forgot::isFinishing);
        // The server is fresh for each test, so the first mail is this reset.
        assertEquals("ann@example.com", server.mails.get(0)[0]);
    }
}
