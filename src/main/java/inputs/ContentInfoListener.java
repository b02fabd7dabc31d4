package inputs;

/** A receiver of committed content. */
public interface ContentInfoListener {
}
