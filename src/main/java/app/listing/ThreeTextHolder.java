package app.listing;

import android.view.View;
import android.widget.TextView;

import p0.V_2;

/**
 * Row holder with three text views, assigned after construction.
 */
public final class ThreeTextHolder extends V_2 {
    public TextView titleText;
    public TextView bodyText;
    public TextView footerText;

    public ThreeTextHolder(View view) {
        super(view);
    }
}
