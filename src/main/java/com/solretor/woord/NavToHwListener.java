/*
 * Click handler that starts Hw from the stored Rs with FLAG_ACTIVITY_CLEAR_TOP, clearing
 * activities above an existing Hw, then finishes Rs.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class NavToHwListener implements View.OnClickListener {

	final Rs ra;

	NavToHwListener(Rs ra) {
		this.ra = ra;
	}

	@Override
	public void onClick(View view) {
		final Intent navHwIntent = new Intent(ra, Hw.class);
		navHwIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ra.startActivity(navHwIntent);
		ra.finish();
	}

}
