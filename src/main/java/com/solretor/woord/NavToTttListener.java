/*
 * Click handler that starts Ttt from the stored Rs with FLAG_ACTIVITY_CLEAR_TOP, clearing
 * activities above an existing Ttt, then finishes Rs.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class NavToTttListener implements View.OnClickListener {

	final Rs ra;

	NavToTttListener(Rs ra) {
		this.ra = ra;
	}

	@Override
	public void onClick(View view) {
		final Intent navTttIntent = new Intent(ra, Ttt.class);
		navTttIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ra.startActivity(navTttIntent);
		ra.finish();
	}

}
