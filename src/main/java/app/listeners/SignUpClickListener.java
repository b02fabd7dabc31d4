/*
 * Handles the clicks on the sign-up screen, with the action number set at construction picking the
 * branch. The branches open web pages, toggle the terms agreement, leave the screen, pick a Google
 * account, open an external link, or, by default, validate the form and start registration.
 * Registration continues asynchronously, because the FCM token request passes the values on to the
 * token handler. The listener shares the activity's fields: it reads the inputs, and actions 2 and
 * 3 write the agreedToTerms flag that the default branch requires.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.GlobalWebview;
import com.cyrivia.futureplaybd.activity.SignIn;
import com.cyrivia.futureplaybd.activity.SignUp;

import config.AppConstants;
import util.ApiKeys;

public final class SignUpClickListener implements View.OnClickListener {
    public final int action;
    public final SignUp activity;
    public SignUpClickListener(SignUp activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        SignUp activity = this.activity;
        switch (action) {
            case 0 -> {
                // startActivity returns before the new screen is created, so the static title and
                // url set after it are already in place when that screen starts.
                activity.startActivity(new Intent(activity.self, GlobalWebview.class));
                GlobalWebview.title = activity.getString(R.string.signup);
                GlobalWebview.url = AppConstants.SIGNUP_PAGE_URL;
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            case 1 -> {
                activity.startActivity(new Intent(activity.self, GlobalWebview.class));
                GlobalWebview.title = activity.getString(R.string.privacypolicy);
                GlobalWebview.url = AppConstants.PRIVACY_POLICY_URL;
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            case 2 -> {
                // Actions 2 and 3 are a pair: 2 clears agreedToTerms and 3 sets it, each swapping
                // which of the two buttons shows. The default branch refuses to register until 3
                // has run.
                activity.backButton.setVisibility(View.VISIBLE);
                activity.photoButton.setVisibility(View.GONE);
                activity.agreedToTerms = false;
            }
            case 3 -> {
                activity.backButton.setVisibility(View.GONE);
                activity.photoButton.setVisibility(View.VISIBLE);
                activity.agreedToTerms = true;
            }
            case 4 -> {
                SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
                // A missing key counts as a first start and opens the sign-in screen; either way
                // this screen finishes.
                boolean firstStart = prefs.getBoolean("first_open", true);

                if (firstStart) {
                    Intent intent = new Intent(activity.self, SignIn.class);
                    activity.startActivity(intent);
                }
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            case 5 -> {
                String[] accounts = {"com.google"};
                // Only Google accounts are offered, and the chosen account comes back to the
                // activity under request code 1001.
                activity.startActivityForResult(AppConstants.chooseAccountIntent(accounts), 1001);
            }
            case 6 -> {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(AppConstants.EXTERNAL_LINK_URL));
                activity.startActivity(intent);
            }
            default -> {
                String name = activity.nameInput.getText().toString();
                String email = activity.emailInput.getText().toString();
                String phone = activity.phoneInput.getText().toString();
                String password = activity.passwordInput.getText().toString();
                // This OTP field's text is what travels on as the referral code.
                String code = activity.otpInput.getText().toString();
                // pwd is the confirmation field; a mismatch focuses it.
                String pwd = activity.referralInput.getText().toString();

                if (activity.agreedToTerms) {
                    // Fields are checked in the order name, email, phone, password, and the first
                    // empty one gets focus and an error. Text made only of whitespace counts as
                    // filled.
                    if (name.isEmpty()){
                        activity.nameInput.requestFocus();
                        activity.nameInput.setError(activity.getString(R.string.name_field));
                        return;
                    }
                    if(email.isEmpty()){
                        activity.emailInput.requestFocus();
                        activity.emailInput.setError(activity.getString(R.string.email_error));
                        return;
                    }
                    if(phone.isEmpty()){
                        activity.phoneInput.requestFocus();
                        activity.phoneInput.setError(activity.getString(R.string.phone_field));
                        return;
                    }
                    if(password.isEmpty()){
                        activity.passwordInput.requestFocus();
                        activity.passwordInput.setError(activity.getString(R.string.password_error));
                        return;
                    }
                    if (password.equals(pwd)){
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.errorText.setVisibility(View.GONE);
                        try {
                            // Only the hash of the password is passed on, and the developer label
                            // is hashed the same way to become the developer value.
                            pwd = ApiKeys.hash(password);
                            String encodedName = ApiKeys.hash("DEV: Example Studio");
                            String app_ver;
                            try {
                                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                app_ver = pInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                // A failed lookup of this app's own package becomes a
                                // RuntimeException, which the outer catch wraps and rethrows, so
                                // the click ends with an unchecked exception and no request.
                                throw new RuntimeException(e);
                            }
                            String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                            // The token arrives asynchronously and FcmTokenHandler carries every
                            // gathered value forward, so onClick returns before any request is
                            // made.
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenHandler(activity,encodedName,name,email,phone, pwd, code, android_id,app_ver));
                            return;
                        }catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }else{
                        activity.referralInput.requestFocus();
                        Toast.makeText(activity, "Password Not Match", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else{
                    // Without agreement, no field is checked and nothing is sent.
                    Toast.makeText(activity, activity.getString(R.string.terms), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
