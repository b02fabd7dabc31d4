/*
 * Marks a signed-in account as banned on the stub server and starts the main screen. It then
 * follows the main screen to the banned screen and checks the stored flag and the close button.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BannedActivityTest extends AppTest {
    /** The main screen sends a banned user away on a cleared task; the banned screen only closes. */
    @Test
    public void bannedUserCannotGoOnFromTheMainScreen() throws Exception {
        // setBanned takes the id that signedIn returns, the flag and a reason.
        server.setBanned(signedIn("bob"), true, "cheating");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        Intent next = nextStarted();
        assertEquals(BannedActivity.class.getName(), next.getComponent().getClassName());
        // The cleared task leaves nothing behind the banned screen to go back to.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The main screen records the ban in the app's shared preferences under the key Banned.
        assertEquals("Banned", context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("Banned", ""));

        BannedActivity banned = (BannedActivity) launch(next);
        click(banned, R.id.btn_close);
        // Close finishes the banned screen without starting anything else.
        assertTrue(banned.isFinishing());
    }
}
