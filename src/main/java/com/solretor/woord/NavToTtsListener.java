/*
 * Click handler that starts Tts from the stored Rs with FLAG_ACTIVITY_CLEAR_TOP, clearing
 * activities above an existing Tts, then finishes Rs.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class NavToTtsListener implements View.OnClickListener {

	final Rs ra;

	NavToTtsListener(Rs ra) {
		this.ra = ra;
	}

	@Override
	public void onClick(View view) {
		final Intent nav1Intent = new Intent(ra, Tts.class);
		nav1Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ra.startActivity(nav1Intent);
		ra.finish();
	}
}
