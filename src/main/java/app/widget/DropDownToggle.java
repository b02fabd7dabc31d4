package app.widget;

/** A text field's end icon that shows or hides its drop-down list (the material drop-down end icon). */
public interface DropDownToggle {
    /**
     * Shows the list when it is hidden and hides it when it is shown.
     */
    void toggleDropDown();
}
