package com.google.firebase.messaging.reporting;

/**
 * Stand-in: Firebase Messaging is not among the served libraries. A messaging client event as
 * the transport logs it.
 */
public abstract class MessagingClientEventExtension {
    /** The event's protobuf encoding, as sent. */
    public abstract byte[] toByteArray();
}
