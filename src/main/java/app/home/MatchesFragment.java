/*
 * Lists matches filtered by a match type, with six category cards acting as tabs. The current type
 * is kept in selectedMatch and copied into the static MatchAdapter.matchType and screenMode just
 * before each fetch from this fragment. A fetch runs when the view is built, on every resume, and
 * from selectMatch. resetTabColors paints all six tab labels in the secondary color, and
 * selectMatch paints the chosen one in the main color.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.MatchAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.R;

import config.AppConstants;

public class MatchesFragment extends Fragment {
    public CardView liveCard, brCard, freeCard, lwCard, lodoCard, csCard;
    public TextView liveText, brText, freeText, lwText, lodoText, csText;
    /**
     * This starts out empty, so fetches use "" as the match type until selectMatch stores another
     * one.
     */
    public String selectedMatch = "";
    /**
     * This fragment's own views and activity: the match-type listeners reach them through the
     * fragment, and nothing keeps them once the fragment is gone.
     */
    public RecyclerView recyclerView;
    public LottieAnimationView loadingAnimation;
    public LinearLayout emptyLayout;
    public FragmentActivity activity;

    public MatchesFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onResume() {
        // The selection is copied again on every resume so the static MatchAdapter fields hold
        // this fragment's values before the reload.
        MatchAdapter.matchType = selectedMatch;
        MatchAdapter.screenMode = AppConstants.SCREEN_MODE_DEFAULT;
        // The trailing argument here is an empty string, whereas ActionClickListener passes
        // "Running" and "Close" in the last two positions.
        MatchAdapter.fetchMatchesWithFilter(activity, recyclerView, loadingAnimation, emptyLayout, MatchAdapter.matchType, MatchAdapter.screenMode, "");
        // Resume follows onCreateView, so the activity and view fields are already set when this
        // fetch runs.
        super.onResume();
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_list, container, false);
        // Must be set before the fetch below, because the fetch uses this field.
        activity = requireActivity();

        // Initialize CardViews and TextViews
        liveCard = view.findViewById(R.id.cardLive);
        liveText = view.findViewById(R.id.txtLive);

        brCard = view.findViewById(R.id.cardBR);
        brText = view.findViewById(R.id.txtBR);

        freeCard = view.findViewById(R.id.cardFree);
        freeText = view.findViewById(R.id.txtFree);

        lwCard = view.findViewById(R.id.cardLW);
        lwText = view.findViewById(R.id.txtLW);

        lodoCard = view.findViewById(R.id.cardLodo);
        lodoText = view.findViewById(R.id.txtLodo);

        csCard = view.findViewById(R.id.cardCS);
        csText = view.findViewById(R.id.txtCS);

        recyclerView = view.findViewById(R.id.matchRecyclerView);
        loadingAnimation = view.findViewById(R.id.loading_bar);
        emptyLayout = view.findViewById(R.id.ll_no_match_found);
        // Set click listeners for each category
        liveCard.setOnClickListener(new MatchTypeClickListener(this, 0));
        brCard.setOnClickListener(new MatchTypeClickListener(this, 1));
        freeCard.setOnClickListener(new MatchTypeClickListener(this, 2));
        lwCard.setOnClickListener(new MatchTypeClickListener(this, 3));
        lodoCard.setOnClickListener(new MatchTypeClickListener(this, 4));
        csCard.setOnClickListener(new MatchTypeClickListener(this, 5));
        // Load matches for the current selection
        MatchAdapter.matchType = selectedMatch;
        MatchAdapter.screenMode = AppConstants.SCREEN_MODE_DEFAULT;
        MatchAdapter.fetchMatchesWithFilter(activity, recyclerView, loadingAnimation, emptyLayout, MatchAdapter.matchType, MatchAdapter.screenMode, "");
        return view;
    }

    /**
     * Stores the new type, pushes it into MatchAdapter, reloads the list and then highlights the
     * given label. It leaves the other labels unchanged, since resetTabColors handles those. For
     * example, selectMatch(brText, "X") sets selectedMatch to "X", and a later onResume fetches
     * "X" again.
     */
    public final void selectMatch(TextView selectedText, String matchTypes) {
        selectedMatch = matchTypes;
        MatchAdapter.matchType = selectedMatch;
        MatchAdapter.screenMode = AppConstants.SCREEN_MODE_DEFAULT;
        MatchAdapter.fetchMatchesWithFilter(activity, recyclerView, loadingAnimation, emptyLayout, MatchAdapter.matchType, MatchAdapter.screenMode, "");
        // Each call resolves the color through getResources(). The color is applied after the fetch has been
        // started.
        selectedText.setBackgroundColor(getResources().getColor(R.color.main));
    }

    /**
     * Each call goes through getResources(), which throws if the fragment is not attached.
     */
    public final void resetTabColors() {
        liveText.setBackgroundColor(getResources().getColor(R.color.secondary));
        brText.setBackgroundColor(getResources().getColor(R.color.secondary));
        freeText.setBackgroundColor(getResources().getColor(R.color.secondary));
        lwText.setBackgroundColor(getResources().getColor(R.color.secondary));
        lodoText.setBackgroundColor(getResources().getColor(R.color.secondary));
        csText.setBackgroundColor(getResources().getColor(R.color.secondary));
    }
}
