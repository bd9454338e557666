/*
 * Runs a timed word round as a CountDownTimer subclass that shows the remaining seconds on a
 * TextView and mirrors the remaining time into fields of the Ttt activity it was built with. Each
 * tick writes the exact remaining milliseconds and a whole-second count back to that activity.
 * When time runs out, onFinish reads the round's tallies from the same activity and sets its
 * roundRating. It then calls clearBoard, showFeedbackToast and loadInterstitialAd, passes the
 * statistics as a string array to the Ru activity, and finishes the game screen. The activity's
 * fields are the only state that the timer shares with the rest of the game.
 */
package com.solretor.woord;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;

class GameCountdownTimer extends CountDownTimer {
        /**
         * The game activity whose fields are read in onFinish and written on every tick; it also
         * serves as the Context for the Intent and is the object that calls startActivity and
         * finish.
         */
        final Ttt activity;
        /**
         * Its text is replaced on each tick with two-digit seconds and set to "--" once the
         * countdown ends.
         */
        final TextView timerView;

        /**
         * millisInFuture is the round length and countDownInterval the spacing between onTick
         * calls, both handed straight to CountDownTimer; nothing counts down until start() is
         * called on this object.
         */
        GameCountdownTimer(Ttt activity, long millisInFuture, long countDownInterval, TextView timerView) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            this.timerView = timerView;
        }

        @Override
        public void onFinish() {
            timerView.setText("--");

            // cancelTimers is the first activity call here, made before any rating, board clearing
            // or navigation.
            activity.cancelTimers();

            // A wordCount of 30 or more sets roundRating 3. Every lower value, negatives included,
            // sets 2.
            if (activity.wordCount >= 30) {
                activity.roundRating = 3;
            } else if (activity.wordCount >= 7 & activity.wordCount < 30) {
                activity.roundRating = 2;
            } else if (activity.wordCount < 7) {
                activity.roundRating = 2;
            }

            // The board is cleared first, then showFeedbackToast rates the round by that value.
            activity.clearBoard();
            activity.showFeedbackToast(activity.roundRating);

            activity.loadInterstitialAd(1);

            //Time elapsed since the round started
            long nowNanos = System.nanoTime();
            // System.nanoTime values only mean something as differences, so startNanos has to come
            // from System.nanoTime as well; a start of 2,000,000,000 and a now of 62,000,000,000
            // give 60,000,000,000 ns, which is sixty seconds.
            long elapsedNanos = nowNanos - activity.startNanos;

            // Every statistic is turned into decimal text because the extra is sent as a single
            // String array.
            String wordCountText = Integer.toString(activity.wordCount);
            String totalPointsText = Integer.toString(activity.totalWordPoints);
            String totalLettersText = Integer.toString(activity.totalLetters);
            String bestWordScoreText = Integer.toString(activity.bestWordScore);
            String sevenLetterWordsText = Integer.toString(activity.sevenLetterWords);
            String eightLetterWordsText = Integer.toString(activity.eightLetterWords);
            // The elapsed time goes out as raw nanoseconds, not seconds, so any seconds figure has
            // to be derived by dividing by 1,000,000,000.
            String elapsedText = Long.toString(elapsedNanos);
            String targetHitText = String.valueOf(activity.targetHitLength);

            // Ru gets only a positional array, so position is all that identifies each value:
            // index 0 is wordCount, 3 is bestWord, and 7 is the elapsed nanoseconds.
            // Reordering changes what each index means.
            String passArray[] = new String[]{wordCountText, totalPointsText, totalLettersText, activity.bestWord, bestWordScoreText, sevenLetterWordsText, eightLetterWordsText, elapsedText, targetHitText};
            Bundle extrasBundle = new Bundle();
            // Ru has to read the array under this same key; Bundle.getStringArray returns null for
            // a key that is absent.
            extrasBundle.putStringArray("qpqp", passArray);
            Intent launchNextActivity;
            launchNextActivity = new Intent(activity, Ru.class);
            launchNextActivity.putExtras(extrasBundle);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing Ru instance in the task is brought forward
            // and the activities above it are closed, instead of a second Ru being stacked.
            launchNextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(launchNextActivity);
            // Finishing removes the game screen, so Back from Ru does not return to a round whose
            // board has already been cleared.
            activity.finish();
        }

        //Updates the timer text with seconds remaining.
        @Override
        public void onTick(long millisUntilFinished) {
            // The unrounded remainder is stored on every tick, including ticks whose seconds
            // string matches none of the branches below.
            activity.timeLeftMs = millisUntilFinished;
            // The "ss" pattern gives the seconds-of-minute field of the remaining time as two
            // digits in the default time zone: with a whole-minute zone offset, 42,700 ms shows
            // "42", and 65,000 ms shows "05" because the minutes are dropped.
            timerView.setText(new SimpleDateFormat("ss").format(new java.sql.Date(millisUntilFinished)));
            // The same value is formatted again for the comparisons below, so the display and
            // secondsLeft come from identical input on each tick.
            String seconds = new SimpleDateFormat("ss").format(new java.sql.Date(millisUntilFinished));
            // Each check is independent and at most one can match, turning "01" through "59" into
            // 1 through 59; for example "09" sets 9. A reading of "00" matches none, so
            // secondsLeft keeps its previous value.
            if (seconds.equals("59")) {
                activity.secondsLeft = 59;
            }
            if (seconds.equals("58")) {
                activity.secondsLeft = 58;
            }
            if (seconds.equals("57")) {
                activity.secondsLeft = 57;
            }
            if (seconds.equals("56")) {
                activity.secondsLeft = 56;
            }
            if (seconds.equals("55")) {
                activity.secondsLeft = 55;
            }
            if (seconds.equals("54")) {
                activity.secondsLeft = 54;
            }
            if (seconds.equals("53")) {
                activity.secondsLeft = 53;
            }
            if (seconds.equals("52")) {
                activity.secondsLeft = 52;
            }
            if (seconds.equals("51")) {
                activity.secondsLeft = 51;
            }
            if (seconds.equals("50")) {
                activity.secondsLeft = 50;
            }
            if (seconds.equals("49")) {
                activity.secondsLeft = 49;
            }
            if (seconds.equals("48")) {
                activity.secondsLeft = 48;
            }
            if (seconds.equals("47")) {
                activity.secondsLeft = 47;
            }
            if (seconds.equals("46")) {
                activity.secondsLeft = 46;
            }
            if (seconds.equals("45")) {
                activity.secondsLeft = 45;
            }
            if (seconds.equals("44")) {
                activity.secondsLeft = 44;
            }
            if (seconds.equals("43")) {
                activity.secondsLeft = 43;
            }
            if (seconds.equals("42")) {
                activity.secondsLeft = 42;
            }
            if (seconds.equals("41")) {
                activity.secondsLeft = 41;
            }
            if (seconds.equals("40")) {
                activity.secondsLeft = 40;
            }
            if (seconds.equals("39")) {
                activity.secondsLeft = 39;
            }
            if (seconds.equals("38")) {
                activity.secondsLeft = 38;
            }
            if (seconds.equals("37")) {
                activity.secondsLeft = 37;
            }
            if (seconds.equals("36")) {
                activity.secondsLeft = 36;
            }
            if (seconds.equals("35")) {
                activity.secondsLeft = 35;
            }
            if (seconds.equals("34")) {
                activity.secondsLeft = 34;
            }
            if (seconds.equals("33")) {
                activity.secondsLeft = 33;
            }
            if (seconds.equals("32")) {
                activity.secondsLeft = 32;
            }
            if (seconds.equals("31")) {
                activity.secondsLeft = 31;
            }
            if (seconds.equals("30")) {
                activity.secondsLeft = 30;
            }
            if (seconds.equals("29")) {
                activity.secondsLeft = 29;
            }
            if (seconds.equals("28")) {
                activity.secondsLeft = 28;
            }
            if (seconds.equals("27")) {
                activity.secondsLeft = 27;
            }
            if (seconds.equals("26")) {
                activity.secondsLeft = 26;
            }
            if (seconds.equals("25")) {
                activity.secondsLeft = 25;
            }
            if (seconds.equals("24")) {
                activity.secondsLeft = 24;
            }
            if (seconds.equals("23")) {
                activity.secondsLeft = 23;
            }
            if (seconds.equals("22")) {
                activity.secondsLeft = 22;
            }
            if (seconds.equals("21")) {
                activity.secondsLeft = 21;
            }
            if (seconds.equals("20")) {
                activity.secondsLeft = 20;
            }
            if (seconds.equals("19")) {
                activity.secondsLeft = 19;
            }
            if (seconds.equals("18")) {
                activity.secondsLeft = 18;
            }
            if (seconds.equals("17")) {
                activity.secondsLeft = 17;
            }
            if (seconds.equals("16")) {
                activity.secondsLeft = 16;
            }
            if (seconds.equals("15")) {
                activity.secondsLeft = 15;
            }
            if (seconds.equals("14")) {
                activity.secondsLeft = 14;
            }
            if (seconds.equals("13")) {
                activity.secondsLeft = 13;
            }
            if (seconds.equals("12")) {
                activity.secondsLeft = 12;
            }
            if (seconds.equals("11")) {
                activity.secondsLeft = 11;
            }
            if (seconds.equals("10")) {
                activity.secondsLeft = 10;
            }
            if (seconds.equals("09")) {
                activity.secondsLeft = 9;
            }
            if (seconds.equals("08")) {
                activity.secondsLeft = 8;
            }
            if (seconds.equals("07")) {
                activity.secondsLeft = 7;
            }
            if (seconds.equals("06")) {
                activity.secondsLeft = 6;
            }
            if (seconds.equals("05")) {
                activity.secondsLeft = 5;
            }
            if (seconds.equals("04")) {
                activity.secondsLeft = 4;
            }
            if (seconds.equals("03")) {
                activity.secondsLeft = 3;
            }
            if (seconds.equals("02")) {
                activity.secondsLeft = 2;
            }
            // Nothing here writes 0, so after the last matched tick secondsLeft stays at that
            // value through any "00" tick and through onFinish.
            if (seconds.equals("01")) {
                activity.secondsLeft = 1;
            }
        }
    }
