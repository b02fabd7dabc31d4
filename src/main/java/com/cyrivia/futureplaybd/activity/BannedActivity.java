package com.cyrivia.futureplaybd.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;

import app.click.ClickDispatcher;

/**
 * Shown when the server marks the user banned; it is started on a new task, so its close button
 * leaves the app.
 */
public class BannedActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banned);
        // Kind 2 closes this screen. It runs on its own task, so that also leaves the app.
        findViewById(R.id.btn_close).setOnClickListener(new ClickDispatcher(2, this));
    }
}
