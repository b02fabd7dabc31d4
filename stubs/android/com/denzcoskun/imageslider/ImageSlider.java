package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

/**
 * Stand-in for the image-slider library's ImageSlider, because that library is not served to this
 * build. It lays out one ImageView a slide, described by the slide's address (and title); it
 * neither fetches the images nor slides.
 */
public class ImageSlider extends LinearLayout {
    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> list) {
        setImageList(list, null);
    }

    /** Shows the slides; a non-null scaleType applies to every slide. */
    public void setImageList(List<SlideModel> list, ScaleTypes scaleType) {
        removeAllViews();
        for (SlideModel slide : list) {
            ImageView image = new ImageView(getContext());
            ScaleTypes type = scaleType != null ? scaleType : slide.getScaleType();
            if (type != null) {
                image.setScaleType(type.scaleType);
            }
            image.setContentDescription(slide.getTitle() != null ? slide.getTitle() : slide.getImageUrl());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
