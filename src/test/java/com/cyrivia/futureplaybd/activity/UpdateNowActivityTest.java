/*
 * Plays the update flow end to end. A server version of "1.1" makes MainActivity finish and open
 * UpdateNowActivity, which shows the server's title and message. The update button shows a dialog
 * and queues a DownloadManager request whose id the screen keeps in downloadId. The shadow
 * download manager only records that request, so the test marks it successful and broadcasts the
 * completion itself before expecting the install intent.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpdateNowActivityTest extends AppTest {
    /** A newer server version opens the update screen: the server's text, the download, then the install. */
    @Test
    public void newerVersionIsShownDownloadedAndOfferedForInstall() throws Exception {
        signedIn("upton");
        server.setVersion("1.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        UpdateNowActivity update = (UpdateNowActivity) launch(nextStarted());
        // The texts arrive asynchronously, so the wait is on the message becoming non-empty.
        waitFor(() -> update.messageView.length() > 0);
        assertEquals("A new version is out", update.titleView.getText().toString());
        assertEquals("Download the new version to keep playing.", update.messageView.getText().toString());

        click(update, R.id.updateButton);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        DownloadManager.Request request = shadowOf((DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(update.downloadId);
        // The download address is built from the new version number and ends in "1.1.apk".
        assertEquals("https://downloads.example/release/file/1.1.apk", shadowOf(request).getUri().toString());

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the screen's own download id, so its receiver can match the
        // completion to its request.
        update.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, update.downloadId));
        // Idling the main looper delivers the broadcast; without it the install intent would not
        // yet have been started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = nextStarted();
        // An install is offered as ACTION_VIEW with the Android package MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("Download complete", update.statusView.getText().toString());
    }
}
