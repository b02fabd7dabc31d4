package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Messaging's FirebaseMessaging, because no Firebase project or Google
 * service can hand out a push token here. It has only the members the app calls: each getToken()
 * gives a new token in an already finished play-services Task.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        // Gives a new token on every call, unlike the real class, which keeps one token.
        return Tasks.forResult("stub-" + UUID.randomUUID());
    }
}
