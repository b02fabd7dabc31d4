package model;

/** One of the signed-in user's match entries: the match, what was paid and what came back. */
public class EntryRecord {
    public String matchId;
    public String matchType;
    public String date;
    public String time;
    /**
     * Money is held as float here, while MatchInfo keeps its fees and prizes as text.
     */
    public float entryAmount;
    public float refundAmount;
}
