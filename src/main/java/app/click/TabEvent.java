package app.click;

/**
 * A tap on the main screen's bottom bar: position 1 to 5, from the left.
 */
public final class TabEvent {
    /**
     * Not checked here; values outside 1 to 5 are kept as given.
     */
    public final int position;

    public TabEvent(int position) {
        this.position = position;
    }
}
