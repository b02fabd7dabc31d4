package com.cyrivia.futureplaybd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;

import app.listeners.JoinClickListener;

/**
 * Join a match: pick solo, duo or squad, enter the player names and go on to the details. The
 * match reaches this screen through the statics its card sets before starting it.
 */
public class JoinActivity extends AppCompatActivity {
    /** The match id, type code, title, date and time, team type, map and mode, set by the card. */
    public static String userName, userPhone, planName, planPrice, durationText2, entryAmount, joinStatus;
    /** Entry fee for one player, as integer text. */
    public static String perPlayerFee = "0";
    /** The chosen team size: "Solo", "Duo" or "Squad". */
    public static String matchType = "Solo";
    public Context context;
    public View playerOneLayout, playerTwoLayout, playerThreeLayout, playerFourLayout;
    public EditText playerOneInput, playerTwoInput, playerThreeInput, playerFourInput;
    public View soloButton, duoButton, squadButton;
    public TextView totalFeeText;
    /**
     * The total for the chosen team size as text. It is passed on as the amount to pay.
     */
    public String totalFee = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        context = this;
        ((TextView) findViewById(R.id.titleView)).setText(planName);
        ((TextView) findViewById(R.id.infoText)).setText(planPrice + " | " + durationText2 + " | " + entryAmount + " | " + joinStatus);
        playerOneLayout = findViewById(R.id.playerOneLayout);
        playerTwoLayout = findViewById(R.id.playerTwoLayout);
        playerThreeLayout = findViewById(R.id.playerThreeLayout);
        playerFourLayout = findViewById(R.id.playerFourLayout);
        playerOneInput = findViewById(R.id.playerOneInput);
        playerTwoInput = findViewById(R.id.playerTwoInput);
        playerThreeInput = findViewById(R.id.playerThreeInput);
        playerFourInput = findViewById(R.id.playerFourInput);
        soloButton = findViewById(R.id.soloButton);
        duoButton = findViewById(R.id.duoButton);
        squadButton = findViewById(R.id.squadButton);
        totalFeeText = findViewById(R.id.totalFeeText);

        // Listener kinds: 0 back, 1 to 3 solo, duo and squad, 4 next.
        findViewById(R.id.returnButton).setOnClickListener(new JoinClickListener(this, 0));
        soloButton.setOnClickListener(new JoinClickListener(this, 1));
        duoButton.setOnClickListener(new JoinClickListener(this, 2));
        squadButton.setOnClickListener(new JoinClickListener(this, 3));
        findViewById(R.id.nextButton).setOnClickListener(new JoinClickListener(this, 4));
        // Starts on the match's own team type.
        ("Duo".equals(durationText2) ? duoButton : "Squad".equals(durationText2) ? squadButton : soloButton).performClick();
    }

    /** Hands the match and the players to the details screen, which makes the purchase. */
    public final void openDetails(String playerOne, String playerTwo, String playerThree, String playerFour) {
        // Per the field comment, userName holds the match id.
        JoinDetailsActivity.matchId = userName;
        JoinDetailsActivity.matchTitle = planName;
        // userPhone holds the match-type code, which the details screen sends as im_from.
        JoinDetailsActivity.matchType = userPhone;
        // The per-player fee goes as the entry fee, and the total goes separately below.
        JoinDetailsActivity.entryFee = perPlayerFee;
        JoinDetailsActivity.playerOneName = playerOne;
        JoinDetailsActivity.playerTwoName = playerTwo;
        // Unused player slots may be empty or null, and the details screen skips them.
        JoinDetailsActivity.playerThreeName = playerThree;
        JoinDetailsActivity.playerFourName = playerFour;
        JoinDetailsActivity.totalAmount = totalFee;
        // JoinDetailsActivity reads these statics in onCreate, so all of them are set before this
        // start.
        startActivity(new Intent(context, JoinDetailsActivity.class));
    }
}
