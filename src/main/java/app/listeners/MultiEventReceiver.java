package app.listeners;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.activity.UpdateNowActivity;

/**
 * Kind 0 (UpdateNowActivity): when the update's download completes, asks to install it, and lets
 * the dialog's button ask again (the install itself is MultiClickListener kind 10).
 */
public final class MultiEventReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public MultiEventReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // kind is never checked here, so the owner must be an UpdateNowActivity or this cast
        // throws ClassCastException.
        UpdateNowActivity activity = (UpdateNowActivity) owner;
        // A broadcast without the id extra gives -1, which passes the check below only if
        // downloadId is also -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Other apps' downloads finish with the same broadcast.
        if (id != activity.downloadId) {
            return;
        }
        // The same listener goes on the button and is called once now, so the install prompt opens
        // at once and a tap can reopen it.
        MultiClickListener install = new MultiClickListener(10, new DownloadHolder(activity));
        activity.statusView.setText("Download complete");
        activity.updateButton.setVisibility(View.VISIBLE);
        activity.updateButton.setEnabled(true);
        activity.updateButton.setOnClickListener(install);
        install.onClick(activity.updateButton);
    }
}
