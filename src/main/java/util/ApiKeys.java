package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Makes the key that goes with each request, and the hash of a password, as one one-way hash
 * (SHA-256, hex); and formats a match's date and time for the cards.
 */
public final class ApiKeys {
    private ApiKeys() {
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * These five names all give the same hash, so any one matches the others.
     */
    public static String generateKey(String text) {
        return hash(text);
    }

    public static String generate(String text) {
        return hash(text);
    }

    public static String getKey(String text) {
        return hash(text);
    }

    public static String encode(String text) {
        return hash(text);
    }

    public static String buildKey(String text) {
        return hash(text);
    }

    /** "2025-01-31" and "18:30:00" become "31 Jan 2025, 06:30 PM"; what can't be read is shown as given. */
    public static String formatDateTime(String date, String time) {
        try {
            // Both formats use Locale.US, so month names and AM/PM stay English whatever the
            // device locale.
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(in.parse(date + " " + time));
        } catch (ParseException e) {
            return date + " " + time;
        }
    }
}
