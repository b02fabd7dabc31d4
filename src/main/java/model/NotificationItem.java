package model;

/** One notification; created is "yyyy-MM-dd HH:mm:ss". */
public class NotificationItem {
    public String title;
    public String message;
    /**
     * Kept as text in the format above, not as a parsed date.
     */
    public String created;
}
