package model;

/**
 * One match of the match list, as MatchFetchCallback reads it from the reply; the match card and
 * its listeners read it back. Prizes and fees are integer text.
 */
public class MatchInfo {
    public int id;
    public String title;
    public String type;
    public String mode;
    public String room;
    public String date;
    public String time;
    public String map;
    public String status;
    /**
     * Fees and prizes stay as integer text; the cards add the currency to them as they are.
     */
    public String entryFee;
    public String winnerPrize;
    public String secondPrize;
    public String thirdPrize;
    public String fourthPrize;
    public String fifthPrize;
    public String perKill;
    /**
     * The card's progress bar uses this as its maximum against the joined count.
     */
    public int playerLimit;
    public String roomId;
    public String roomPass;
    // No reply field carries the teams, so the details screen shows them as unavailable.
    public String firstTeam = "";
    public String secondTeam = "";
}
