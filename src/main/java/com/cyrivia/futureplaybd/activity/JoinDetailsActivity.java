package com.cyrivia.futureplaybd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;

import app.listeners.FinishClickListener;
import app.listeners.MultiClickListener;

/**
 * Join details: shows the match, the players and the fee; the purchase button joins the match on
 * the server (MultiClickListener kind 1, reply CallbackHandler kind 9).
 */
public class JoinDetailsActivity extends AppCompatActivity {
    /** Set by JoinActivity.openDetails; matchType is the match-type code, sent as im_from. */
    public static String matchId, matchTitle, matchType, entryFee, totalAmount;
    public static String playerOneName, playerTwoName, playerThreeName, playerFourName;
    public JoinDetailsActivity instance;
    public View progressBar, secondaryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_details);
        instance = this;
        ((TextView) findViewById(R.id.titleView)).setText(matchTitle + " #" + matchId);
        ((TextView) findViewById(R.id.infoText)).setText(players(playerOneName, playerTwoName, playerThreeName, playerFourName)
                + "\n" + getString(R.string.entry_fee) + ": " + entryFee + "\n" + getString(R.string.total_fee) + ": " + totalAmount);
        progressBar = findViewById(R.id.progressBar);
        secondaryButton = findViewById(R.id.submitButton);
        findViewById(R.id.returnButton).setOnClickListener(new FinishClickListener(this, 0));
        // Kind 1 sends the join. Its reply (CallbackHandler kind 9) copies these statics to the
        // confirm screen.
        secondaryButton.setOnClickListener(new MultiClickListener(1, this));
    }

    /** The non-empty names, one a line. */
    public static String players(String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            // Null and empty names are skipped, so unused slots leave no blank lines.
            if (name != null && !name.isEmpty()) {
                // A newline goes only between names: ("A", "", "B") gives "A\nB".
                text.append(text.length() == 0 ? "" : "\n").append(name);
            }
        }
        // If every name is empty, the result is an empty string.
        return text.toString();
    }
}
