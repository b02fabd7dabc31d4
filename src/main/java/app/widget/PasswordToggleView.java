package app.widget;

import android.widget.EditText;

/**
 * A password field's end icon that shows or hides the password (the material password-toggle end
 * icon): the field it belongs to, and the refresh of the icon after the toggle.
 */
public abstract class PasswordToggleView {
    /**
     * The password field this icon shows or hides.
     */
    public EditText editText;

    /**
     * Called after each toggle, so the icon matches the shown or hidden state.
     */
    public abstract void refreshIconState();
}
