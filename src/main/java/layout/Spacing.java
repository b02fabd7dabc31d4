package layout;

/** A margin size, given to a layout style as its ideal horizontal or vertical margin. */
public final class Spacing {
}
