package com.cyrivia.futureplaybd.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.R;

import app.listeners.MultiClickListener;
import app.listing.MatchAdapter;

/**
 * Results of one finished match: its players with kills, position and prize; the footer shows the
 * winner's name, prize and kills (written by the prize rows).
 */
public class GiveRewardByAdmin extends AppCompatActivity {
    /** Set by the result card: the match id, title, date and time, type, per-kill prize and map. */
    public static String userId, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel;
    /**
     * These are static so the prize rows can write the winner into them without holding this
     * screen.
     */
    public static TextView footerTextOne, footerTextTwo, footerTextThree;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_reward);
        ((TextView) findViewById(R.id.titleView)).setText(firstLabel + " #" + userId);
        ((TextView) findViewById(R.id.infoText)).setText(secondLabel + " | " + thirdLabel + " | " + fifthLabel
                + " | " + getString(R.string.per_kill) + ": " + fourthLabel);
        findViewById(R.id.returnButton).setOnClickListener(new MultiClickListener(0, this));
        // The footers must exist before the prize rows bind.
        footerTextOne = findViewById(R.id.footerTextOne);
        footerTextTwo = findViewById(R.id.footerTextTwo);
        footerTextThree = findViewById(R.id.footerTextThree);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LottieAnimationView loadingView = findViewById(R.id.loadingView);
        LinearLayout emptyView = findViewById(R.id.failedLayout);
        // Loads the result rows by the match id held in userId. The loading and failed views cover
        // the list while it loads and when it is empty.
        MatchAdapter.fetchMatchesSilently(this, recyclerView, loadingView, emptyView, userId);
    }
}
