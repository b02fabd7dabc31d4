package accessibility;

import android.view.View;

/** An accessibility action run on a view; true when it was done. */
public interface ViewCommand {
    /**
     * Returns false when nothing was done to the view.
     */
    boolean canSwipeDismiss(View view);
}
