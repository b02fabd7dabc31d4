/*
 * In-app browser. It reads the title and address from statics set before it starts, enables
 * JavaScript, attaches the page-load and progress clients, and loads the address. Pulling down
 * reloads the current page.
 */
package com.cyrivia.futureplaybd.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrivia.futureplaybd.R;

import app.click.ClickDispatcher;
import app.listeners.PageLoadClient;
import app.listeners.ProgressChromeClient;

/**
 * In-app browser: shows the page at url under the given title; pulling down reloads it.
 */
public class GlobalWebview extends AppCompatActivity {
    /** Set by the caller; read in onCreate. */
    public static String title = "", url = "";
    /**
     * The refresh layout and progress bar are public so that the page clients, given this
     * activity, can reach them.
     */
    public SwipeRefreshLayout refreshLayout;
    public View progressBar;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_webview);
        ((TextView) findViewById(R.id.tv_screen_title)).setText(title);
        findViewById(R.id.btn_back).setOnClickListener(new ClickDispatcher(3, this));
        refreshLayout = findViewById(R.id.refreshLayout);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // JavaScript is on so that script-driven pages work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageLoadClient(this, 0));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        // Reloads the page now shown, which may differ from url after navigation.
        refreshLayout.setOnRefreshListener(() -> webView.reload());
        // Loading starts last, so both clients are already attached when the first page events
        // arrive.
        webView.loadUrl(url);
    }
}
