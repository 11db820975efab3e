package com.telterix.testyourskills;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Leaderboard of the ten best scores kept on this device, highest first. The score of the quiz
 * just finished comes from the score page as an Intent extra and joins them when the screen opens.
 */
public class LeaderboardActivity extends AppCompatActivity {

    public static final String EXTRA_SCORE = "score";
    private static final int MAX_SCORES = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_leaderboard);

        // Kept as one comma-separated list, highest first.
        SharedPreferences prefs = getSharedPreferences("leaderboard", MODE_PRIVATE);
        List<Integer> scores = new ArrayList<>();
        for (String s : TextUtils.split(prefs.getString("scores", ""), ",")) {
            scores.add(Integer.parseInt(s));
        }
        // A re-created screen has already added its score.
        if (savedInstanceState == null && getIntent().hasExtra(EXTRA_SCORE)) {
            scores.add(getIntent().getIntExtra(EXTRA_SCORE, 0));
            Collections.sort(scores, Collections.reverseOrder());
            if (scores.size() > MAX_SCORES) {
                scores = scores.subList(0, MAX_SCORES);
            }
            prefs.edit().putString("scores", TextUtils.join(",", scores)).apply();
        }

        StringBuilder board = new StringBuilder("LEADERBOARD\n");
        for (int i = 0; i < scores.size(); i++) {
            board.append("\n").append(i + 1).append(". ").append(scores.get(i));
        }
        TextView boardText = findViewById(R.id.textView);
        boardText.setText(board);
    }
}
