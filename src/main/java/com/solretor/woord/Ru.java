/*
 * Shows the results screen at the end of a round. onCreate opens a WordDao, loads the stored bests
 * and totals into fields, and reads this round's results from the intent's "qpqp" string array. It
 * writes back each stored best that the round beats and adds the round to the running totals. For
 * word lengths flagged "A" it stores a new random word. It then fills the text views and the word
 * list and wires the navigation buttons. The database connection is closed in onPause and
 * onDestroy and reopened in onResume, so db calls depend on that lifecycle.
 */
package com.solretor.woord;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SimpleCursorAdapter;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Ru extends Activity{

    //-----------------------------------------------------------------------------

    String separator = " ", suffix = "";
    String[] tags = { "mt", "mt", "mt", "mt", "mt", "mt", "mt" };
    int rowId = 0;

    /**
     * These stored totals and bests come from whichever read method ran last, and onCreate
     * compares the round's results against them.
     */
    int gamesPlayed, wordCount;

    int bingoTotal, bestPoints, eightLetterTotal;

    String soundToggle = " ", bestWord = " ";
    //         soundToggle - toggle, on or off

    int bestWordScore, extraPoints, extraWords;

    /**
     * A flag equal to "A" marks a word length, 2 to 8 in order, for which onCreate stores a fresh
     * random word.
     */
    String flagTwo = " ", flagThree = " ", flagFour = " ", flagFive = " ", flagSix = " ", flagSeven = " ", flagEight = " ";
    /**
     * gameMode 79 selects the level-based title and the eight-letter total update; gameMode 89
     * only changes one label's colour.
     */
    int gameMode, level;



    //-----------------------------------------------------------------------------


    private void readSettings(Cursor cursor) {

        // Columns are read by position, so this order must match the query behind queryRc; here
        // gameMode and level are columns 18 and 19. Each row overwrites the fields, so with
        // several rows the last one wins, and an empty cursor leaves the defaults.
        if (cursor.moveToFirst()) {
            do {

                rowId = cursor.getInt(0);

                wordCount = cursor.getInt(1);

                bestPoints = cursor.getInt(2);

                gamesPlayed = cursor.getInt(3);

                bingoTotal = cursor.getInt(4);

                eightLetterTotal = cursor.getInt(5);

                // getString returns null for a NULL column, and soundToggle and the flags are
                // later tested with equals, so these columns must hold text.
                soundToggle = cursor.getString(6);

                bestWord = cursor.getString(7);

                bestWordScore = cursor.getInt(8);

                extraPoints = cursor.getInt(9);

                extraWords = cursor.getInt(10);

                flagTwo = cursor.getString(11);

                flagThree = cursor.getString(12);

                flagFour = cursor.getString(13);

                flagFive = cursor.getString(14);

                flagSix = cursor.getString(15);

                flagSeven = cursor.getString(16);

                flagEight = cursor.getString(17);

                gameMode = cursor.getInt(18);

                level = cursor.getInt(19);

            } while (cursor.moveToNext()); // move to each row
        }
        // The cursor is closed here, so a caller must not use it after passing it in.
        cursor.close();
    }

    /**
     * Math.random returns a value in [0, 1), so this returns true about half the time.
     */
    public static boolean coinFlip() {
        return Math.random() < 0.5;
    }

    /**
     * Must run before any other db call; onCreate calls it before loadSettings.
     */
    private void openDatabase() {
        db = new WordDao(this);
        db.open();
    }

    //-----------------------------------------------------------------------------

    private void readHistory(Cursor cursor) {

        // Same fields as readSettings but in a different column order: gameMode and level are
        // columns 1 and 2, and the flags end at 19. Reading this also replaces the gameMode and
        // level that onCreate has just tested.
        if (cursor.moveToFirst()) {
            do {
                
                rowId = cursor.getInt(0);

                gameMode = cursor.getInt(1);

                level = cursor.getInt(2);

                wordCount = cursor.getInt(3);

                bestPoints = cursor.getInt(4);

                gamesPlayed = cursor.getInt(5);

                bingoTotal = cursor.getInt(6);

                eightLetterTotal = cursor.getInt(7);

                soundToggle = cursor.getString(8);

                bestWord = cursor.getString(9);

                bestWordScore = cursor.getInt(10);

                extraPoints = cursor.getInt(11);

                extraWords = cursor.getInt(12);

                flagTwo = cursor.getString(13);

                flagThree = cursor.getString(14);

                flagFour = cursor.getString(15);

                flagFive = cursor.getString(16);

                flagSix = cursor.getString(17);

                flagSeven = cursor.getString(18);

                flagEight = cursor.getString(19);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    //-----------------------------------------------------------------------------

    private void readTotals(Cursor cursor) {

        // Uses the same column layout as readHistory, applied to the cursor from queryRcH. It
        // likewise replaces gameMode and level.
        if (cursor.moveToFirst()) {
            do {
                
                rowId = cursor.getInt(0);

                gameMode = cursor.getInt(1);

                level = cursor.getInt(2);

                wordCount = cursor.getInt(3);

                bestPoints = cursor.getInt(4);

                gamesPlayed = cursor.getInt(5);

                bingoTotal = cursor.getInt(6);

                eightLetterTotal = cursor.getInt(7);

                soundToggle = cursor.getString(8);

                bestWord = cursor.getString(9);

                bestWordScore = cursor.getInt(10);

                extraPoints = cursor.getInt(11);

                extraWords = cursor.getInt(12);

                flagTwo = cursor.getString(13);

                flagThree = cursor.getString(14);

                flagFour = cursor.getString(15);

                flagFive = cursor.getString(16);

                flagSix = cursor.getString(17);

                flagSeven = cursor.getString(18);

                flagEight = cursor.getString(19);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    //-----------------------------------------------------------------------------

    private void loadSettings() {
        // readSettings reads columns by fixed position, so it assumes the layout of the queryRc
        // result.
        Cursor cursor = db.queryRc();
        readSettings(cursor);
    }

    //-----------------------------------------------------------------------------

    private void loadHistory() {
        Cursor cursor = db.queryRcT();
        readHistory(cursor);
    }

    //-----------------------------------------------------------------------------

    private void loadTotals() {
        Cursor cursor = db.queryRcH();
        readTotals(cursor);
    }

    //-----------------------------------------------------------------------------

    private void loadWordsZero() {
        // The cursor is handed to the list adapter, which keeps using it, so it is not closed
        // here.
        Cursor cursor = WordDao.queryWords(1);
        bindWordList(cursor);
    }

    //-----------------------------------------------------------------------------

    WordDao db;

    //-----------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Back goes to Op through openMenu instead of just finishing this screen.
        openMenu();
    }

    //-----------------------------------------------------------------------------

    private int tickInterval = 1000;

    private Handler handler = new Handler();

    private Runnable tickRunnable = new NoOpRunnableRu(this);

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_ru);

        // Opened before the ad and settings steps because loadSettings and every later db call
        // need the connection.
        openDatabase();

        // Builds a default ad request and loads it into the banner view.
        AdView adView = (AdView) this.findViewById(R.id.bp_adv);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Must run before gameMode, level, the flags and the stored bests are used below.
        loadSettings();        // Load Rc Column Values

        db.incrementVc();

        if (soundToggle.equals("on")) {
        }

        TextView textTitle = (TextView) findViewById(R.id.ru_tp);

        // Only gameMode 79 with level 2 or 3 reads from another query. A level outside 1
        // to 3 leaves the title unset.
        if (gameMode == 79) {
            if (level == 1) {
                textTitle.setText("One");
            }

            else if (level == 2) {
                loadHistory();
                textTitle.setText("Two");
            }

            else if (level == 3) {
                loadTotals();
                textTitle.setText("Three");
            }
        }
        else {
            textTitle.setText("One");
        }

        // getExtras returns null when the intent has no extras, and a missing or short array
        // throws at the reads below. Index use: 0 words, 1 points, 2 letters, 3 best word, 4 its
        // score, 5 bingos, 6 eight-letter words, 8 targetHitLength.
        Bundle extras = this.getIntent().getExtras();
        String[] results = extras.getStringArray("qpqp");

        // results[8] must be an integer string, or parseInt throws before any stored value is
        // updated.
        int targetHitLength = Integer.parseInt(results[8]);

        // Non-zero: store a new random word for each length flagged "A"
        if (targetHitLength != 0) {

            if (flagTwo.equals("A")) {
                // randomWordByLen is called only when countZeroVcByLen for that length is above
                // zero. The same check and update repeat for each length down to 8.
                if ((int) db.countZeroVcByLen(2) > 0) {
                    String randoVc = db.randomWordByLen("2");
                    // The first element names the column to update: ctw, cth, cfr, cfv, csx, csv
                    // and cei go with lengths 2 to 8 in turn.
                    db.updateRcWhereId(new String[] {"ctw", randoVc});
                }
            }

            if (flagThree.equals("A")) {
                if ((int) db.countZeroVcByLen(3) > 0) {
                    String randoVc = db.randomWordByLen("3");
                    db.updateRcWhereId(new String[] {"cth", randoVc});
                }
            }

            if (flagFour.equals("A")) {
                if ((int) db.countZeroVcByLen(4) > 0) {
                    String randoVc = db.randomWordByLen("4");
                    db.updateRcWhereId(new String[] {"cfr", randoVc});
                }
            }

            if (flagFive.equals("A")) {
                if ((int) db.countZeroVcByLen(5) > 0) {
                    String randoVc = db.randomWordByLen("5");
                    db.updateRcWhereId(new String[] {"cfv", randoVc});
                }
            }

            if (flagSix.equals("A")) {
                if ((int) db.countZeroVcByLen(6) > 0) {
                    String randoVc = db.randomWordByLen("6");
                    db.updateRcWhereId(new String[] {"csx", randoVc});
                }
            }

            if (flagSeven.equals("A")) {
                if ((int) db.countZeroVcByLen(7) > 0) {
                    String randoVc = db.randomWordByLen("7");
                    db.updateRcWhereId(new String[] {"csv", randoVc});
                }
            }

            if (flagEight.equals("A")) {
                if ((int) db.countZeroVcByLen(8) > 0) {
                    String randoVc = db.randomWordByLen("8");
                    db.updateRcWhereId(new String[] {"cei", randoVc});
                }
            }
        }

        String levelTag;

        // levelTag tags the stored best word with its level; any value outside 1 to 3 is stored as
        // "0".
        if ( level == 1 ) {
            levelTag = "uone";
        }
        else if ( level == 2 ) {
            levelTag = "utwo";
        }
        else if ( level == 3) {
            levelTag = "uthr";
        }
        else {
            levelTag = "0";
        }

        db.incrementFc();

        int roundWords = Integer.parseInt(results[0]);
        // Overwrite the stored bests when this round beats them
        if (roundWords > wordCount) {
            db.setMwByMode(new int[] {roundWords, level});
        }

        int rackPoints = Integer.parseInt(results[1]);
        if (rackPoints > bestPoints) {
            db.setBsByMode(new int[] {rackPoints, level});
        }

        // Double division: 45 points over 6 words gives 7.50. Zero words gives 0.00.
        double wordsPointsAvg = roundWords == 0 ? 0 : (double) rackPoints / roundWords;

        String averagePoints = String.format("%.2f", wordsPointsAvg);

        // Running totals: stored extraPoints 300 plus a 45-point round stores 345, and the word
        // total grows the same way.
        int prodPoints = rackPoints + extraPoints;
        int prodWords = extraWords + roundWords;
        db.setTpTwByMode(new int[] {prodPoints, prodWords, level});

        String words = results[0];
        String points = results[1];
        String letters = results[2];

        String roundBestWord = results[3];
        String roundBestWordScore = results[4];
        String bingos = results[5];
        String eightLetterWords = results[6];

        /* Convert eightLetterWords to sec:min:hour */
        long nanoseconds = Long.parseLong(eightLetterWords);

        // Example: 125,000,000,000 ns is 125,000 ms, so second is 125 % 60 = 5, minute is 2 and
        // hour is 0.
        long milliseconds = TimeUnit.NANOSECONDS.toMillis(nanoseconds);
        long second = (milliseconds / 1000) % 60;
        long minute = (milliseconds / (1000 * 60)) % 60;
        long hour = (milliseconds / (1000 * 60 * 60)) % 24;

        String secondT = Integer.toString((int)second);
        String minuteT = Integer.toString((int)minute);
        String hourT = Integer.toString((int)hour);


        TextView reLeftTop = (TextView) findViewById(R.id.lft_t);
        TextView reLeftMt = (TextView) findViewById(R.id.lft_mt);
        TextView reLeftMb = (TextView) findViewById(R.id.lft_mb);
        TextView reLeftBotz = (TextView) findViewById(R.id.lft_b);

        // Plural unless exactly one: "1 word", but "0 words" and "3 words".
        reLeftTop.setText(words + " word" +
                (roundWords == 1 ? "" : "s"));
        reLeftMt.setText(roundBestWord + " (" + roundBestWordScore + ")");
        reLeftBotz.setText(averagePoints + " pts/word");
        reLeftMb.setText(bingos + " bingos");

        TextView reRightMt = (TextView) findViewById(R.id.rgh_mt);
        TextView reRightMb = (TextView) findViewById(R.id.rgh_mb);
        TextView reRightBb = (TextView) findViewById(R.id.rgh_b);

        reRightMt.setText(points + " pts");

        // Both branches set the same text; gameMode 89 only turns the label white.
        if (gameMode == 89) {
            reRightMb.setTextColor(getResources().getColor(R.color.white));
            reRightMb.setText(Html.fromHtml(eightLetterWords + " bingos<sup>+1</sup>"));
        }

        else {
            reRightMb.setText(Html.fromHtml(eightLetterWords + " bingos<sup>+1</sup>"));
        }

        reRightBb.setText(letters + " letters");

        // roundBestWordScore must be an integer string, or parseInt throws.
        if(Integer.parseInt(roundBestWordScore) >= bestWordScore) {
            // Uses >=, so a tie with the stored score still replaces the stored best word, unlike
            // words and points, which must be strictly greater.
            db.setBwByMode(new String[] {roundBestWord, roundBestWordScore, levelTag});
        }

        int bingoScore = Integer.parseInt(bingos);

        // Adds this round's bingos to the stored total: 2 this round on top of a stored 5 writes
        // 7. Zero bingos skips the write.
        if (bingoScore >= 1) {
            int newBingoTotal = bingoScore + bingoTotal;
            db.setNvByMode(new int[] {level, newBingoTotal});
        }

        if (gameMode == 79) {
            // Here the same results[6] string is read as a count, so it must be an integer within
            // int range.
            int eightLetterCount = Integer.parseInt(eightLetterWords);
            if (eightLetterCount >= 1) {
                int newEightLetterTotal = eightLetterCount + eightLetterTotal;
                db.setNeByMode(new int[] {level, newEightLetterTotal});
            }
        }

        // The list cursor is queried before resetWords runs.
        loadWordsZero();

        db.resetWords();

        Button bt_mm = (Button) findViewById(R.id.bt_mm);
        bt_mm.setBackgroundColor(getResources().getColor(R.color.ogre));
        // Each navigation button gets a listener built with this activity. The two main buttons
        // are also recoloured.
        bt_mm.setOnClickListener(new NavToTtsFromRuListener(this));

        Button bt_rt = (Button) findViewById(R.id.bt_rt);
        bt_rt.setBackgroundColor(getResources().getColor(R.color.red));
        bt_rt.setOnClickListener(new NavToTttFromRuListener(this));

        Button bt_tl = (Button) findViewById(R.id.bt_tl);
        Button bt_tk = (Button) findViewById(R.id.bt_tk);

        bt_tl.setOnClickListener(new NavToHwFromRuListener(this));
        bt_tk.setOnClickListener(new NavToMmFromRuListener(this));

        if (coinFlip()) {
        }

        int rgen = new Random().nextInt(8) + 1;
    }

    //-----------------------------------------------------------------------------

    @Override
    protected void onDestroy() {
        // Closes the connection when the activity is destroyed.
        super.onDestroy();
        // Close the connection to the database.
        db.close();
    }

    //-----------------------------------------------------------------------------

    @Override
    protected void onPause() {
        // Closed whenever the activity leaves the foreground and reopened in onResume, so outside
        // onCreate, db calls are valid only while the activity is resumed.
        super.onPause();
        db.close();
    }

    //-----------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        db.open();
    }

    //-----------------------------------------------------------------------------

    private void openMenu() {
        // FLAG_ACTIVITY_CLEAR_TOP plus finish returns to Op without leaving this results screen on
        // the back stack.
        Intent intent = new Intent(this, Op.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    //-----------------------------------------------------------------------------

    private void bindWordList(Cursor aWordCursor) {

        // Maps column "w" to R.id.ccre and "cs" to R.id.poiy in each R.layout.lilo row. A
        // CursorAdapter also needs an "_id" column in the cursor.
        String[] from = new String[] {"w", "cs"};
        int[] to = new int[] {R.id.ccre, R.id.poiy};

        SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                this, R.layout.lilo, aWordCursor, from, to);

        ListView list = (ListView) findViewById(R.id.lvm);
        list.setAdapter(adapter);
    }
}
