/*
 * Drives the quiz screen under Robolectric. Helpers find each pager page by the tag
 * FragmentPagerAdapter gives it, advance the main looper so a page's countdown runs, tap the
 * option read from the page's private answer field, and read the running total from the activity's
 * static score field by reflection. The tests check time-based scoring, that a page scores only
 * once, that the score survives recreation, the score page at position 15, and its two buttons,
 * which start a new quiz or open the leaderboard.
 */
package com.telterix.testyourskills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    /**
     * Option buttons in order, so a 1-based answer n maps to OPTIONS[n - 1].
     */
    private static final int[] OPTIONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

    /**
     * Positions 0 to 14 are the questions and 15 is the score page; findFragmentByTag gives null
     * for a page the pager has not created.
     */
    private static Fragment page(QuestionsActivity quiz, int position) {
        return quiz.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
    }

    private static int score() throws Exception {
        Field score = QuestionsActivity.class.getDeclaredField("score");
        score.setAccessible(true);
        // Passing null works because the field is static, so this is the one total seen by every
        // QuestionsActivity instance in the test.
        return score.getInt(null);
    }

    /** Waits on the page's countdown, then taps the right option or a wrong one. */
    private static void answer(QuestionsActivity quiz, int position, long waitMs, boolean right)
            throws Exception {
        // Runs pending and delayed main-thread work for waitMs, which is how time passes on the
        // page's countdown before the tap.
        ShadowLooper.idleMainLooper(waitMs, TimeUnit.MILLISECONDS);
        Fragment page = page(quiz, position);
        Field ans = QuestionsActivity.PlaceholderFragment.class.getDeclaredField("ans");
        ans.setAccessible(true);
        // ans holds the right option as a 1-based digit string; a wrong tap takes the next button
        // round, e.g. ans "4" gives index 3 and the wrong tap hits OPTIONS[0].
        int option = Integer.parseInt((String) ans.get(page)) - 1;
        page.getView().findViewById(OPTIONS[right ? option : (option + 1) % 4]).performClick();
    }

    private static TextView finishQuiz(QuestionsActivity quiz, long waitMs) throws Exception {
        // Answers all 15 question pages right after the same wait, so at 5000 ms each adds 1200
        // for a total of 18000.
        for (int position = 0; position < 15; position++) {
            answer(quiz, position, waitMs, true);
        }
        return page(quiz, 15).getView().findViewById(R.id.textView);
    }

    private static int currentPage(QuestionsActivity quiz) {
        return ((ViewPager) quiz.findViewById(R.id.container)).getCurrentItem();
    }

    @Test
    public void rightTapScoresByTimeLeftAndWrongTapScoresNothingBothMoveOn() throws Exception {
        QuestionsActivity quiz = Robolectric.setupActivity(QuestionsActivity.class);
        TextView question = page(quiz, 0).getView().findViewById(R.id.textView);
        assertTrue(question.getText().length() > 0);

        // 15000 ms left: 1000 + 1000000 / 5000.
        answer(quiz, 0, 5000, true);
        assertEquals(1200, score());
        assertEquals(1, currentPage(quiz));

        answer(quiz, 1, 5000, false);
        assertEquals(1200, score());
        assertEquals(2, currentPage(quiz));
    }

    @Test
    public void answeredPageScoresOnceAndRotationKeepsTheScore() throws Exception {
        ActivityController<QuestionsActivity> controller =
                Robolectric.buildActivity(QuestionsActivity.class).setup();
        answer(controller.get(), 0, 5000, true);
        ((ViewPager) controller.get().findViewById(R.id.container)).setCurrentItem(0);
        answer(controller.get(), 0, 5000, true);
        assertEquals(1200, score());

        // recreate destroys and rebuilds the activity; both the total and the pager position must
        // carry over.
        controller.recreate();
        assertEquals(1200, score());
        assertEquals(1, currentPage(controller.get()));
    }

    @Test
    public void firstSecondScoresFlatAndTimeOutScoresTheLeast() throws Exception {
        QuestionsActivity quiz = Robolectric.setupActivity(QuestionsActivity.class);
        // 19050 ms left: the formula would give 2052.
        answer(quiz, 0, 950, true);
        assertEquals(2000, score());

        // Waiting 25000 ms outlasts the countdown, so this checks the least a right tap can score.
        answer(quiz, 1, 25000, true);
        int late = score() - 2000;
        assertTrue(late == 1050 || late == 1051);
    }

    @Test
    public void scorePageShowsTheWholeTotalAndBannerLoadsEveryFourPages() throws Exception {
        QuestionsActivity quiz = Robolectric.setupActivity(QuestionsActivity.class);
        TextView total = finishQuiz(quiz, 5000);

        assertEquals(15, currentPage(quiz));
        assertEquals("Your score\n" + 15 * 1200, total.getText().toString());
        // Each banner load logs once under the tag Ads; four entries over the 16 pages match one
        // load every fourth page.
        assertEquals(4, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void newQuizFromScorePageStartsFromZero() throws Exception {
        QuestionsActivity quiz = Robolectric.setupActivity(QuestionsActivity.class);
        finishQuiz(quiz, 5000);
        // button1 on the score page starts a fresh QuestionsActivity; building it from the
        // captured Intent must reset the static total to 0 and open at page 0.
        page(quiz, 15).getView().findViewById(R.id.button1).performClick();

        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), next.getComponent().getClassName());
        QuestionsActivity again = Robolectric.buildActivity(QuestionsActivity.class, next).setup().get();
        assertEquals(0, score());
        assertEquals(0, currentPage(again));
    }

    @Test
    public void leaderboardListsFinishedQuizzesHighestFirst() throws Exception {
        String board = "";
        // A wait of 0 taps inside the first second, giving the flat 2000 per page, so that quiz
        // totals 30000 against 18000 for the 5000 ms one.
        for (long waitMs : new long[] {5000, 0}) {
            QuestionsActivity quiz = Robolectric.setupActivity(QuestionsActivity.class);
            finishQuiz(quiz, waitMs);
            // button2 on the score page starts the leaderboard with the total; the second
            // leaderboard also reads the score the first one saved, so the board lists both,
            // highest first.
            page(quiz, 15).getView().findViewById(R.id.button2).performClick();
            Intent open = shadowOf(quiz).getNextStartedActivity();
            LeaderboardActivity leaderboard =
                    Robolectric.buildActivity(LeaderboardActivity.class, open).setup().get();
            board = ((TextView) leaderboard.findViewById(R.id.textView)).getText().toString();
        }
        assertEquals("LEADERBOARD\n\n1. 30000\n2. 18000", board);
    }
}
