/*
 * Click handler that starts Hw from the stored Ru with FLAG_ACTIVITY_CLEAR_TOP, clearing
 * activities above an existing Hw, then finishes Ru.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class NavToHwFromRuListener implements View.OnClickListener {

	final Ru ra;

	NavToHwFromRuListener(Ru ra) {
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
