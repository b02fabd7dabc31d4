/*
 * Receives the looked-up IP address so that registration can go ahead.
 */
package app.listeners;

public interface SubmitCallback {
    void submit(String ip);
}
