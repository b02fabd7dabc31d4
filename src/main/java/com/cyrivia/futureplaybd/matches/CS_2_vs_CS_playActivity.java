/*
 * Lists matches for one category using the same setup as the other match screens, differing only
 * in its layout, title resource and info-button number. onCreate inflates the layout, pads it for
 * the system bars, stores this instance and its views in static fields, and starts a fetch through
 * MatchAdapter. onResume runs the same fetch again. Both calls first copy the static selection
 * into MatchAdapter.matchType, then pass the selection with AppConstants' default filter and sort.
 * Because the view fields are static, a newly created instance of this screen replaces the
 * previous one's references.
 */
package com.cyrivia.futureplaybd.matches;

import app.listing.MatchAdapter;

import app.home.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.R;

import config.AppConstants;

public class CS_2_vs_CS_playActivity extends AppCompatActivity {

    public static CS_2_vs_CS_playActivity instance;

    public static RecyclerView recyclerView;

    public static LottieAnimationView loadingView;
    public static LinearLayout contentLayout;
    public ImageView backButton, infoButton;
    public TextView titleView;
    /**
     * Its value at onCreate or onResume is what both MatchAdapter.matchType and the fetch receive;
     * it starts empty and is public, so other code can set it before launching this screen.
     */
    public static String selection = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this); // Enable edge-to-edge mode

        setContentView(R.layout.activity_cs2_play);

        // Apply window insets to adjust padding for edge-to-edge layout
        View main = findViewById(R.id.main);
        // The root view is padded by the left, top, right and bottom system-bar sizes; the insets
        // are returned unconsumed so children can still use them.
        ViewCompat.setOnApplyWindowInsetsListener(main, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        AppConstants.applyEdgeToEdge(this);

        // The fetch calls below pass instance, not this, so this assignment has to happen before
        // them.
        instance = this;

        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.titleText);
        recyclerView = findViewById(R.id.matchRecyclerView);

        loadingView = findViewById(R.id.loadingView);
        contentLayout = findViewById(R.id.contentLayout);
        infoButton = findViewById(R.id.info_icon);

        backButton.setOnClickListener(v -> finish());

        infoButton.setVisibility(View.VISIBLE);
        // The argument 2 is what separates this screen's info action from the siblings', which
        // pass 1 and 3 to 6.
        infoButton.setOnClickListener(new ActionClickListener( 2));

        // Two resources are concatenated with a single space between them, for example A and B
        // become "A B".
        titleView.setText(getString(R.string.type_cs2) + " " + getString(R.string.matches_word));



        // MatchAdapter.matchType is static and shared with the other match screens, so it is
        // overwritten here right before the fetch.
        MatchAdapter.matchType = selection;
        MatchAdapter.fetchMatchesWithFilter(instance, recyclerView,loadingView,contentLayout, selection, AppConstants.defaultFilter, AppConstants.defaultSort);


    }

    @Override
    public final void onResume() {
        // Runs again after onCreate on first start, so the list is fetched twice on launch and
        // refetched on each return, with this screen's match type again, as another screen may
        // have changed it.
        MatchAdapter.matchType = selection;
        MatchAdapter.fetchMatchesWithFilter(instance, recyclerView,loadingView,contentLayout, selection, AppConstants.defaultFilter, AppConstants.defaultSort);
        super.onResume();
    }
}
