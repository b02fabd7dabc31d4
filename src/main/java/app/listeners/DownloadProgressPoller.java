/*
 * Polls DownloadManager for one download on a background thread and posts a percentage and status
 * text to the update screen through runOnUiThread. Each pass reads one row and closes the cursor.
 * It then sleeps half a second, but only while the status is neither successful nor failed.
 */
package app.listeners;

import android.app.DownloadManager;
import android.database.Cursor;

import com.cyrivia.futureplaybd.activity.UpdateNowActivity;

/**
 * Runs on its own thread while the update downloads: every half second it reads the bytes so far
 * from DownloadManager and shows the percentage in the dialog, until the download succeeds, fails
 * or is gone, or the screen closes.
 */
public final class DownloadProgressPoller implements Runnable {
    public final UpdateNowActivity activity;
    public final long downloadId;
    public final DownloadManager manager;

    public DownloadProgressPoller(UpdateNowActivity activity, long downloadId, DownloadManager manager) {
        this.activity = activity;
        this.downloadId = downloadId;
        this.manager = manager;
    }

    @Override
    public void run() {
        boolean downloading = true;
        // The screen checks are made before each query, so polling stops once the activity is
        // finishing or destroyed.
        while (downloading && !activity.isFinishing() && !activity.isDestroyed()) {
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor == null) {
                return;
            }
            try {
                if (!cursor.moveToFirst()) {
                    // An empty result means DownloadManager no longer knows this id, for example
                    // after the download was removed, so polling ends.
                    return;
                }
                long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                downloading = status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED;
                // The total stays at zero or below until the size is known, and then 0 is shown.
                // For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25,
                // computed as a long before the cast.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                String text = status == DownloadManager.STATUS_FAILED ? "Download failed"
                        : status == DownloadManager.STATUS_SUCCESSFUL ? "Download complete" : percent + "%";
                activity.runOnUiThread(() -> {
                    activity.progressBar.setProgress(percent);
                    activity.statusView.setText(text);
                });
            } finally {
                cursor.close();
            }
            if (downloading) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt ends polling without a final status update.
                    return;
                }
            }
        }
    }
}
