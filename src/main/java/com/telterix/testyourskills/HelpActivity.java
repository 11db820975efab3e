/*
 * Shows a full-screen help page without the action bar. It inflates the help layout, finds its
 * text view and lets that view wrap across lines. It then fills the view with a fixed description
 * of the quiz categories, of scoring by speed and of the leaderboard.
 */
package com.telterix.testyourskills;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class HelpActivity extends AppCompatActivity {

    private static TextView helptext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_help);
        helptext = findViewById(R.id.textView);
        // Turns off single-line mode so that the \n breaks in the text below show as separate
        // lines instead of being run together.
        helptext.setSingleLine(false);

        // Category lines are indented by two spaces, and a line holding a single space leaves a
        // blank gap between sections.
        String htext="HELP: \n" +
                " \n" +
                "This app will ask you random 15 questions in each of: \n" +
                "  Geography\n" +
                "  IQ\n" +
                "  English\n" +
                "  Mathematics\n" +
                "  Aptitude\n" +
                "  Common Sense\n" +
                "  Riddles\n" +
                "  Puzzles\n" +
                "  History\n" +
                "  Sports\n" +
                "  Computer basics\n" +
                "  Brain quiz\n" +
                "  Analytics simple\n" +
                "  Analogy\n" +
                "  sequence\n" +
                "  Antonyms\n" +
                "  Synonyms\n" +
                " \n" +
                "You will get score depending on your speed and time taken to answer each question.\n" +
                " \n" +
                "Show your friends that you beat them by climbing to the top of leaderboard. \n" +
                "Everytime a different set of questions will be asked in the app. \n" +
                "";
        helptext.setText(htext);
    }

}
