package com.cyrivia.futureplaybd.webview;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;

import app.listeners.PageLoadClient;

/**
 * The payment page for amount, opened at the payment address url; PageLoadClient mode 1 watches
 * for the gateway's success and cancel addresses and opens the matching result screen.
 */
public class PaymentWebView extends AppCompatActivity {
    /** Set by the caller before the screen starts. */
    public static String amount = "", url = "";
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Mode 1 watches for the gateway's success and cancel addresses.
        webView.setWebViewClient(new PageLoadClient(this, 1));
        // The amount is encoded and added as a query parameter. An address that already has a
        // query keeps it and gains "&amount=250" for 250.
        webView.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("amount", amount).build().toString());
    }
}
