/*
 * Handles the buttons on the join screen, choosing its job from the action code: 0 closes the
 * screen, 1 to 3 select Solo, Duo or Squad, and any other code checks the player names and submits
 * them. Selecting a mode writes the static JoinActivity.matchType, shows one, two or four player
 * rows, sets the total fee label and totalFee, and highlights the chosen button. The submit branch
 * reads matchType back, so a mode must have been selected first for it to do anything.
 */
package app.listeners;

import com.cyrivia.futureplaybd.R;

import android.view.View;
import android.widget.TextView;

import com.cyrivia.futureplaybd.activity.JoinActivity;

import app.compat.ColorCompat;

public final class JoinClickListener implements View.OnClickListener {
    public final JoinActivity activity;
    public final int action;


    public JoinClickListener(JoinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                String userName= JoinActivity.userName;
                activity.finish();
                break;
            case 1:
                String userName2= JoinActivity.userName;
                JoinActivity.matchType = "Solo";
                activity.playerOneLayout.setVisibility(View.VISIBLE);
                activity.playerTwoLayout.setVisibility(View.GONE);
                activity.playerThreeLayout.setVisibility(View.GONE);
                activity.playerFourLayout.setVisibility(View.GONE);
                // perPlayerFee is parsed on every mode change. An empty or non-numeric value
                // throws NumberFormatException after matchType and row visibility have already
                // changed, so the old total and button colors stay.
                int soloFee = Integer.parseInt(JoinActivity.perPlayerFee);
                activity.totalFeeText.setText(activity.getString(R.string.total_fee) + ": " + soloFee);
                // totalFee holds the number shown in the label, stored as a string.
                activity.totalFee = String.valueOf(soloFee);
                activity.soloButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_selected));
                activity.duoButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_unselected));
                activity.squadButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_unselected));
                break;
            case 2:
                String userName3= JoinActivity.userName;
                JoinActivity.matchType = "Duo";
                activity.playerOneLayout.setVisibility(View.VISIBLE);
                activity.playerTwoLayout.setVisibility(View.VISIBLE);
                activity.playerThreeLayout.setVisibility(View.GONE);
                activity.playerFourLayout.setVisibility(View.GONE);
                // Duo charges two players: a fee of "25" gives 50.
                int duoFee = Integer.parseInt(JoinActivity.perPlayerFee) * 2;
                activity.totalFeeText.setText(activity.getString(R.string.total_fee) + ": " + duoFee);
                activity.totalFee = String.valueOf(duoFee);
                activity.soloButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_unselected));
                activity.duoButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_selected));
                activity.squadButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_unselected));
                break;
            case 3:
                String userName4= JoinActivity.userName;
                JoinActivity.matchType = "Squad";
                activity.playerOneLayout.setVisibility(View.VISIBLE);
                activity.playerTwoLayout.setVisibility(View.VISIBLE);
                activity.playerThreeLayout.setVisibility(View.VISIBLE);
                activity.playerFourLayout.setVisibility(View.VISIBLE);
                // Squad charges four players: "25" gives 100; the int product is not checked for
                // overflow.
                int squadFee = Integer.parseInt(JoinActivity.perPlayerFee) * 4;
                activity.totalFeeText.setText(activity.getString(R.string.total_fee) + ": " + squadFee);
                activity.totalFee = String.valueOf(squadFee);
                activity.soloButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_unselected));
                activity.duoButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_unselected));
                activity.squadButton.setBackgroundColor(ColorCompat.getColor(activity.context, R.color.join_selected));
                break;
            default:
                // All four inputs are read even when their rows are hidden, but only the ones the
                // current mode needs are checked, so text left in hidden rows is ignored.
                String playerOne = activity.playerOneInput.getText().toString();
                String playerTwo = activity.playerTwoInput.getText().toString();
                String playerThree = activity.playerThreeInput.getText().toString();
                String playerFour = activity.playerFourInput.getText().toString();
                TextView field;
                String error;
                // Rows are checked in order, and the first empty one gets focus and the error.
                // When all needed rows are filled, openDetails gets the names with "" in unused
                // slots, and the method returns early.
                if (JoinActivity.matchType.equals("Solo")) {
                    if (!playerOne.isEmpty()) {
                        activity.openDetails(playerOne, "", "", "");
                        return;
                    }
                    activity.playerOneInput.requestFocus();
                    field = activity.playerOneInput;
                    error = activity.getString(R.string.err_player_one);
                } else if (JoinActivity.matchType.equals("Duo")) {
                    if (playerOne.isEmpty()) {
                        activity.playerOneInput.requestFocus();
                        field = activity.playerOneInput;
                        error = activity.getString(R.string.err_player_one);
                    } else {
                        if (!playerTwo.isEmpty()) {
                            activity.openDetails(playerOne, playerTwo, "", "");
                            return;
                        }
                        activity.playerTwoInput.requestFocus();
                        field = activity.playerTwoInput;
                        error = activity.getString(R.string.err_player_two);
                    }
                } else {
                    // Any matchType outside the three modes ends the click with no feedback.
                    if (!JoinActivity.matchType.equals("Squad")) {
                        return;
                    }
                    if (playerOne.isEmpty()) {
                        activity.playerOneInput.requestFocus();
                        field = activity.playerOneInput;
                        error = activity.getString(R.string.err_player_one);
                    } else if (playerTwo.isEmpty()) {
                        activity.playerTwoInput.requestFocus();
                        field = activity.playerTwoInput;
                        error = activity.getString(R.string.err_player_two);
                    } else if (playerThree.isEmpty()) {
                        activity.playerThreeInput.requestFocus();
                        field = activity.playerThreeInput;
                        error = activity.getString(R.string.err_player_three);
                    } else {
                        if (!playerFour.isEmpty()) {
                            activity.openDetails(playerOne, playerTwo, playerThree, playerFour);
                            return;
                        }
                        activity.playerFourInput.requestFocus();
                        field = activity.playerFourInput;
                        error = activity.getString(R.string.err_player_four);
                    }
                }
                // Reached only after a failed check, since each success path returns, so field and
                // error are always assigned here.
                field.setError(error);
                break;

        }
    }

}
