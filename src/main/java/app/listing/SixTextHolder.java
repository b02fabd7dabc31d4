package app.listing;

import android.view.View;
import android.widget.TextView;

import p0.V_2;

/**
 * Row holder with six text views, assigned after construction.
 */
public final class SixTextHolder extends V_2 {
    public TextView titleText;
    public TextView bodyText;
    public TextView footerText;
    public TextView timeText;
    public TextView statusText;
    public TextView amountText;

    public SixTextHolder(View view) {
        super(view);
    }
}
