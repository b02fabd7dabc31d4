/*
 * Routes referral screen clicks by kind. 0 closes the screen with a transition, and 1 and 2 copy
 * the displayed referral text to the clipboard. Any other kind opens a share chooser whose message
 * carries the activity's `referralCode` field.
 */
package app.listeners;

import com.cyrivia.futureplaybd.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyrivia.futureplaybd.activity.ReferActivity;

public final class ReferClickListener implements View.OnClickListener {
    public final int kind;
    public final ReferActivity activity;

    public ReferClickListener(ReferActivity referActivity, int kind) {
        this.kind = kind;
        this.activity = referActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReferActivity referActivity = this.activity;
        switch (this.kind) {
            case 0:
                int flags = ReferActivity.DEFAULT_FLAGS;
                referActivity.finish();
                // `overridePendingTransition` is called right after `finish` so these animations
                // replace the default exit transition.
                referActivity.overridePendingTransition(17432576, 17432577);
                return;
            case 1:
                // This copies whatever `referralText` currently shows, which is read from the view
                // rather than from the `referralCode` field used for sharing.
                String code = referActivity.referralText.getText().toString();
                ((ClipboardManager) referActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Number", code));
                Toast.makeText(referActivity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            // Kind 2 behaves exactly like kind 1.
            case 2:
                String copiedCode = referActivity.referralText.getText().toString();
                ((ClipboardManager) referActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Number", copiedCode));
                Toast.makeText(referActivity.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            default:
                int shareFlags = ReferActivity.DEFAULT_FLAGS;
                referActivity.getClass();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The message is `share_text`, the link label and a fixed link, then on a new line
                // the code label and `referralCode`.
                intent.putExtra("android.intent.extra.TEXT", referActivity.getString(R.string.share_text) + " " + referActivity.getString(R.string.share_link_label) + ": https://sample-app.example/\n" + referActivity.getString(R.string.share_code_label) + " " + referActivity.referralCode);
                // Wrapping the intent in `createChooser` makes the system ask which app to share
                // with on each click.
                referActivity.startActivity(Intent.createChooser(intent, "Share With "));
                return;
        }
    }
}
