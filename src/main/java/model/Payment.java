package model;

/**
 * One add-money request; date is "yyyy-MM-dd HH:mm:ss", status one of "Requested", "Accepted",
 * "Pending", "Rejected", "Hold", method "bKash", "Rocket" or "Nagad".
 */
public class Payment {
    /**
     * The amount is the only numeric field; the rest stay as text.
     */
    public double amount;
    public String title;
    public String date;
    public String status;
    public String method;
}
