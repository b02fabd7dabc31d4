/*
 * Creates transport backends by name on first request and caches them for reuse. The factory makes
 * a backend factory for the name, and the backend is created from a context that combines the
 * stored TransportConfig's context and clocks with that name.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.gms.internal.measurement.MultiReplyHandler;

import java.util.HashMap;

public final class BackendRegistry {
    public final MultiReplyHandler factory;
    public final HashMap backends;
    public final TransportConfig config;

    public BackendRegistry(Context context, TransportConfig config) {
        MultiReplyHandler factory = new MultiReplyHandler(12, context);
        this.backends = new HashMap();
        this.factory = factory;
        this.config = config;
    }

    /**
     * Synchronized so that two threads asking for the same name share one backend instead of
     * creating two.
     */
    public final synchronized TransportBackend getBackend(String backendName) {
        if (backends.containsKey(backendName)) {
            return (TransportBackend) backends.get(backendName);
        } else {
            CctBackendFactory backendFactory = factory.newBackendFactory(backendName);
            if (backendFactory == null) {
                // A name with no factory returns null and is not cached, so each later request
                // asks the factory again.
                return null;
            }
            CreationContext backendConfig = CreationContext.create(config.context, config.wallClock, config.monotonicClock, backendName);
            TransportBackend backend = backendFactory.create(backendConfig);
            backends.put(backendName, backend);
            return backend;
        }
    }
}
