/*
 * Opens the live chat screen on its own and checks two things: its web view loads the server's
 * page/live_chat address, and the back button finishes the activity.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveChaatActivityTest extends AppTest {
    @Test
    public void opensTheChatPageAndBackCloses() {
        LiveChaatActivity chat = Robolectric.buildActivity(LiveChaatActivity.class).setup().get();
        assertEquals(server.url() + "page/live_chat", shadowOf(chat.webView).getLastLoadedUrl());
        click(chat, R.id.btn_back);
        assertTrue(chat.isFinishing());
    }
}
