/*
 * Opens an email composer with one of six random subject lines. nextInt(6) returns 0 to 5, so feed
 * is 1 to 6, and exactly one branch always sets the subject.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

import java.util.Random;

class FeedbackListener implements View.OnClickListener {

    final Mm activity;

    FeedbackListener(Mm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {

        String subject = "";
        Random random = new Random();
        int feed = random.nextInt(6) + 1;

        if (feed == 1) {
            subject = "We know what you are thinking. How did we mispelt 'Woord'?";
        } else if (feed == 2) {
            subject = "Donations are always welcomed. Pls ask us how.";
        } else if (feed == 3) {
            subject = "Did you spot a bug? I'll get the bug spray.";
        } else if (feed == 4) {
            subject = "When in doubt, play, play again.";
        } else if (feed == 5) {
            subject = "Screenshot us your best scores. We can't really afford to setup a server.";
        } else if (feed == 6) {
            subject = "The word of the day is 'Donate'.";
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the choice to apps that handle email. No recipient is
        // set, and startActivity throws ActivityNotFoundException if no app can handle the intent.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);

    }
}
