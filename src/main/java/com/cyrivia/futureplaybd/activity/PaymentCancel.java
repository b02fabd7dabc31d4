package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import app.listeners.MultiClickListener;

import M.F_2;
import M.Q_2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.cyrivia.futureplaybd.R;

import f.i_2;

import java.util.WeakHashMap;

public class PaymentCancel extends i_2 {

    public PaymentCancel self;
    public Button retryButton;
    public TextView messageText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable edge-to-edge display
        EdgeToEdge.enable(this);
        setContentView(R.layout.payment_cancel);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(23);
        WeakHashMap cacheMap = Q_2.a;
        F_2.u(originalView, callback);

        self = this;
        retryButton = findViewById(R.id.btn_home);
        messageText = findViewById(R.id.message_text);

        retryButton.setOnClickListener(new MultiClickListener(7,this ));
        messageText.setText("Sorry! Failed to  added  TK to your wallet.");
    }
}
