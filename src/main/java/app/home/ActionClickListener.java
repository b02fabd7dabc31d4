/*
 * Handles a click according to the index fixed at construction. Index 0 opens the phone dialer
 * with the support number. Indexes 1 to 5 and every other value reload a match list by calling
 * MatchAdapter.fetchMatchesWithFilter with one match activity's static instance, list, loading
 * view, content layout and selection. Every reload branch passes the same trailing "Running" and
 * "Close" arguments; only the source activity changes. Because those activity members are static,
 * a reload uses whatever they hold at the moment of the click.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import config.AppConstants;
import app.listing.MatchAdapter;

import com.cyrivia.futureplaybd.matches.B_R_PlayActivity;
import com.cyrivia.futureplaybd.matches.CS_2_vs_CS_playActivity;
import com.cyrivia.futureplaybd.matches.C_S_playActivity;
import com.cyrivia.futureplaybd.matches.Free_matchActivity;
import com.cyrivia.futureplaybd.matches.L_W_playActivity;
import com.cyrivia.futureplaybd.matches.LodoActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * This is set once in the constructor and never changed; it alone decides which branch onClick
     * takes.
     */
    public final int index;

    public ActionClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The DIAL action only fills the number into the dialer and does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + AppConstants.SUPPORT_PHONE));
                view.getContext().startActivity(intent);
                return;
            case 1:
                // Index 1 reloads the B_R_PlayActivity list. Later cases use the same call shape:
                // 2 CS_2_vs_CS_playActivity, 3 C_S_playActivity, 4 Free_matchActivity and 5
                // L_W_playActivity.
                MatchAdapter.fetchMatchesWithFilter(B_R_PlayActivity.instance,
                        B_R_PlayActivity.recyclerView,
                        B_R_PlayActivity.loadingView,
                        B_R_PlayActivity.contentLayout,
                        B_R_PlayActivity.selection,
                        "Running",
                        "Close"
                );
                // Each case returns straight after its call, so no branch falls through into the
                // next.
                return;

            case 2:
                MatchAdapter.fetchMatchesWithFilter(CS_2_vs_CS_playActivity.instance,
                        CS_2_vs_CS_playActivity.recyclerView,
                        CS_2_vs_CS_playActivity.loadingView,
                        CS_2_vs_CS_playActivity.contentLayout,
                        CS_2_vs_CS_playActivity.selection,
                        "Running",
                        "Close"
                );
                return;
            case 3:
                MatchAdapter.fetchMatchesWithFilter(C_S_playActivity.instance,
                        C_S_playActivity.recyclerView,
                        C_S_playActivity.loadingView,
                        C_S_playActivity.contentLayout,
                        C_S_playActivity.selection,
                        "Running",
                        "Close"
                );
                return;

            case 4:
                MatchAdapter.fetchMatchesWithFilter(Free_matchActivity.instance,
                        Free_matchActivity.recyclerView,
                        Free_matchActivity.loadingView,
                        Free_matchActivity.contentLayout,
                        Free_matchActivity.selection,
                        "Running",
                        "Close"
                );
                return;
            case 5:
                MatchAdapter.fetchMatchesWithFilter(L_W_playActivity.instance,
                        L_W_playActivity.recyclerView,
                        L_W_playActivity.loadingView,
                        L_W_playActivity.contentLayout,
                        L_W_playActivity.selection,
                        "Running",
                        "Close"
                );
                return;


            // This branch covers index 6 and above.
            default:
                // Negative indexes also land here, because only 0 to 5 have their own cases.
                MatchAdapter.fetchMatchesWithFilter(
                        LodoActivity.instance,
                        LodoActivity.recyclerView,
                        LodoActivity.loadingView,
                        LodoActivity.contentLayout,
                        LodoActivity.selection,
                        "Running", "Close"
                );
        }
    }
}
