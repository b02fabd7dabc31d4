package com.cyrivia.futureplaybd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.json.JSONObject;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import config.AppConstants;
import stubs.StubServer;

/** Runs each test against a fresh stand-in server on this machine, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTest {
    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        // Every test gets its own server, so server state and the page addresses built from its
        // url never carry over between tests.
        server = new StubServer().start(0);
        // These AppConstants fields are static and outlive a test, so they are set again here
        // before any screen is built.
        AppConstants.BASE_URL = server.url();
        // The page addresses are joined without a separator, so server.url() has to end with a
        // slash.
        AppConstants.SIGNUP_PAGE_URL = server.url() + "page/sign_up";
        AppConstants.PRIVACY_POLICY_URL = server.url() + "page/privacy_policy";
        AppConstants.EXTERNAL_LINK_URL = server.url() + "page/external";
        AppConstants.LIVE_CHAT_URL = server.url() + "page/live_chat";
        context = RuntimeEnvironment.getApplication();
        // Android gives every device an id (sign-in and sign-up send it); Robolectric leaves it unset.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the requests go over HTTP. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s, checked between 20 ms sleeps that let the HTTP threads deliver
        // their replies.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling before the check runs the callbacks the replies posted, so a condition they
            // set is seen on this pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Creates an account on the server and stores it as signed in, as sign-in does. */
    protected int signedIn(String userName) throws Exception {
        int id = server.createUser(userName, "secret12");
        // commit writes synchronously, so the user is stored before the next activity reads it.
        // The file name and keys must be the ones the app reads.
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString(AppConstants.KEY_USER, String.valueOf(id)).putString("user_name", userName).commit();
        return id;
    }

    /** The next activity that the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity named by the intent, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity launch(Intent intent) throws ClassNotFoundException {
        // This needs an explicit component; an intent that carries only an action has none, and
        // the call throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Posts form fields (name, value, ...) with the app's key straight to the stand-in server; gives its reply. */
    protected JSONObject serverPost(String path, String... fields) throws Exception {
        // The key always comes first. Fields go in name/value pairs: an odd count runs past the
        // array, and only the values are URL-encoded.
        StringBuilder body = new StringBuilder("key=" + StubServer.hash("DEV: Example Studio Inc"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Writing a body turns the request into a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            // On an error status getInputStream throws, so a failing reply fails the test instead
            // of being parsed.
            return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    /** Lays the list out as its screen would and gives the holder of the row at position (MATCHES' tests). */
    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is 20000 px tall so the rows asked for are bound; a row that is not laid out
        // has no holder and gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling runs what the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
