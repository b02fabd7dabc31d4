/*
 * Builds the result details screen with no intent extras and checks that its title shows the
 * all-reports string and that the back button finishes it.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultDetailsActivityTest extends AppTest {
    @Test
    public void showsItsTitleAndBackCloses() {
        ResultDetailsActivity screen = Robolectric.buildActivity(ResultDetailsActivity.class).setup().get();
        assertEquals(context.getString(R.string.title_activity_all_reports), screen.titleText.getText().toString());
        click(screen, R.id.btn_back);
        assertTrue(screen.isFinishing());
    }
}
