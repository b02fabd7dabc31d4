/*
 * Shows the payment-failed screen: a fixed message and one button bound to MultiClickListener(7,
 * this). No request is made and no amount is read.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import app.listeners.MultiClickListener;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

public class PaymentCancel extends AppCompatActivity {

    public PaymentCancel self;
    public Button retryButton;
    public TextView messageText;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable edge-to-edge display
        EdgeToEdge.enable(this);
        setContentView(R.layout.payment_cancel);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(23);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        self = this;
        retryButton = findViewById(R.id.btn_home);
        messageText = findViewById(R.id.message_text);

        retryButton.setOnClickListener(new MultiClickListener(7,this ));
        // The text is a fixed literal; no amount value is inserted into it.
        messageText.setText("Sorry! Failed to  added  TK to your wallet.");
    }
}
