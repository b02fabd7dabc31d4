/*
 * Shows GlobalWebview's progress bar whenever a page's load progress is below 100; it never hides
 * the bar, which PageLoadClient does in mode 0 when a page finishes.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrivia.futureplaybd.activity.GlobalWebview;

// GlobalWebview
public final class ProgressChromeClient extends WebChromeClient {
        public final GlobalWebview activity;

        public ProgressChromeClient(GlobalWebview activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress < 100) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
