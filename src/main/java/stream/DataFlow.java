package stream;

/** A stream of values that collectors receive in order. */
public interface DataFlow {
}
