/*
 * Handles sign-in screen clicks. Kind 0 opens `ForgotPassword`, kind 1 opens `SignUp`, and any
 * other kind checks the username and password fields. When both are filled, it starts the
 * username-verification request.
 */
package app.listeners;

import com.cyrivia.futureplaybd.R;

import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.activity.ForgotPassword;
import com.cyrivia.futureplaybd.activity.SignIn;
import com.cyrivia.futureplaybd.activity.SignUp;

import java.util.HashMap;

import api.ApiClient;
import util.MultiReplyCallback;

public final class SignInClickListener implements View.OnClickListener {
    public final int kind;
    public final SignIn activity;

    public SignInClickListener(SignIn signIn, int kind) {
        this.kind = kind;
        this.activity = signIn;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignIn signIn = this.activity;
        switch (this.kind) {
            case 0:
                int forgotFlags = SignIn.DEFAULT_FLAGS;
                signIn.getClass();
                signIn.startActivity(new Intent(signIn.self, ForgotPassword.class));
                // The transition call follows `startActivity` directly so it applies to this
                // launch; kind 1 does the same for `SignUp`.
                signIn.overridePendingTransition(17432576, 17432577);
                return;
            case 1:
                int signUpFlags = SignIn.DEFAULT_FLAGS;
                signIn.getClass();
                signIn.startActivity(new Intent(signIn.self, SignUp.class));
                signIn.overridePendingTransition(17432576, 17432577);
                return;
            default:
                String userName = signIn.emailInput.getText().toString();
                String password = signIn.passwordInput.getText().toString();
                // The username is checked first, so with both fields empty only the username field
                // gets focus and an error.
                if (userName.isEmpty()) {
                    signIn.emailInput.requestFocus();
                    signIn.emailInput.setError(signIn.getString(R.string.err_user_name));
                    return;
                } else if (!password.isEmpty()) {
                    // The progress bar is shown and any earlier error text hidden before the
                    // request is sent.
                    signIn.progressBar.setVisibility(View.VISIBLE);
                    signIn.errorText.setVisibility(View.GONE);
                    HashMap hashMap = new HashMap();
                    hashMap.put("user_name", userName);
                    hashMap.put("status", "UserName Verify");
                    // Only the username and the status "UserName Verify" are sent; the password is
                    // not part of this request but is kept in the `MultiReplyCallback` of kind 6,
                    // along with the username.
                    ApiClient.sendRequest(signIn, "account/sign_in", hashMap, new MultiReplyCallback(signIn, password, userName, 6, false));
                    return;
                } else {
                    signIn.passwordInput.requestFocus();
                    signIn.passwordInput.setError(signIn.getString(R.string.err_password));
                    return;
                }
        }
    }
}
