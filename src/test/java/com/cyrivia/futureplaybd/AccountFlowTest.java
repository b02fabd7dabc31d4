/*
 * Runs sign-up, sign-in and the wallet through the real screens against the stub server started by
 * the base class. Each screen is reached by taking the intent the previous one started and
 * launching it. The test waits on conditions while background replies arrive over HTTP. It then
 * checks the stored user record, the welcome mail, the cleared-task home intent and the balance
 * text. The HTTPS proxy properties are set for the whole run and removed in the finally block.
 */
package com.cyrivia.futureplaybd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.SignIn;
import com.cyrivia.futureplaybd.activity.SignUp;
import com.cyrivia.futureplaybd.activity.WalletActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;

import config.AppConstants;
import util.ApiKeys;

/** Issue 7: sign up, sign in and read the balance through the real screens and the stand-in server. */
public class AccountFlowTest extends AppTest {
    @Test
    public void signUpSignInAndReadTheBalance() throws Exception {
        // The public IP lookup can't be reached, even on a machine with a network: https goes to a closed port.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        // Sending every https connection through the closed port makes the IP lookup fail, which
        // is why the stored ip_address is Unknown.
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Starts the three links empty so the wait below succeeds only once the screen has loaded
        // them from this server.
        AppConstants.termsLink = AppConstants.privacyPolicyLink = AppConstants.youtubeRefLink = "";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // With no one signed in, the main screen starts the sign-in screen next.
            SignIn signIn = (SignIn) launch(nextStarted());
            click(signIn, R.id.sign_up_text);
            SignUp signUp = (SignUp) launch(nextStarted());
            // The sign-up settings (bonus) and the three links arrive first.
            waitFor(() -> "20".equals(signUp.mobileNumber) && AppConstants.youtubeRefLink.equals(server.url() + "page/youtube")
                    && AppConstants.termsLink.equals(server.url() + "page/terms")
                    && AppConstants.privacyPolicyLink.equals(server.url() + "page/privacy_policy"));
            click(signUp, R.id.iv_back);
            signUp.nameInput.setText("newbie");
            signUp.emailInput.setText("newbie@example.com");
            signUp.phoneInput.setText("01711111111");
            signUp.passwordInput.setText("pass1234");
            // referralInput takes the password again and otpInput takes the code the server later
            // stores as friend_code, as the checks below expect.
            signUp.referralInput.setText("pass1234");
            signUp.otpInput.setText("REF7");
            click(signUp, R.id.btn_sign_up);
            // The sign-up screen finishes only after the sign-up reply has been handled.
            waitFor(signUp::isFinishing);
            // The welcome mail goes out as its own request after the sign-up reply.
            waitFor(() -> !server.mails.isEmpty());

            JSONObject user = server.user("newbie");
            // The server holds ApiKeys.hash of the password, not the plain text.
            assertEquals(ApiKeys.hash("pass1234"), user.getString("password"));
            assertEquals("Unknown", user.getString("ip_address"));
            assertEquals("01711111111", user.getString("mobile"));
            assertEquals("REF7", user.getString("friend_code"));
            // A non-empty fcm_id means sign-up sent a messaging token.
            assertFalse(user.getString("fcm_id").isEmpty());
            // Each mail is an array: index 0 is the recipient and index 2 is the body, which must
            // name the user and the bonus of 20.
            assertEquals("newbie@example.com", server.mails.get(0)[0]);
            assertTrue(server.mails.get(0)[2].contains("newbie") && server.mails.get(0)[2].contains("20"));

            // Finishing sign-up leaves the sign-in screen started again.
            signIn = (SignIn) launch(nextStarted());
            signIn.emailInput.setText("newbie");
            signIn.passwordInput.setText("pass1234");
            click(signIn, R.id.btn_sign_in);
            waitFor(signIn::isFinishing);
            Intent main = nextStarted();
            // The home intent clears the task, so going back cannot return to sign-in.
            assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            MainActivity home = (MainActivity) launch(main);
            assertFalse(home.isFinishing());
            click(home, R.id.walletCardButton);
            WalletActivity wallet = (WalletActivity) launch(nextStarted());
            TextView balance = wallet.findViewById(R.id.balanceText);
            // The balance is the 20 credited at sign-up.
            waitFor(() -> balance.getText().toString().equals("BDT 20"));
        } finally {
            // Removes the proxy settings so later tests in the same JVM connect directly.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }
}
