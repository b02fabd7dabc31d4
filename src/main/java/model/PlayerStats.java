package model;

/** One row of the top-player ranking. avatar is "", a full URL or a file name under profile_img. */
public class PlayerStats {
    public String name;
    public String avatar;
    /**
     * Both totals are double, kills included.
     */
    public double winnings;
    public double kills;
}
