/*
 * Opens the profile screen from the account tab and checks that it loads the user's stored name,
 * e-mail and phone. It then saves a password change until the server holds the new hash, and
 * finally signs in with that password. cityInput holds the new password and postCodeInput holds
 * its repeat, which the "Password Not Match" toast shows.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import util.ApiKeys;

public class MyProfileActivityTest extends AppTest {
    /** From the account tab: the profile loads, the change checks both fields, and sign-in takes the new password. */
    @Test
    public void passwordChangeIsCheckedAndTakesEffect() throws Exception {
        signedIn("ann");
        // The phone is set on the server record so the wait below has a non-empty field to watch
        // for the load.
        server.user("ann").put("mobile", "01711111111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFive);
        click(main, R.id.cardDeposit);
        MyProfileActivity profile = (MyProfileActivity) launch(nextStarted());
        waitFor(() -> profile.phoneInput.length() > 0);
        assertEquals("ann", profile.nameInput.getText().toString());
        assertEquals("ann@example.com", profile.emailInput.getText().toString());
        assertEquals("01711111111", profile.phoneInput.getText().toString());

        click(profile, R.id.btn_save);
        // A save with both fields empty flags only cityInput, and each later save stops at the
        // next fault in order.
        assertEquals(profile.getString(0x7f130189), String.valueOf(profile.cityInput.getError()));
        profile.cityInput.setText("newpass1");
        click(profile, R.id.btn_save);
        assertEquals(profile.getString(0x7f130188), String.valueOf(profile.postCodeInput.getError()));
        profile.postCodeInput.setText("newpass2");
        click(profile, R.id.btn_save);
        assertEquals("Password Not Match", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        profile.postCodeInput.setText("newpass1");
        click(profile, R.id.btn_save);
        waitFor(profile::isFinishing);
        // The server stores ApiKeys.hash of the new password, not the text itself.
        assertEquals(ApiKeys.hash("newpass1"), server.user("ann").getString("password"));

        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        signIn.emailInput.setText("ann");
        signIn.passwordInput.setText("newpass1");
        click(signIn, R.id.btn_sign_in);
        waitFor(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
