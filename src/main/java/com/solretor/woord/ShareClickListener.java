/*
 * On each click, picks one of three fixed plain-text messages at random and starts an ACTION_SEND
 * activity from Rs carrying it as EXTRA_TEXT.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

import java.util.Random;

class ShareClickListener implements View.OnClickListener {

	final Rs ra;

	ShareClickListener(Rs ra) {
		this.ra = ra;
	}

	@Override
	public void onClick(View v) {

		Random r = new Random();
		int messageNumber;
		String shareTxt = "";
		// nextInt(3) gives 0 to 2, so messageNumber is 1 to 3, one value for each message.
		messageNumber = r.nextInt(3) + 1;

		// Any value other than 1 or 2 falls through to the last message, so 3 selects it.
		if (messageNumber == 1)
			shareTxt = "Checkout 'WoOrD' Android App.    > https://play.google.com/store/apps/details?id=com.solretor.woord <";
		else if (messageNumber == 2)
			shareTxt = "I'm playing 'WoOrD' Android App.  > https://play.google.com/store/apps/details?id=com.solretor.woord < ";
		else
			shareTxt = "Learn words with WoOrD Android App.  > https://play.google.com/store/apps/details?id=com.solretor.woord <";
		// The intent is not wrapped in a chooser, so the system decides how ACTION_SEND is
		// resolved.
		final Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_TEXT, shareTxt);
		share.setType("text/plain");
		ra.startActivity(share);
	}

}
