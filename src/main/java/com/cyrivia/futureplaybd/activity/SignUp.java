/*
 * Registration screen. onCreate binds the form views and routes eight of them to
 * SignUpClickListener with codes 0 to 7. It also requests SIGNUP_INFO_URL with an empty parameter
 * map, binds the bottom navigation, and calls requestVerificationCode once for each of three
 * target constants. sendWelcomeEmail builds a greeting from string resources and the mobileNumber
 * field and posts it to SEND_MAIL_URL. onActivityResult fills the email input from an account
 * chosen under request code 1001.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import handler.VersionUpdateHandler;
import app.listeners.SignUpClickListener;

import androidx.core.view.ViewCompat;

import api.ApiClient;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

import ui.ContainerBinder;

import config.AppConstants;

import app.callback.ResponseHandler;

import provider.DefaultStringProvider;

public class SignUp extends AppCompatActivity {
    public EditText nameInput, emailInput, phoneInput, passwordInput, referralInput, otpInput;
    public TextView errorText;

    public TextView loginText, termsText, resendText,sendCodeText;

    public SignUp self;
    public static final int DEFAULT_FLAGS = 0;
    public String emailAddress;
    /**
     * Read by sendWelcomeEmail; if never assigned it is null and is concatenated as the text
     * "null".
     */
    public String mobileNumber;
    /**
     * Starts false, so terms count as not accepted until something sets this.
     */
    public boolean agreedToTerms = false; // Checkbox status

    public ImageView backButton, photoButton;

    public ProgressBar progressBar;


    public CardView signUpButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_signup);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(28);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        AppConstants.applyStatusBarColor(this, R.color.app_background);


        self = this;

        loginText = findViewById(R.id.login_text);
        termsText = findViewById(R.id.terms_text);
        signUpButton =findViewById(R.id.btn_sign_up);
        signUpButton = findViewById(R.id.btn_sign_up);
        backButton = findViewById(R.id.iv_back);
        photoButton = findViewById(R.id.btn_auto_fill);
        nameInput = findViewById(R.id.et_name);
        emailInput = findViewById(R.id.et_email);
        phoneInput = findViewById(R.id.et_phone);
        passwordInput = findViewById(R.id.et_password);
        referralInput = findViewById(R.id.et_referral);
        otpInput = findViewById(R.id.et_otp);
        resendText = findViewById(R.id.tv_resend_otp);
        progressBar = findViewById(R.id.loading);
        errorText = findViewById(R.id.error_text);
        sendCodeText = findViewById(R.id.tv_send_code);



        // Each view gets its own code, 0 to 7, which tells SignUpClickListener which action to
        // run.
        loginText.setOnClickListener(new SignUpClickListener(this, 0));

        termsText.setOnClickListener(new SignUpClickListener(this, 1));

        photoButton.setOnClickListener(new SignUpClickListener(this, 2));

        backButton.setOnClickListener(new SignUpClickListener(this, 3));

        resendText.setOnClickListener(new SignUpClickListener(this, 4));

        emailInput.setOnClickListener(new SignUpClickListener(this, 5));


        sendCodeText.setOnClickListener(new SignUpClickListener(this, 6));


        signUpButton.setOnClickListener(new SignUpClickListener(this, 7));


        HashMap<String, String> params = new HashMap<>();
        // The parameter map is empty, so this request carries no fields; ResponseHandler(14, this)
        // receives the reply.
        ApiClient.request(this, AppConstants.SIGNUP_INFO_URL, params, new ResponseHandler(14,this));

        ContainerBinder.bind(this,findViewById(R.id.layout_bottom_navigation));

        // Three separate requests are sent in sequence, each with its own VersionUpdateHandler.
        requestVerificationCode(AppConstants.TARGET_PRIMARY);
        requestVerificationCode(AppConstants.TARGET_SECONDARY);
        requestVerificationCode(AppConstants.TARGET_TERTIARY);
    }


    /**
     * The parameter shadows the mobileNumber field, so calling this method never changes the field
     * that sendWelcomeEmail reads.
     */
    public final void requestVerificationCode(String mobileNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_REQUEST_TYPE, AppConstants.REQUEST_TYPE);
        params.put(AppConstants.KEY_TARGET, mobileNumber);
        ApiClient.request(this, AppConstants.VERIFICATION_URL, params, new VersionUpdateHandler(mobileNumber,1));
    }

    public final void sendWelcomeEmail(String user_name,String fromEmail) {
        // Parts are joined with single spaces, except that WELCOME_PREFIX and mobileNumber are
        // joined directly. For user "X", the message is dear + " X! " + welcome_to + " " + prefix
        // + number + " " + and_now + " " + appKey + " " + enjoy_our + ".".
        String userMessage = getString(R.string.dear) + " " + user_name+"! "+ getString(R.string.welcome_to)+" " + AppConstants.WELCOME_PREFIX + mobileNumber + " "+getString(R.string.and_now)+" " + getString(R.string.appKey) + " "+ getString(R.string.enjoy_our) + ".";

        HashMap<String, String> body = new HashMap<>();
        body.put(AppConstants.KEY_USER, fromEmail);
        body.put(AppConstants.KEY_ACTION, AppConstants.ACTION_SEND_MAIL);
        body.put(AppConstants.KEY_SUBJECT, getString(R.string.welcome_boss));
        body.put(AppConstants.KEY_MESSAGE, userMessage);
        // The flag is sent as the string "true".
        body.put(AppConstants.KEY_ENABLED, String.valueOf(true));

        ApiClient.request(self, AppConstants.SEND_MAIL_URL, body, new DefaultStringProvider(11));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The field is filled only for request code 1001 with RESULT_OK and non-null data; any
        // other result leaves the email input unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            String selectedEmail = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            emailInput.setText(selectedEmail);
        }
    }
}
