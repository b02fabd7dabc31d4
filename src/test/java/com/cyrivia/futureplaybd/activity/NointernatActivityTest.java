package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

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
    public void showsItsLayoutAndPinnedIdsResolve() {
        NointernatActivity activity = Robolectric.buildActivity(NointernatActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.main));
        Context context = RuntimeEnvironment.getApplication();
        // 0x7f130029 is the preference file's name that sign-in, logout and the screens share.
        assertEquals(context.getString(R.string.app_name), context.getString(0x7f130029));
        assertEquals("layout", context.getResources().getResourceTypeName(2131558431));
    }
}
