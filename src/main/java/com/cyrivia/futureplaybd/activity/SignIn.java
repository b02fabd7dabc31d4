/*
 * Sign-in form. onCreate binds the email and password inputs, the error text and the progress bar,
 * then routes the forgot-password text, the sign-up text and the sign-in button to
 * SignInClickListener with codes 0, 1 and 2. This class sends no request itself. The inputs, error
 * text and progress bar are public fields for code outside the class.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import app.listeners.SignInClickListener;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import ui.ContainerBinder;

public class SignIn extends AppCompatActivity {

    public EditText emailInput, passwordInput;
    public TextView errorText,forgotPasswordText,signUpText;
    public ProgressBar progressBar;
    public CardView signInButton;
    public SignIn self;
    public static final int DEFAULT_FLAGS = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sign_in);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(27);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        // The cast requires layout_bottom_container to be a LinearLayout in activity_sign_in; any
        // other view type throws ClassCastException here.
        ContainerBinder.bind(this, (LinearLayout) findViewById(R.id.layout_bottom_container));

        self = this;

        // The email field is looked up by the et_name id, not an email id.
        emailInput = findViewById(R.id.et_name);
        passwordInput = findViewById(R.id.et_password);
        errorText = findViewById(R.id.error_text);
        progressBar = findViewById(R.id.loading);
        signInButton =findViewById(R.id.btn_sign_in);

        forgotPasswordText = findViewById(R.id.forgot_password_text);
        signUpText = findViewById(R.id.sign_up_text);

        forgotPasswordText.setOnClickListener(new SignInClickListener(this, 0));

        signUpText.setOnClickListener(new SignInClickListener(this,1));

        signInButton.setOnClickListener(new SignInClickListener(this,2));
    }
}
