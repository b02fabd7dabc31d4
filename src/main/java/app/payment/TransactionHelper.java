package app.payment;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Builds the transaction number sent with a purchase. */
public final class TransactionHelper {
    private static final SecureRandom RANDOM = new SecureRandom();

    private TransactionHelper() {
    }

    /** "TXN" + the time to the second + six random digits, e.g. "TXN20240305143000123456". */
    public static String newTransactionNumber() {
        // Local device time with Locale.US, so the digits are always ASCII.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        // %06d pads, so 42 gives "000042" and every number is 23 characters. Two calls in the same
        // second match with chance one in a million.
        return "TXN" + time + String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
    }
}
