package com.google.firebase.messaging.reporting;

/**
 * Stand-in: Firebase Messaging is itself a stand-in here (see FirebaseMessaging). A messaging client event as
 * the transport logs it.
 */
public abstract class MessagingClientEventExtension {
    /** The event's protobuf encoding, as sent. */
    public abstract byte[] toByteArray();
}
