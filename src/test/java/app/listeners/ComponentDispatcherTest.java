/*
 * Robolectric tests of ComponentDispatcher, whose integer kind selects what it reads. kinds 19 to
 * 22 are read from a context through extract, and kind 11 is applied to a cursor through apply.
 * Each check changes one piece of platform state (ApplicationInfo, a system feature, the installer
 * package) and compares the string that results.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ComponentDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a dispatcher of the given kind and returns what it reads from the context.
     */
    private static String c(int kind, Context context) {
        return new ComponentDispatcher(kind).extract(context);
    }

    @Test
    public void platformStrings() {
        ApplicationInfo info = new ApplicationInfo();
        info.targetSdkVersion = 33;
        info.minSdkVersion = 21;
        // The wrapper returns an ApplicationInfo holding only the two SDK levels, which kinds 19
        // and 20 read.
        Context app = new ContextWrapper(context) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
        // Kind 19 gives the target SDK and kind 20 the minimum SDK, as decimal strings.
        assertEquals("33", c(19, app));
        assertEquals("21", c(20, app));

        // Kind 21 gives an empty string until the watch feature is present, then "watch".
        assertEquals("", c(21, context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", c(21, context));

        assertEquals("", c(22, context));
        // The installer name contains a space and a slash; both come back as underscores.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/app");
        assertEquals("my_store_app", c(22, context));
    }

    @Test
    public void kindElevenTellsWhetherTheCursorHasRows() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id"});
        // Kind 11 reports an empty cursor as false and one with a row as true.
        assertEquals(false, new ComponentDispatcher(11).apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, new ComponentDispatcher(11).apply(cursor));
    }
}
