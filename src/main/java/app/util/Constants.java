package app.util;

import java.util.regex.Pattern;

/**
 * Shared patterns for the TLS host check.
 */
public final class Constants {

    /** A host made only of IPv4 digits and dots, or an IPv6 literal with a colon. */
    public static final Pattern IP_ADDRESS_PATTERN =
        Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /**
     * Only static patterns live here; nothing creates an instance.
     */
    private Constants() {
    }
}
