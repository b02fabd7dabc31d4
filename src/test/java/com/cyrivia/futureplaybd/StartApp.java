/*
 * Builds the launcher activity and follows at most one intent it starts. It idles the main looper
 * once, then prints the server address, the screen's class name and the visible text of its view
 * tree.
 */
package com.cyrivia.futureplaybd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.futureplaybd.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): the app's launcher under Robolectric, pointed at the stand-in server,
 * printing what its first screen shows. Not a test: surefire runs it only when named.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = nextStarted();
        if (next != null) {
            shown = launch(next);
        }
        // With a condition that is always true, waitFor idles the main looper exactly once and
        // returns, letting queued work run before printing.
        waitFor(() -> true);
        System.out.println("Stand-in server: " + server.url());
        System.out.println("First screen: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
    }

    /**
     * A depth-first walk. An invisible view returns before the recursion, so its whole subtree is
     * skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Prints the text if there is any, otherwise the hint in parentheses, otherwise
            // nothing. Empty edit fields therefore show what they ask for.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (shown.length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
