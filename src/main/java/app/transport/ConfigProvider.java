/*
 * Builds an object from three injected providers, chosen at construction, each time get is called.
 * The constructor pairs the context holder either with the store name and version defaults for
 * kind 1 or with the wall and monotonic clock defaults otherwise, and get casts each provider's
 * value to the type its branch expects. Kind 0 constructs a new TransportConfig on every call.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import clock.ClockDefaults;
import javax.inject.Provider;
import instance.ContextHolder;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import store.StoreDefaults;
import provider.DefaultStringProvider;
import app.helpers.ValueFactory;

/** Kind 0 builds a {@link TransportConfig}, any other kind a {@link LocalStore}. */
public final class ConfigProvider implements Provider {

    /**
     * Fixed at construction; it selects both the providers wired below and the branch that get
     * takes.
     */
    public final int kind;

    public final Provider contextProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public ConfigProvider(final ContextHolder contextHolder, final int i) {
        this.kind = i;
        switch (i) {
            case 1:
                DefaultStringProvider defaultStringProvider = StoreDefaults.nameProvider;
                ValueFactory valueFactory = StoreDefaults.versionProvider;
                this.contextProvider = contextHolder;
                this.secondProvider = defaultStringProvider;
                this.thirdProvider = valueFactory;
                break;
            default:
                this.contextProvider = contextHolder;
                this.secondProvider = ClockDefaults.wallClockProvider;
                this.thirdProvider = ClockDefaults.monotonicClockProvider;
                break;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new TransportConfig((Context) this.contextProvider.get(), (Clock) this.secondProvider.get(), (Clock) this.thirdProvider.get());
            default:
                Context context = (Context) this.contextProvider.get();
                String name = (String) this.secondProvider.get();
                // The version provider must yield an Integer; unboxing a null throws
                // NullPointerException.
                int version = ((Integer) this.thirdProvider.get()).intValue();
                return SchemaManager_Factory.newInstance(context, name, version);
        }
    }
}
