package instance;

import android.content.Context;

import javax.inject.Provider;

/** Provides the one context it was built with. */
public final class ContextHolder implements Provider<Context> {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context get() {
        // Returns the same instance on every call, never a new context.
        return context;
    }
}
