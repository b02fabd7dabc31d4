/*
 * Uses the Robolectric application context to build transport objects through ConfigProvider. Kind
 * 0 gives the transport config and kind 1 gives the event store's database helper. The tests check
 * that the registry makes each backend once per name, returns null for unknown names, and receives
 * the context and both clocks.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import instance.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackendRegistryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Kind 0 from the provider is the transport config, hence the cast.
     */
    private TransportConfig config() {
        return (TransportConfig) new ConfigProvider(new ContextHolder(context), 0).get();
    }

    @Test
    public void backendIsMadeOncePerNameAndAnUnknownNameGivesNull() {
        BackendRegistry registry = new BackendRegistry(context, config());
        TransportBackend cct = registry.getBackend("cct");
        assertNotNull(cct);
        // A second lookup returns the same instance, so backends are cached per name.
        assertSame(cct, registry.getBackend("cct"));
        // An unknown name yields null, not an exception.
        assertNull(registry.getBackend("other"));
    }

    @Test
    public void configHasTheContextAndBothClocksAndKindOneIsTheEventStore() {
        TransportConfig config = config();
        assertSame(context, config.context);
        // The wall clock must read more than 1,000,000 ms ahead of the monotonic one, which tells
        // the two clocks apart.
        assertTrue(config.wallClock.getTime() > config.monotonicClock.getTime() + 1_000_000L);
        // Kind 1 from the same provider is a SQLite helper for the event store.
        SQLiteOpenHelper store = (SQLiteOpenHelper) new ConfigProvider(new ContextHolder(context), 1).get();
        assertEquals("com.google.android.datatransport.events", store.getDatabaseName());
    }
}
