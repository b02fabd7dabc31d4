package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import M.F_2;
import M.Q_2;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import com.cyrivia.futureplaybd.R;

import f.i_2;

import java.util.WeakHashMap;

/**
 * Activity shown when there is no internet connection
 */
public class NointernatActivity extends i_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_nointernet);

        // Set up edge-to-edge padding
        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(21);
        WeakHashMap cacheMap = Q_2.a;
        F_2.u(originalView, callback);
    }
}
