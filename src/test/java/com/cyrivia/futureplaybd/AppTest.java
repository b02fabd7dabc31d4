package com.cyrivia.futureplaybd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        server = new StubServer().start(0);
        AppConstants.BASE_URL = server.url();
        AppConstants.SIGNUP_PAGE_URL = server.url() + "page/sign_up";
        AppConstants.PRIVACY_POLICY_URL = server.url() + "page/privacy_policy";
        AppConstants.EXTERNAL_LINK_URL = server.url() + "page/external";
        AppConstants.LIVE_CHAT_URL = server.url() + "page/live_chat";
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the requests go over HTTP. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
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
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
