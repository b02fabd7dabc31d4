/*
 * Displays the no-internet layout edge to edge and does nothing else: no views are bound and no
 * clicks or requests are set up. Window insets on the root view go to the FailureListener built
 * with 21.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

/**
 * Activity shown when there is no internet connection
 */
public class NointernatActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_nointernet);

        // Set up edge-to-edge padding
        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(21);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);
    }
}
