/*
 * Click handler that starts Ttt from the stored Ru with FLAG_ACTIVITY_CLEAR_TOP, so activities
 * above an existing Ttt are cleared, then finishes Ru.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class NavToTttFromRuListener implements View.OnClickListener {

	final Ru ra;

	NavToTttFromRuListener(Ru ra) {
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
