package accessibility;

import app.dispatch.CallbackHandler;

/** The node provider used from API 26 on; it answers like the older one. */
public class ApiLevel26Dispatcher extends LegacyDispatcher {
    /**
     * Adds nothing of its own: every call goes to LegacyDispatcher's handler.
     */
    public ApiLevel26Dispatcher(CallbackHandler compat) {
        super(compat);
    }
}
