package androidx.emoji2.text;

/**
 * The emoji processor's callback as the app's merged code names it (the library keeps its own
 * callback interface private): handles one emoji found in a text and gives the result at the end.
 */
public interface q_2 {
    Object a();

    boolean c(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer metadata);
}
