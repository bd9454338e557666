/*
 * Click handler that starts Tts from the stored Ru with FLAG_ACTIVITY_CLEAR_TOP, clearing
 * activities above an existing Tts, then finishes Ru.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class NavToTtsFromRuListener implements View.OnClickListener {

	final Ru ra;

	NavToTtsFromRuListener(Ru ra) {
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
