package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in: Firebase Messaging is itself a stand-in here (see FirebaseMessaging). These are the results its
 * broadcast processor's two task continuations give (ComponentDispatcher.then).
 */
public final class FcmBroadcastProcessor {
    /** The message went to the messaging service. */
    public static final int SUCCESS = -1;
    /** Starting the service was refused, so the message went through a bound service instead. */
    public static final int FALLBACK_TO_BIND = 403;

    private FcmBroadcastProcessor() {
    }

    /** The result once the message was delivered. */
    public static Object deliveredResult(Task<?> task) {
        return SUCCESS;
    }

    /** The result once the message was delivered by binding after a refused start. */
    public static Object boundResult(Task<?> task) {
        return FALLBACK_TO_BIND;
    }
}
