/*
 * Gathers the difficulty level and, in a fixed order, the kind and value strings of five tiles
 * into one array. It passes the array to the Rs activity in a Bundle and then finishes the current
 * activity.
 */
package com.solretor.woord;

import android.content.Intent;
import android.os.Bundle;

class LaunchResultTask implements Runnable {
    final WordSubmitListener holder;

    LaunchResultTask(WordSubmitListener holder) { this.holder = holder; }

    @Override
    public void run() {
        String[] stats = {holder.tts.difficultyLevel, holder.tts.firstTileKind, holder.tts.topLeftValue, holder.tts.secondTileKind, holder.tts.topMiddleValue, holder.tts.thirdTileKind, holder.tts.topRightValue, holder.tts.fourthTileKind, holder.tts.middleLeftValue, holder.tts.fifthTileKind, holder.tts.middleMiddleValue};
        Bundle statsBundle = new Bundle();
        statsBundle.putStringArray("qpqp",stats);
        Intent intResult = new Intent (holder.tts, Rs.class);
        intResult.putExtras(statsBundle);
        // CLEAR_TOP closes any activities above an existing Rs instance in the task.
        intResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        holder.tts.startActivity(intResult);
        holder.tts.finish();
    }
}
