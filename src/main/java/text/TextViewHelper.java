package text;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** Emoji support for a TextView, through the emoji2 helper. */
public final class TextViewHelper {
    public final EmojiTextViewHelper helper;

    public TextViewHelper(TextView textView) {
        // One helper per TextView, bound to that view when it is created.
        this.helper = new EmojiTextViewHelper(textView);
    }
}
