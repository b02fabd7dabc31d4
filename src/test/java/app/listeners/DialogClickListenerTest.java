/*
 * Robolectric test of the logout confirmation dialog on the account tab. answer opens the dialog
 * through the support card, presses one button and runs the main looper so the work that press
 * posts has finished. The test then checks the stored user id, the next started intent and whether
 * MainActivity is finishing.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.SignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class DialogClickListenerTest extends AppTest {
    private static AlertDialog answer(MainActivity main, int button) {
        // The dialog is opened through R.id.cardSupport, and getLatestAlertDialog picks it up.
        click(main, R.id.cardSupport);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Running the main looper lets anything the click posted, such as starting an activity,
        // complete before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Logout from the account tab: "No" only closes the dialog; "Yes" clears the user and opens SignIn. */
    @Test
    public void logoutAsksFirst() throws Exception {
        int id = signedIn("ann");
        // Preferences named after the app, where the signed-in user id is kept.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFive);

        assertFalse(answer(main, DialogInterface.BUTTON_NEGATIVE).isShowing());
        // "No" keeps the user id and leaves the main screen open.
        assertEquals(String.valueOf(id), prefs.getString("user_id", ""));
        assertFalse(main.isFinishing());

        answer(main, DialogInterface.BUTTON_POSITIVE);
        // "Yes" clears the stored user id.
        assertEquals("", prefs.getString("user_id", ""));
        Intent next = nextStarted();
        assertEquals(SignIn.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes SignIn the only activity in its task, so Back can't
        // return to the signed-in screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
    }
}
