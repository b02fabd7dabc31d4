package app.click;

/** A card whose clicks go to the action it holds. */
public interface CardHost {

    Action getOnClickListener();

    /** What a click on the card does. */
    interface Action {
        /**
         * Takes no view: the action needs nothing from what was clicked.
         */
        void onClick();
    }
}
