package text;

import android.widget.TextView;

/** Shows money amounts in the app's currency. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Shows prefix, amount and the currency in target: ("", 130, view) shows "130 TK". */
    public static void showAmount(String prefix, int amount, TextView target) {
        // Uses the fixed text " TK", not the R.string.TK resource the match cards read.
        target.setText(prefix + amount + " TK");
    }

    /** Joins three parts of a message: ("value for name ", "id", " == null"). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
