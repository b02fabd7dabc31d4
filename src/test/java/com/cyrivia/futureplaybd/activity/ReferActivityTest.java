/*
 * Opens the referral screen from the account tab and checks it against the refer_code the server
 * holds for the user. The code must appear in the shown text, on the clipboard after copying, and
 * at the end of the text in the share chooser's inner intent. The back button then closes the
 * screen.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReferActivityTest extends AppTest {
    /** From the account tab: the user's code is shown, copied, shared at the end of the message; back closes. */
    @Test
    public void referralCodeIsShownCopiedAndShared() throws Exception {
        signedIn("ann");
        String code = server.user("ann").getString("refer_code");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFive);
        click(main, R.id.cardTransfer);
        ReferActivity refer = (ReferActivity) launch(nextStarted());
        // The code arrives from the server, so the test waits until the shown text equals it.
        waitFor(() -> refer.referralText.getText().toString().equals(code));

        click(refer, R.id.card_copy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(refer, R.id.card_invite_friend);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent as its EXTRA_INTENT, so the message text is read
        // from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + code));

        click(refer, R.id.btn_back);
        assertTrue(refer.isFinishing());
    }
}
