package androidx.emoji2.text;

/**
 * The emoji processor's callback (the library keeps its own callback interface private): handles
 * one emoji found in a text and gives the result at the end.
 */
public interface EmojiProcessCallback {
    Object getResult();

    /**
     * Called once for each emoji found, with its bounds in charSequence and its metadata.
     */
    boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer metadata);
}
