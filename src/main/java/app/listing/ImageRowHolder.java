package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import p0.V_2;

public final class ImageRowHolder extends V_2 {
    public TextView titleText;
    public TextView bodyText;
    public TextView footerText;
    public ImageView iconView;
    public TextView amountText;

    public ImageRowHolder(View view) {
        super(view);
    }
}
