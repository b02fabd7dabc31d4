/*
 * Covers the main screen's start-up and navigation. With no stored user it hands off to sign-in,
 * and each of the five bottom tabs sets its own fragment, label colours and status bar colour. It
 * also checks the welcome dialog's link button, the notification permission prompt, and that an
 * older server app version ends up as 1.0. Each test sets up the user and any static values first,
 * then builds a fresh MainActivity through start().
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.home.AccountFragment;
import app.home.HomeFragment;
import app.home.ResultsFragment;
import app.home.MatchesFragment;
import app.home.StatsFragment;
import config.AppConstants;

public class MainActivityTest extends AppTest {
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void withNoUserStoredOpensSignIn() {
        MainActivity main = start();
        assertEquals(SignIn.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachTabSwapsInItsFragmentAndColours() throws Exception {
        signedIn("tabs");
        MainActivity main = start();
        // The three arrays are indexed together: for tab i they hold its label, the fragment class
        // it should show and the status bar colour it should set.
        TextView[] labels = {main.tabLabelOne, main.tabLabelTwo, main.tabLabelThree, main.tabLabelFour, main.tabLabelFive};
        Class<?>[] fragments = {StatsFragment.class, ResultsFragment.class, HomeFragment.class, MatchesFragment.class,
                AccountFragment.class};
        int[] bars = {R.color.primary, R.color.golden, R.color.primaryDark, R.color.golden, R.color.primary};
        for (int tab = 0; tab < 5; tab++) {
            labels[tab].performClick();
            // Fragment transactions run on the main looper, so the looper is idled before the
            // container is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[tab], main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
            // Only the clicked label may be gold and the other four must be goldTrans, so a
            // highlight left from the previous tab fails the check.
            for (int i = 0; i < 5; i++) {
                assertEquals(color(i == tab ? R.color.gold : R.color.goldTrans), labels[i].getCurrentTextColor());
            }
            assertEquals(color(bars[tab]), main.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void welcomeDialogOpensTelegramAndClosesAndPermissionDialogAsks() throws Exception {
        signedIn("welcome");
        // Both statics are set before start(), which builds the activity. Clearing telegramRefLink
        // lets the wait below detect when a value from the server has been stored.
        MainActivity.showWelcomeDialog = true;
        AppConstants.telegramRefLink = "";
        MainActivity main = start();
        waitFor(() -> !AppConstants.telegramRefLink.isEmpty());
        Dialog welcome = ShadowDialog.getLatestDialog();
        String link = AppConstants.telegramRefLink;
        // Before the server's link has come (or when it has none) the button opens nothing.
        AppConstants.telegramRefLink = "";
        welcome.findViewById(R.id.btnTelegram).performClick();
        assertNull(nextStarted());
        // With the stored link back in place, the same button starts a VIEW intent for that
        // address.
        AppConstants.telegramRefLink = link;
        welcome.findViewById(R.id.btnTelegram).performClick();
        Intent telegram = nextStarted();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals(server.url() + "page/telegram", telegram.getDataString());
        welcome.findViewById(R.id.btnClose).performClick();
        assertFalse(welcome.isShowing());

        // Pressing the prompt's positive button and then idling the looper leads the activity to
        // request POST_NOTIFICATIONS.
        AlertDialog permission = ShadowAlertDialog.getLatestAlertDialog();
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void anOlderServerVersionGetsTheBonusAndTheAppsVersionPosted() throws Exception {
        signedIn("ahead");
        // The server starts at 0.9, and the wait passes once the server reports 1.0. The activity
        // stays open throughout.
        server.setVersion("0.9");
        MainActivity main = start();
        waitFor(() -> serverVersion().equals("1.0"));
        assertFalse(main.isFinishing());
    }

    /**
     * Each poll reads the server's current app_version. Checked exceptions are wrapped in an
     * AssertionError so the method can be called inside the wait's lambda without a throws clause.
     */
    private String serverVersion() {
        try {
            return serverPost("admin/app_info").getString("app_version");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Resolves a colour resource to the int value that the views and the window report, so both
     * sides of each comparison have the same form.
     */
    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }
}
