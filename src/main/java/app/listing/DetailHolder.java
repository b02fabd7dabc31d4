package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import p0.V_2;

public final class DetailHolder extends V_2 {
    public TextView titleText;
    public TextView bodyText;
    public TextView footerText;
    public TextView timeText;
    public TextView statusText;
    public TextView amountText;
    public ImageView iconView;

    public DetailHolder(View view) {
        super(view);
    }
}
