/*
 * Shows six game-type cards with the user's match list below them, and fetches that list again
 * each time the fragment resumes. A card click runs openType with the card's position in
 * typeCards. openType recolours the cards, sets static fields the match screen reads and starts
 * that screen with a fade.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.MatchAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.matches.B_R_PlayActivity;
import com.cyrivia.futureplaybd.matches.CS_2_vs_CS_playActivity;
import com.cyrivia.futureplaybd.matches.C_S_playActivity;
import com.cyrivia.futureplaybd.matches.Free_matchActivity;
import com.cyrivia.futureplaybd.matches.L_W_playActivity;
import com.cyrivia.futureplaybd.matches.LodoActivity;

/**
 * Results tab (tab 2): six game-type cards, each opening that type's match screen in result mode,
 * where a card opens the match's results; below them the signed-in user's own match entries.
 */
public class ResultsFragment extends Fragment {
    public CardView[] typeCards;
    public RecyclerView recyclerView;
    public LottieAnimationView loadingAnimation;
    public LinearLayout emptyLayout;

    public ResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_types, container, false);
        // The order of this array is the index openType switches on: 0 typeBR, 1 typeCS22, 2
        // typeCS, 3 typeFree, 4 typeLW, 5 typeLodo. Reordering it changes which screen a card
        // opens.
        typeCards = new CardView[] {view.findViewById(R.id.typeBR), view.findViewById(R.id.typeCS22),
                view.findViewById(R.id.typeCS), view.findViewById(R.id.typeFree),
                view.findViewById(R.id.typeLW), view.findViewById(R.id.typeLodo)};
        recyclerView = view.findViewById(R.id.matchRecyclerView);
        loadingAnimation = view.findViewById(R.id.loading_bar);
        emptyLayout = view.findViewById(R.id.ll_no_match_found);
        for (int i = 0; i < typeCards.length; i++) {
            // The lambda captures a fresh effectively-final copy on each pass, because the
            // changing loop variable i cannot be captured.
            int index = i;
            typeCards[i].setOnClickListener(v -> openType(index));
        }
        return view;
    }

    @Override
    public final void onResume() {
        // This runs on every resume, so coming back from a match screen reloads the list. The view
        // fields it passes were already set in onCreateView.
        MatchAdapter.fetchUserMatches(requireActivity(), recyclerView, loadingAnimation, emptyLayout);
        super.onResume();
    }

    /**
     * Highlights the chosen card, sets the screen's match type before it starts (the screen reads
     * it in onCreate) and opens it in result mode.
     */
    public final void openType(int index) {
        for (CardView card : typeCards) {
            card.setCardBackgroundColor(getResources().getColor(R.color.secondary));
        }
        // Every card is first set to the secondary colour, so afterwards only the chosen card
        // shows the main colour.
        typeCards[index].setCardBackgroundColor(getResources().getColor(R.color.main));
        // These fields are static, so they must be set before startActivity. They keep their
        // values after the screen closes until something else assigns them.
        MatchAdapter.screenMode = "Result";
        Class<?> screen;
        switch (index) {
            case 0: B_R_PlayActivity.selection = "brMatch"; screen = B_R_PlayActivity.class; break;
            case 1: CS_2_vs_CS_playActivity.selection = "cs22Match"; screen = CS_2_vs_CS_playActivity.class; break;
            case 2: C_S_playActivity.selection = "csMatch"; screen = C_S_playActivity.class; break;
            case 3: Free_matchActivity.selection = "freeMatch"; screen = Free_matchActivity.class; break;
            case 4: L_W_playActivity.selection = "lwMatch"; screen = L_W_playActivity.class; break;
            // Index 5, or any value other than 0 to 4, opens the Lodo screen.
            default: LodoActivity.selection = "lodoMatch"; screen = LodoActivity.class; break;
        }
        startActivity(new Intent(requireActivity(), screen));
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
