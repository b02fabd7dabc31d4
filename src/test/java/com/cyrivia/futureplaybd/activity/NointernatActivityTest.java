/*
 * Runs without the shared test base, under Robolectric at SDK 35, so no test server or stored user
 * is set up. With the active network cleared, the main screen starts the no-internet activity and
 * finishes itself. That activity is then built from the same intent, and the text of the first
 * child of its main view is checked. The last two checks confirm that resource ids written as
 * plain numbers resolve as expected.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NointernatActivityTest {
    @Test
    public void launcherWithNoNetworkOpensItAndPinnedIdsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the active network info to null makes the connectivity shadow report no
        // connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NointernatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        NointernatActivity activity = Robolectric.buildActivity(NointernatActivity.class, next).setup().get();
        TextView text = (TextView) ((ViewGroup) activity.findViewById(R.id.main)).getChildAt(0);
        assertEquals("No internet connection", text.getText().toString());
        // 0x7f130029 is the preference file's name that sign-in, logout and the screens share.
        assertEquals(context.getString(R.string.app_name), context.getString(0x7f130029));
        // Because a plain number is used, this checks that the id still belongs to a layout
        // resource.
        assertEquals("layout", context.getResources().getResourceTypeName(2131558431));
    }
}
