/*
 * Routes each click to one of eleven actions, chosen by an integer kind fixed at construction.
 * Each branch casts the stored target to the type that kind expects. Most kinds close something:
 * they finish an activity or action mode, cancel a join dialog, dismiss an alert, or collapse a
 * toolbar's expanded view. Kind 0 forwards to the card host's listener, and kind 7 toggles a date
 * picker selector. Kind 5 starts an update download, shows a progress dialog, launches a polling
 * thread and registers a completion receiver on the activity.
 */
package app.click;

import com.cyrivia.futureplaybd.R;

import sheet.JoinDialog;

import app.listeners.DownloadProgressPoller;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.datepicker.DayYearSelector;

import com.cyrivia.futureplaybd.activity.BannedActivity;
import com.cyrivia.futureplaybd.activity.GlobalWebview;
import com.cyrivia.futureplaybd.activity.ResultDetailsActivity;
import com.cyrivia.futureplaybd.activity.UpdateNowActivity;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

import androidx.appcompat.view.ActionMode;

import androidx.core.content.ContextCompat;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 9, negatives included, falls to the
     * toolbar case.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the cast in the kind's branch, or the
     * click throws a ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CardHost cardHost = (CardHost) target;
                cardHost.getOnClickListener().onClick();
                return;
            }
            case 1: {
                JoinDialog dialog = (JoinDialog) target;
                // Only a dialog that is both cancelable and currently showing reacts; otherwise
                // the click is ignored.
                if (dialog.cancelable) {
                    if (dialog.isShowing()) {
                        // Read the theme's windowCloseOnTouchOutside once and cache it
                        if (!dialog.canceledOnTouchOutsideSet) {
                            TypedArray obtainStyledAttributes = dialog.getContext()
                                    .obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
                            // Defaults to true when the theme doesn't define the attribute, and
                            // recycle must follow so the TypedArray is released.
                            dialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                            obtainStyledAttributes.recycle();
                            dialog.canceledOnTouchOutsideSet = true;
                        }
                        if (dialog.canceledOnTouchOutside) {
                            dialog.cancel();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2:
                ((BannedActivity) target).finish();
                return;
            case 3:
                ((GlobalWebview) target).finish();
                return;
            case 4:
                ((ResultDetailsActivity) target).finish();
                return;
            case 5: {
                UpdateNowActivity activity = (UpdateNowActivity) target;
                // The activity's downloadUrl is spliced between a fixed base and the .apk suffix,
                // so a value of abc yields the base followed by abc.apk.
                String fullUrl = "https://downloads.example/release/file/" + activity.downloadUrl + ".apk";

                View progressView = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null);
                // Stored on the activity rather than kept locally, so code that holds the activity
                // can reach these views later.
                activity.progressBar = (ProgressBar) progressView.findViewById(R.id.dl_progress);
                activity.statusView = (TextView) progressView.findViewById(R.id.dl_status);
                activity.updateButton = (Button) progressView.findViewById(R.id.dl_install);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setView(progressView);
                // Not cancelable, so back presses and outside taps can't dismiss the progress
                // dialog while the download runs.
                dialogBuilder.setCancelable(false);
                dialogBuilder.create().show();

                // The file is saved as update.apk under the app's external files directory, with a
                // notification visible during the download.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fullUrl))
                        .setTitle("Downloading Update")
                        .setDescription("Please wait...")
                        .setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setDestinationInExternalFilesDir(activity,
                                null, "update.apk");

                DownloadManager manager = (DownloadManager) activity.getSystemService(
                        Context.DOWNLOAD_SERVICE);
                // If the service is unavailable, nothing is enqueued and downloadId keeps its
                // previous value, but the receiver below is still registered.
                if (manager != null) {
                    activity.downloadId = manager.enqueue(request);
                    // Polling runs on its own thread with the returned id, so this click handler
                    // returns without waiting.
                    new Thread(new DownloadProgressPoller(activity, activity.downloadId,
                            manager)).start();
                }

                IntentFilter filter = new IntentFilter(
                        "android.intent.action.DOWNLOAD_COMPLETE");

                // A new registration happens on every click of this kind, and the activity's
                // receiver listens for the system download completion broadcast.
                ContextCompat.registerReceiver(activity, activity.downloadReceiver,
                        filter, ContextCompat.RECEIVER_EXPORTED
                );
                return;
            }
            case 6:
                ((WithdrawActivity) target).finish();
                return;
            case 7: {
                DayYearSelector datePicker = (DayYearSelector) target;
                // Swaps selector modes 1 and 2; any other mode is left unchanged.
                int nextMode = datePicker.selector;
                if (nextMode == 2) {
                    datePicker.setSelector(1);
                } else if (nextMode == 1) {
                    datePicker.setSelector(2);
                }
                return;
            }
            case 8: {
                androidx.appcompat.app.AlertDialog item = (androidx.appcompat.app.AlertDialog) target;
                Button button = item.getButton(DialogInterface.BUTTON_POSITIVE);
                // Dismissal is posted to the main looper, so it runs after the current click
                // dispatch completes.
                Handler itemHandler = new Handler(Looper.getMainLooper());
                itemHandler.post(item::dismiss);
                return;
            }
            case 9: {
                ((ActionMode) target).finish();
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) target;
                // Collapses only when an action view is expanded; otherwise the click does
                // nothing.
                Toolbar expandedItem = toolbar.hasExpandedActionView() ? toolbar : null;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            }
        }
    }
}
