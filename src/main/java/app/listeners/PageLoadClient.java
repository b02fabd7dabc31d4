/*
 * Web view client shared by two screens and selected by mode: mode 0 serves GlobalWebview and mode
 * 1 serves PaymentWebView. In mode 1 it checks each page start, and when the URL begins with the
 * payment service's success or cancel address, it opens PaymentSuccess or PaymentCancel. Mode 1
 * also loads every link in the same WebView. In mode 0, a finished page stops the pull-to-refresh
 * spinner and hides the progress bar.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrivia.futureplaybd.activity.GlobalWebview;
import com.cyrivia.futureplaybd.activity.PaymentCancel;
import com.cyrivia.futureplaybd.activity.PaymentSuccess;
import com.cyrivia.futureplaybd.webview.PaymentWebView;

import androidx.appcompat.app.AppCompatActivity;

// Mode 0: GlobalWebview, mode 1: PaymentWebView
public final class PageLoadClient extends WebViewClient {
        public final AppCompatActivity host;
        public final int mode;

        public PageLoadClient(AppCompatActivity host, int mode) {
            this.mode = mode;
            this.host = host;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            switch (mode) {
                default:

                    super.onPageStarted(view, url, favicon);
                    break;
                case 1:
                    // PaymentWebView
                    PaymentWebView host = (PaymentWebView) this.host;
                    String urlzz = url;
                    if (urlzz != null) {
                        if (urlzz.startsWith("https://tzsmmpay.com/api/success")) {
                            // The amount is copied into PaymentSuccess's static field before that
                            // screen starts, so the value is already set when it is created.
                            PaymentSuccess.amount = PaymentWebView.amount;
                            Intent intent = new Intent(host, PaymentSuccess.class);
                            // The payment page is neither closed nor stopped here; the load
                            // continues through super.
                            host.startActivity(intent);
                        } else if (urlzz.startsWith("https://tzsmmpay.com/api/cancel")) {
                            Intent intent = new Intent(host, PaymentCancel.class);
                            host.startActivity(intent);
                        }
                    }
                    super.onPageStarted(view, url, favicon);
                    break;

            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            switch (mode) {
                case 1:
                    // In this older string overload, every mode reloads the URL in the same view
                    // and reports it as handled.
                    view.loadUrl(url);
                    return true;
                default:
                    view.loadUrl(url);
                    return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            switch (mode) {
                case 1:
                    String url = request.getUrl().toString();
                    view.loadUrl(url);
                    return true;
                default:
                    // Mode 0 leaves the decision to the default client, which lets the WebView
                    // load the URL itself.
                    return super.shouldOverrideUrlLoading(view, request);
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            switch (mode) {
                case 0:
                    // GlobalWebview
                    GlobalWebview host = (GlobalWebview) this.host;
                    // In mode 0 the host must be a GlobalWebview, or the cast fails.
                    host.refreshLayout.setRefreshing(false);
                    host.progressBar.setVisibility(View.GONE);
                    break;
                case 1:

                    break;
            }
        }
    }
