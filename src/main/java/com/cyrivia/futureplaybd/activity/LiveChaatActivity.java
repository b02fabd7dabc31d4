package com.cyrivia.futureplaybd.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;

import app.listeners.MultiClickListener;
import config.AppConstants;

/**
 * Live chat with support: the chat page in a web view; the back button closes it.
 */
public class LiveChaatActivity extends AppCompatActivity {
    /** Cache mode of the chat page. */
    public static int defaultMode = WebSettings.LOAD_DEFAULT;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        findViewById(R.id.btn_back).setOnClickListener(new MultiClickListener(2, this));
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // defaultMode is static, so changing it affects the next chat screen opened.
        webView.getSettings().setCacheMode(defaultMode);
        // A plain client keeps followed links inside this view instead of passing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConstants.LIVE_CHAT_URL);
    }
}
