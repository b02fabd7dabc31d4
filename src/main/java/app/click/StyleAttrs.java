/*
 * Holds two fixed arrays of theme attribute ids, one for card styling and one for chip styling.
 */
package app.click;

import com.cyrivia.futureplaybd.R;

public abstract class StyleAttrs {
    /**
     * Order matters, because a styled-attributes lookup indexes its results by position in this
     * array.
     */
    public static final int[] cardAttrs = {R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation,
            R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
            R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft};
    public static final int[] chipAttrs = {R.attr.chipBackgroundColor, R.attr.chipCornerRadius, R.attr.chipEndPadding,
            R.attr.chipIcon, R.attr.chipIconSize, R.attr.chipIconTint,
            R.attr.chipIconVisible, R.attr.chipMinHeight, R.attr.chipStartPadding};
}
