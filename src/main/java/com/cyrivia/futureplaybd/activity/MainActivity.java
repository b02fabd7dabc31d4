/*
 * Decides on each launch which screen the user lands on, then builds the main screen. onCreate
 * first reads the active network and the stored user id, and hands off to another activity and
 * finishes when either is missing. Only past both checks does it inflate the layout, wire the five
 * tab labels to one NavTabListener and select tab 3. It then sends three server requests, each
 * with its own reply handler, offers the notification permission on API 33 and up, and shows the
 * welcome dialog at most once per process through a static flag.
 */
package com.cyrivia.futureplaybd.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cyrivia.futureplaybd.R;

import java.util.HashMap;

import api.ApiClient;
import app.callback.ResponseHandler;
import app.click.TabEvent;
import app.dispatch.CallbackHandler;
import app.listeners.DialogClickListener;
import app.listeners.DismissClickListener;
import app.listeners.MultiClickListener;
import app.listeners.NavTabListener;
import app.listeners.ProfileResponseListener;
import config.AppConstants;
import util.ApiKeys;

/**
 * The launcher. With no network it opens NointernatActivity; with no user stored it opens SignIn;
 * otherwise it shows the five bottom tabs (home first), the welcome and notification-permission
 * dialogs, and asks the server for the Telegram link, the user's ban state and the current app
 * version.
 */
public class MainActivity extends AppCompatActivity {
    /** Shown once per app start. */
    public static boolean showWelcomeDialog = true;
    /**
     * Set to this only after both hand-off checks pass, so it stays null on the paths that finish
     * early.
     */
    public MainActivity instance;
    public Context context;
    /** The bonus and app version of the server's version reply (ResponseHandler kind 10). */
    public String pendingKey, pendingValue;
    public TextView tabLabelOne, tabLabelTwo, tabLabelThree, tabLabelFour, tabLabelFive;
    /**
     * Registered inside onCreate, before the activity is started, as the AndroidX result API
     * requires; its callback only reacts to a refusal.
     */
    public ActivityResultLauncher<String> notificationPermissionLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActiveNetworkInfo returns null when no network is active, so a null network and an
        // unconnected one are treated alike.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            startActivity(new Intent(this, NointernatActivity.class));
            finish();
            return;
        }
        // The preference file is named after the app_name string; a missing id reads as an empty
        // string, which sends the user to SignIn below.
        String userId = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                .getString(AppConstants.TOKEN_KEY, "");
        if (userId.isEmpty()) {
            startActivity(new Intent(this, SignIn.class));
            finish();
            return;
        }
        // The layout is set only here, after both hand-offs have been ruled out.
        setContentView(R.layout.activity_main);
        instance = this;
        context = this;
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(context, "Notifications are off", Toast.LENGTH_SHORT).show();
            }
        });

        tabLabelOne = findViewById(R.id.tabLabelOne);
        tabLabelTwo = findViewById(R.id.tabLabelTwo);
        tabLabelThree = findViewById(R.id.tabLabelThree);
        tabLabelFour = findViewById(R.id.tabLabelFour);
        tabLabelFive = findViewById(R.id.tabLabelFive);
        NavTabListener tabs = new NavTabListener(this);
        TextView[] labels = {tabLabelOne, tabLabelTwo, tabLabelThree, tabLabelFour, tabLabelFive};
        // Label i gets TabEvent(i + 1), so tabLabelOne sends 1 and tabLabelFive sends 5; each
        // event is built inside the loop so every lambda keeps its own.
        for (int i = 0; i < labels.length; i++) {
            TabEvent event = new TabEvent(i + 1);
            labels[i].setOnClickListener(v -> tabs.invoke(event));
        }
        // Selects tab 3 at start, the same event a tap on tabLabelThree sends.
        tabs.invoke(new TabEvent(3));

        HashMap<String, String> link = new HashMap<>();
        link.put(AppConstants.KEY_TYPE, AppConstants.VALUE_TYPE_INFO);
        // The same label is also handed to the listener that receives this reply.
        link.put(AppConstants.KEY_SESSION, "Telegram Ref Link");
        ApiClient.request(this, AppConstants.ENDPOINT_ACCOUNT, link, new ProfileResponseListener("Telegram Ref Link", 0));

        HashMap<String, String> user = new HashMap<>();
        user.put(AppConstants.TOKEN_KEY, userId);
        user.put(AppConstants.API_KEY_PARAM, ApiKeys.generate("DEV: Example Studio"));
        ApiClient.request(this, AppConstants.USER_DATA_URL, user, new CallbackHandler(10, this));
        ApiClient.request(this, AppConstants.UPDATE_CHECK_URL, new HashMap<>(), new ResponseHandler(10, this));

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // dialog; it is also skipped once the permission is granted.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notification_permission_title)
                    .setMessage(R.string.notification_permission_text)
                    .setPositiveButton(R.string.allow, new DialogClickListener(0, this))
                    .setNegativeButton(R.string.not_now, new DismissClickListener(0))
                    .show();
        }
        if (showWelcomeDialog) {
            // Cleared before the dialog shows; because it is static it stays false for the life of
            // the process, so recreating this activity, for example on rotation, shows no second
            // welcome.
            showWelcomeDialog = false;
            Dialog welcome = new Dialog(this);
            welcome.setContentView(R.layout.dialog_welcome);
            welcome.findViewById(R.id.btnTelegram).setOnClickListener(new MultiClickListener(4, this));
            // The close button's listener gets the dialog itself, while the Telegram button's
            // listener gets the activity.
            welcome.findViewById(R.id.btnClose).setOnClickListener(new MultiClickListener(3, welcome));
            welcome.show();
        }
    }
}
