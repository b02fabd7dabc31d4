package model;

/** One withdrawal request; amount is numeric text, method "bKash", "Rocket" or "Nagad". */
public class Withdrawal {
    public String name;
    public String number;
    /**
     * Text, unlike Payment.amount, so parse it before doing any arithmetic.
     */
    public String amount;
    public String details;
    public String date;
    public String status;
    public String method;
}
