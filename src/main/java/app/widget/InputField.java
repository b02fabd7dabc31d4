package app.widget;

import android.widget.EditText;

/**
 * A text field's end icon that clears the text (the material clear-text end icon): the field it
 * belongs to, and the refresh of the icon after the text changed.
 */
public abstract class InputField {
    /**
     * The field whose text this icon clears.
     */
    public EditText editText;

    /**
     * Called after the text changed, so the icon matches the new text.
     */
    public abstract void refreshIconState();
}
