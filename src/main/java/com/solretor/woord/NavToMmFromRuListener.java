/*
 * Click handler that starts Mm from the stored Ru with FLAG_ACTIVITY_CLEAR_TOP, clearing
 * activities above an existing Mm, then finishes Ru.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class NavToMmFromRuListener implements View.OnClickListener {

	final Ru ra;

	NavToMmFromRuListener(Ru ra) {
		this.ra = ra;
	}

	@Override
	public void onClick(View view) {
		final Intent navMmIntent = new Intent(ra, Mm.class);
		navMmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ra.startActivity(navMmIntent);
		ra.finish();
	}
	
}
