package insets;

import android.view.View;

/** Shows and hides the soft keyboard for a view (the base form, before API 30). */
public class InsetsControllerBase {
    public final int kind;
    /**
     * Unlike kind, this can be reassigned after construction.
     */
    public View view;

    public InsetsControllerBase(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
