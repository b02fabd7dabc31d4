package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

/**
 * Stand-in for the image-slider library's ScaleTypes, because that library is not served to this
 * build: how a slide's image fills the slider.
 */
public enum ScaleTypes {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE),
    FIT(ImageView.ScaleType.FIT_XY);

    public final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
