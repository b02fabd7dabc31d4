/*
 * Switches the matches screen to one match type when a tab is clicked. The index given at
 * construction picks which label and which type key are passed to the fragment.
 */
package app.home;

import android.view.View;

/**
 * Tab click handler for MatchesFragment. Every branch first clears all tab highlights, then
 * selects one match type and highlights one label.
 */
public final class MatchTypeClickListener implements View.OnClickListener {
    public final MatchesFragment fragment;
    public final int index;

    public MatchTypeClickListener(MatchesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                // In each branch the reset comes before selectMatch, so whatever selectMatch sets
                // on the chosen label is not undone by the reset.
                fragment.resetTabColors();
                fragment.selectMatch(fragment.liveText, "brMatch");
                break;
            }
            case 1: {
                fragment.resetTabColors();
                fragment.selectMatch(fragment.brText, "freeMatch");
                break;
            }
            case 2: {
                fragment.resetTabColors();
                fragment.selectMatch(fragment.freeText, "lwMatch");
                break;
            }
            case 3: {
                fragment.resetTabColors();
                fragment.selectMatch(fragment.lwText, "cs22Match");
                break;
            }
            case 4: {
                fragment.resetTabColors();
                fragment.selectMatch(fragment.lodoText, "lodoMatch");
                break;
            }
            // Indices other than 0 to 4 land here and pass the csText label with the csMatch type
            // key.
            default: {
                fragment.resetTabColors();
                fragment.selectMatch(fragment.csText, "csMatch");
                break;
            }
        }
    }
}
