/*
 * Runs a timed quiz as sixteen swipeable pages. Pages 0 to 14 each show one of five questions,
 * picked at random from the matching group in q, and page 15 shows the total. SectionsPagerAdapter
 * builds a PlaceholderFragment or a FinalScoreFragment for each page. A tap on an answer cancels
 * the shared 20-second timer, adds points from the time left when the option is right, and moves
 * the static ViewPager to the next page. Points collect in the static score, which each new
 * activity clears and which is saved across re-creation; the score page reads it and can start a
 * fresh quiz or pass it to LeaderboardActivity.
 */
package com.telterix.testyourskills;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class QuestionsActivity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Static so that the click listener in the static fragment class can turn pages; it refers to
     * the pager set by the latest onCreate.
     */
    private static ViewPager mViewPager;
    /**
     * Running total shared by every question page and the score page; it rises only when a correct
     * answer is scored.
     */
    private static int score=0;
    // One group of five questions per page; each entry is the question, four options and the number of the correct option
    private static String q[][][]={
            {
                    {"The temperature increases rapidly after","ionosphere","exosphere","stratosphere","troposphere","1"},
                    {"The second largest continent in the world is","Asia","Europe","Africa","Antarctica","3"},
                    {"The study of day-to-day variations in weather called is called","climatology","meteorology","cyclogenesis","dayology","2"},
                    {"Study of the Universe is known as ?","Sociology","Universology","Cosmology","Petology","3"},
                    {"Titan is satellite of ?","Mercury","Earth","Venus","Saturn","4"}
            },

            {
                    {"Compute the following: 44x2+16+11/11 ?","103","104","105","106","3"},
                    {"Compute the following: 24x4+12/6+5 ?","103","104","105","106","1"},
                    {"Compute the following: 78+48/6+25 ?","110","111","112","113","2"},
                    {"Compute the following: 21x3+12/2+2 ?","71","72","73","74","1"},
                    {"Compute the following: 16/2+24+12*6 ?","103","104","105","106","2"}
            },

            {
                    {"Rearranging 'CAPIICF' will result in?","Country","City","River","Ocean","4"},
                    {"30,28,25,21,16, whats next?","9","10","11","12","2"},
                    {"10 people shake hands with each other. How many handshakes will there be in total?","45","50","55","60","1"},
                    {"2,4,12,48, whats next?","192","240","288","336","2"},
                    {"In how many ways can the letters of the word 'QUIZ' be arranged?","24","28","32","36","1"}
            },

            {
                    {"John wears .......... every day.","an uniform","two uniform","a uniform","four uniform","3"},
                    {"The stars..........every night.","shines","shine","shining","shined","2"},
                    {"The man.........a beautiful picture two days ago.","draw","drawing","draws","drew","4"},
                    {"Where..........she this morning?","are","were","was","is","3"},
                    {"Everybody........helping to clean the room.","are","is","has","had","2"}

            },

            {

                    {"A can complete work in 2 hrs, B in 3hrs. How much time will they take to complete work together?","1 hr 5 min","1 hr 8 min","1 hr 12 min","1 hr 15 min","3"},
                    {"If time at this moment is 9 P.M., what will be the time 23999999992 hours later?","5 A.M","1 A.M","5 P.M","1 P.M","4"},
                    {"A bag contains 3 red, 3 green and 4 blue balls.The probability that a ball drawn is not blue is","30%","40%","50%","60%","4"},
                    {"The average of 20 numbers is zero. Of them, at the most, how many may be greater than zero?","0","1","19","20","3"},
                    {"A box has 5 pink, 15 cyan and 30 red balls.The probability that the ball drawn is not red is","30%","40%","50%","60%","2"}

            },

            {
                    {"If a doctor gave you 3 pills to take one every half hour,when will you take the last one?","1 hr later","1.5 hr later","2 hr later","2.5 hr later","1"},
                    {"Some months have 30 days and some have 31. How many have 28?","1","2","6","12","4"},
                    {"I have 10 apples and I give all but 6 away, how many do I have left?","4","5","6","0","3"},
                    {"Is it possible for a man to marry his widow’s sister? ","Yes","No","Depends on sister","None of above","2"},
                    {"Which is heavier, 100 pounds of rocks or 100 pounds of feathers?","100 pounds of rocks","100 pounds of feathers","Both are same","None of above","3"}
            },

            {
                    {"What is the period of world war - II?","1939-1945","1940-1945","1942-1946","1940-1946","1"},
                    {"Which among following is called 'Gift of the Nile'?","China","India","Iraq","Egypt","4"},
                    {"When ancient Olympic games first held?","776 BC","780 BC","790 BC","800 BC","1"},
                    {"Who discovered North Pole?","Captain James","Magellan","Amundsen","Robert Peary","4"},
                    {"Who discovered South Pole?","Captain James","Magellan","Amundsen","Robert Peary","3"}
            },
            {
                    {"WWW stands for ?","World Whole Web","Wide World Web","Web World Wide","World Wide Web","4"},
                    {"Full form of URL is ?","Uniform Resource Locator","Uniform Resource Link","Uniform Registered Link","Unified Resource Link","1"},
                    {"In which of the following form, data is stored in computer ?","Decimal","Binary","HexaDecimal","Octal","2"},
                    {"What is full form of GUI in terms of computers ?","Graphical user Instrument","Graphical unified Interface","Graphical unified Instrument","Graphical user Interface","4"},
                    {"Who was the Founder of Bluetooth ?","Ericson","Martin Cooper","Steve Jobs","Chares Babbage","1"}
            },
            {
                    {"Which acid is present in lemon ?","marlic acid","citric acid","lactic acid","tartaric acid","2"},
                    {"Human bone does not contain","calcium","carbon","oxygen","phosphorous","3"},
                    {"Air contains maximum amount of","oxygen","nitrogen","hydrogen","carbon dioxide","2"},
                    {"What is the capital of Australia?","Sydney","Melbourne","Perth","Canberra","4"},
                    {"Largest flower in the world?","Rafflesia","Peony","Cosmo","Hydrange","1"}

            },
            {
                    {"In which country would you find the world's largest football stadium (by capacity)?","North Korea","China","Spain","Brazil","1"},
                    {"Who won 2014 FIFA world cup?","Argentina","Germany","Brazil","Spain","2"},
                    {"Who won first FIFA world cup held in 1930?","Uruguay","Argentina","Germany","Brazil","1"},
                    {"Who won first cricket world cup held in 1975?","England","West Indies","Australia","India","2"},
                    {"Who won the cricket world cup held in 2015?","Australia","England","West Indies","India","1"}

            },
            {
                    {"Poles : Magnet :: ? : Battery ","Energy","Power","Terminals","Cells","3"},
                    {"Architect : Building :: Sculptor : ?","Museum","Statue","Chisel","Stone","2"},
                    {"Bank is related to Money in the same way as Transport is related to","Traffic","Goods","Speed","country","2"},
                    {"Fan is related to Wings in the same way as Wheel is related to ","Round","Air","Spokes","Cars","3"},
                    {"Book : Publisher : : Film : ? ","Director","Writer","Editor","Producer","4"}

            },
            {
                    {"Next in sequence: BMO, EOQ, HQS, ?","KSU","KMN","SOV","SOW","1"},
                    {"Next in sequence: Y, B, T, G, O, ?","N","M","L","K","3"},
                    {"Next in sequence: AI, BJ, CK, ?","DL","DM","DH","DJ","1"},
                    {"Next in sequence: AK, EO, IS, ? ","MW","MV","XW","NX","1"},
                    {"Next in sequence: DEF, HIJ, MNO, ?","SRQ","RTV","STU","TUV","3"}
            },
            {
                    {"Riddle: I don't speak, I cannot hear, but I always tell the truth.","Old granny","Bag","The Mirror","fish","3"},
                    {"If there are three pineapples and you take two, how many will you have?","1","2","3","0","2"},
                    {"You were running a race and you passed the person in 2nd place.What place would you be in?","3rd","2nd","1st","4th","2"},
                    {"A tree branch has 10 birds on it. I shot 2 of them. How many birds are left on the branch?","8","2","0","1","3"},
                    {"What's as big as the biggest camel and weighs nothing at all?","wind","water","air","shadow","4"}
            },
            {
                    {"Synonym of Nervous?","Short","Direct","Crazy","Anxious","4"},
                    {"Synonym of Awesome?","Okay","Amazing","Sorry","Bad","2"},
                    {"Synonym of Shout?","Yell","Say","Speak","Whisper","1"},
                    {"Antonym of Careful?","Fast","Loving","Painful","Reckless","4"},
                    {"Antonym of Peace?","Battle","War","Love","Yawn","2"}
            },
            {
                    {"Ordinary table salt is sodium chloride. What is baking soda?","Potassium chloride","Potassium carbonate","Sodium bicarbonate","Sodium hydroxide","3"},
                    {"Most highly intelligent mammals are","whales","elephants","kangaroos","dolphins","4"},
                    {"Plant have ____ while animals lack it.","starch","cellulose","protein","fat","2"},
                    {"What does AM mean?","Angelo marconi","Anno median","Amplitude modulation","Amperes","3"},
                    {"Who built the world's first binary digit computer: Z1...?","Konrad Zuse","Ken Thompson","Alan Turing","George Boole","1"}
            },
    };

    /**
     * Runs for every new quiz activity, including the restart from the score page, and clears the
     * score left by the previous run. An activity re-created mid-quiz, such as on rotation, gets
     * its score back in onCreate.
     */
    public QuestionsActivity() {
        score = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on re-creation, where it carries the value that
        // onSaveInstanceState wrote under the same key.
        if (savedInstanceState != null) {
            score = savedInstanceState.getInt("score");
        }
        getSupportActionBar().hide();
        setContentView(R.layout.activity_questions);
        // FragmentPagerAdapter keeps built pages in the fragment manager and calls getItem only
        // for a page it has not built yet.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the getInt in onCreate, or a re-created quiz starts again from the
        // constructor's 0.
        outState.putInt("score", score);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment;
            Log.v("Test", "position adapter is " + position);

            // Page 15, the last of the 16, is the score page; pages 0 to 14 map one-to-one onto
            // the 15 groups in q.
            if (position == 15) {

                fragment = FinalScoreFragment.newInstance(position);
            } else {
                // On pages 0, 4, 8 and 12 a fresh request goes to the activity's banner. This
                // inner class is not static, so findViewById searches the activity. Because
                // getItem runs once per built page, the load happens when such a page is first
                // built, which can be before it is shown.
                if (position % 4 == 0) {
                    AdView mAdView = findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }

                fragment = PlaceholderFragment.newInstance(position);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal q's 15 groups plus the score page, since getItem sends page 15 to the
            // score page and every lower page indexes q by its position.
            return 16;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Test Your Skills";
        }
    }

    /**
     * One question page: its position, read from the arguments, selects the group in q, and a tap
     * on an answer updates the shared score and advances the pager.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";
        private static final String ARG_ANSWERED = "answered";
        /**
         * These views are static, so they refer to the views of whichever page ran onCreateView
         * last.
         */
        private static TextView question;
        private static Button o1;
        private static Button o2;
        private static Button o3;
        private static Button o4;
        private static View rootView;
        private int position;
        /**
         * Correct option number as a string from "1" to "4", set by setQuestion; the constructor's
         * "0" matches no button.
         */
        private String ans;
        /**
         * One timer shared by all pages: onResume replaces it, while onPause and a tap cancel it.
         */
        private static CountDownTimer cdtimer;

        /**
         * Milliseconds left on the timer at its latest tick, from 20000 down towards 0, read when
         * a tap is scored; once the timer runs out it holds a random 49 to 499 instead.
         */
        private static long millisFinal=0;

        /**
         * Also sets the shared millisFinal back to 0 whenever any page object is constructed.
         */
        public PlaceholderFragment() {
            position = 0;
            ans = "0";
            millisFinal=0;
        }

        /**
         * The page number goes into the arguments, which stay with the fragment when the fragment
         * manager re-creates it, so onCreateView reads it back from there.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        private View.OnClickListener btnListener = new View.OnClickListener() {

            public void onClick(View v) {

                // Any view other than the four buttons leaves "0", which matches no answer and so
                // scores nothing.
                String a="0";
                switch (v.getId()) {
                    case R.id.button1:
                        a = "1";
                        break;
                    case R.id.button2:
                        a = "2";
                        break;
                    case R.id.button3:
                        a = "3";
                        break;
                    case R.id.button4:
                        a = "4";
                        break;
                }
                Log.v("Test", "Before Score is " + score + " a " + a + " pos "+ position);
                // Stopping the timer first keeps millisFinal fixed at the value the scoring below
                // uses.
                if(cdtimer!=null) {
                    cdtimer.cancel();
                }
                // Only question pages 0–14 add to the score, and each only on its first tap. The
                // mark travels with the arguments, so a swipe back or a re-created page keeps it.
                if (position < 15 && !getArguments().getBoolean(ARG_ANSWERED)) {
                    getArguments().putBoolean(ARG_ANSWERED, true);
                    // Compares the tapped option number with the one setQuestion stored for this
                    // page.
                    if(a==ans) {
                        // Points fall as time is used, with integer division. With 15000 ms left,
                        // 1000000 / 5000 = 200, giving 1200; with 5000 ms left, 1000000 / 15000 =
                        // 66, giving 1066. This branch keeps the divisor above 1000, so it is
                        // never zero.
                        if (millisFinal < 19000) {
                            score += 1000 + 1000000 / (20000 - millisFinal);
                        } else {
                            // Answers given within the first second get a flat 2000, the same
                            // amount the formula gives at exactly 19000 ms left.
                            score += 2000;
                        }

                    }
                }
                Log.v("Test", "Score is " + millisFinal);

                // Moves to the next page; from page 14 this is page 15, the score page.
                mViewPager.setCurrentItem(position+1);
            }
        };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_questions, container, false);
            super.onCreate(savedInstanceState);
            question = rootView.findViewById(R.id.textView);
            o1 = rootView.findViewById(R.id.button1);
            o2 = rootView.findViewById(R.id.button2);
            o3 = rootView.findViewById(R.id.button3);
            o4 = rootView.findViewById(R.id.button4);
            o1.setOnClickListener(btnListener);
            o2.setOnClickListener(btnListener);
            o3.setOnClickListener(btnListener);
            o4.setOnClickListener(btnListener);
            // Must be read before setQuestion, which uses it to pick the group in q, and before
            // any tap, which uses it for scoring and paging.
            position = getArguments().getInt(ARG_SECTION_NUMBER);
            setQuestion();
            return rootView;

        }

        @Override
        public void onResume(){
            // Each resume cancels the one shared timer and starts a new 20000 ms count that ticks
            // every 50 ms.
            super.onResume();
            if(cdtimer!=null) {
                cdtimer.cancel();
            }
            cdtimer = new CountDownTimer(20000, 50) {

                public void onTick(long millisUntilFinished) {
                    // Keeps the latest remaining time for the scoring done in the tap listener.
                    millisFinal = millisUntilFinished;
                }

                public void onFinish() {
                    // Picks 49 + (int)(random * 451), so 49 to 499. In the scoring, 1000000 /
                    // 19951 = 50 and 1000000 / 19501 = 51, so a right answer after time runs out
                    // earns 1050 or 1051.
                    int min = 49;
                    int max = 499;
                    int randomNum = min + (int) (Math.random() * ((max - min) + 1));
                    millisFinal = randomNum;

                }
            }.start();
        }

        @Override

        public void onPause(){
            // Stops the count while the page is paused, so the shared timer does not keep changing
            // millisFinal for it.
            super.onPause();
            if(cdtimer!=null) {
                cdtimer.cancel();
            }
        }


        /**
         * Clears the question text and the focus on the option buttons before the next question is
         * written in.
         */
        protected void resetFields() {
            question.setText("");
            o1.clearFocus();
            o2.clearFocus();
            o3.clearFocus();
            o4.clearFocus();
        }

        protected void setQuestion() {
            resetFields();
            // Math.random is in [0, 1), so (int)(random * 5) gives 0 to 4, one of the five
            // questions in the group; the range check below also holds the index within 0 to 4.
            int max = 4;
            int min = 0;
            int randomNum = min + (int) (Math.random() * ((max - min) + 1));
            if (randomNum < 0 || randomNum > 4) {
                randomNum = 0;
            }

            // Each row holds the question at index 0, options 1 to 4 at indexes 1 to 4, and the
            // correct option number at index 5.
            question.setText(q[position][randomNum][0]);
            o1.setText(q[position][randomNum][1]);
            o2.setText(q[position][randomNum][2]);
            o3.setText(q[position][randomNum][3]);
            o4.setText(q[position][randomNum][4]);
            ans=q[position][randomNum][5];
        }
    }


    /**
     * Score page: shows the static score and offers a new quiz or the leaderboard.
     */
    public static class FinalScoreFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";
        private static TextView text_score;
        private static Button btn_new_quiz;
        private static Button btn_leaderboard;
        private static View rootView;

        private View.OnClickListener btnListener = new View.OnClickListener() {

            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button1:
                        // Starting a new activity runs the QuestionsActivity constructor, which
                        // sets score back to 0 before the fresh quiz begins.
                        Intent i = new Intent(v.getContext(), QuestionsActivity.class);
                        startActivity(i);
                        break;
                    case R.id.button2:
                        Intent j = new Intent(v.getContext(), LeaderboardActivity.class);
                        // Passes the total as it stands at the moment of the tap.
                        j.putExtra(LeaderboardActivity.EXTRA_SCORE, score);
                        startActivity(j);
                        break;
                }
            }
        };

        /**
         * Stores the page number in the arguments, as the question pages do.
         */
        public static FinalScoreFragment newInstance(int sectionNumber) {
            FinalScoreFragment fragment = new FinalScoreFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_finalscore, container, false);
            super.onCreate(savedInstanceState);
            text_score = rootView.findViewById(R.id.textView);
            btn_new_quiz = rootView.findViewById(R.id.button1);
            btn_leaderboard = rootView.findViewById(R.id.button2);
            btn_new_quiz.setOnClickListener(btnListener);
            btn_leaderboard.setOnClickListener(btnListener);
            // Shows the score as it stands when the view is built; setUserVisibleHint refreshes it
            // once the page is shown.
            showScore();
            return rootView;
        }

        /**
         * The pager builds this page while page 14 shows, before its answer is scored, so the
         * text is set again when the page becomes the one shown.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // text_score stays null until onCreateView has run, so a hint that arrives earlier
            // only reaches the superclass.
            if (isVisibleToUser && text_score != null) {
                showScore();
            }
        }

        /**
         * Writes "Your score" and the number on two lines into the static text view, which
         * onCreateView must already have set.
         */
        private static void showScore() {
            Log.v("Test", "Score is " + score);
            String f = "Your score" + "\n" + score;
            text_score.setText(f);
        }


    }

}
