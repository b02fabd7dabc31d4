package model;

/**
 * One player's row of a match's player list. The short list fills only the user fields; the full
 * list also fills the four team slots (playerSlot says which one is this player's), the prizes of
 * the match as integer text, and the refund.
 */
public class ResultRecord {
    public int userId;
    public String name;
    public String username;
    public int kills;
    /**
     * Says which of the player1 to player4 fields belong to this player; the short list fills no
     * slots, so it stays 0 there.
     */
    public int playerSlot;
    public String player1Name;
    public String player2Name;
    public String player3Name;
    public String player4Name;
    public String player1Position;
    public String player2Position;
    public String player3Position;
    public String player4Position;
    public int player1Kills;
    public int player2Kills;
    public int player3Kills;
    public int player4Kills;
    public String player1PaidStatus;
    public String player2PaidStatus;
    public String player3PaidStatus;
    public String player4PaidStatus;
    /**
     * The match's prizes as integer text, repeated on every row of the full list.
     */
    public String winnerPrize;
    public String position2Prize;
    public String position3Prize;
    public String position4Prize;
    public String position5Prize;
    public String perKillPrize;
    /**
     * Text like the prizes, and unset in the short list.
     */
    public String refundAmount;
}
