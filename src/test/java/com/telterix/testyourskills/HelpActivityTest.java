/*
 * Opens the help screen under Robolectric and checks its single text view: it starts with HELP:,
 * lists topics such as Geography and IQ each on its own indented line, and mentions the
 * leaderboard.
 */
package com.telterix.testyourskills;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheHelpTextOneTopicPerLine() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        String text = ((TextView) help.findViewById(R.id.textView)).getText().toString();
        assertTrue(text.startsWith("HELP:"));
        assertTrue(text.contains("\n  Geography\n  IQ\n"));
        assertTrue(text.contains("leaderboard"));
    }
}
