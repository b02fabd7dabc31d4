/*
 * Shows the reports screen: the title is set from the title_activity_all_reports string and the
 * back button is routed to ClickDispatcher(4, this). No data is loaded and no request is made.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.click.ClickDispatcher;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import config.AppConstants;

public class ResultDetailsActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_results_details);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(26);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        AppConstants.applyStatusBarStyle(this);


        // Initialize views
        titleText = findViewById(R.id.tv_screen_title);
        backButton = findViewById(R.id.btn_back);

        titleText.setText(getString(R.string.title_activity_all_reports));

        // The reports view shown here has no other click handling.
        backButton.setOnClickListener(new ClickDispatcher(4, this));
    }

}
