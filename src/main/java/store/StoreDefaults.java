package store;

import app.helpers.ValueFactory;
import provider.DefaultStringProvider;

/** The transport event store's database name and schema version, as providers. */
public final class StoreDefaults {
    /**
     * Kind 0 matters only for get(), which gives the same name for any kind.
     */
    public static final DefaultStringProvider nameProvider = new DefaultStringProvider(0);
    public static final ValueFactory versionProvider = new ValueFactory(15);

    private StoreDefaults() {
    }
}
