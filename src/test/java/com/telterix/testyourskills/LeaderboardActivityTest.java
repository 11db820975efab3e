/*
 * Seeds the stored leaderboard with ten scores, opens the leaderboard with a new score of 5500,
 * and checks the rendered list.
 */
package com.telterix.testyourskills;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardActivityTest {

    @Test
    public void keepsTheTenHighestScores() {
        Context app = RuntimeEnvironment.getApplication();
        // commit finishes before the activity is built, so onCreate reads exactly this list.
        app.getSharedPreferences("leaderboard", Context.MODE_PRIVATE).edit()
                .putString("scores", "10000,9000,8000,7000,6000,5000,4000,3000,2000,1000").commit();
        Intent open = new Intent(app, LeaderboardActivity.class)
                .putExtra(LeaderboardActivity.EXTRA_SCORE, 5500);
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class, open).setup().get();

        String text = ((TextView) board.findViewById(R.id.textView)).getText().toString();
        // 5500 sorts between 6000 and 5000 into place 6, and with eleven scores the lowest, 1000,
        // drops off the end.
        assertEquals("LEADERBOARD\n\n1. 10000\n2. 9000\n3. 8000\n4. 7000\n5. 6000\n6. 5500\n"
                + "7. 5000\n8. 4000\n9. 3000\n10. 2000", text);
    }
}
