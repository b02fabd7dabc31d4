package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import M.F_2;
import M.Q_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.click.ClickDispatcher;

import com.cyrivia.futureplaybd.R;

import f.i_2;

import java.util.WeakHashMap;

import config.AppConstants;

public class ResultDetailsActivity extends i_2 {
    public ImageView backButton;
    public TextView titleText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_results_details);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(26);
        WeakHashMap cacheMap = Q_2.a;
        F_2.u(originalView, callback);

        AppConstants.applyStatusBarStyle(this);


        // Initialize views
        titleText = findViewById(R.id.tv_screen_title);
        backButton = findViewById(R.id.btn_back);

        titleText.setText(getString(R.string.title_activity_all_reports));

        backButton.setOnClickListener(new ClickDispatcher(4, this));
    }

}
