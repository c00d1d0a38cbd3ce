/*
 * Stand-in for the maker's ad library (com.ixberix.util.ads), which can't be had: no interstitial
 * is ever ready, so the pending intent starts at once.
 */
package com.ixberix.util.ads;

import android.content.Intent;

public abstract class AdIntermediatePage extends AdLastPage {

	protected Intent pendingIntent = null;

	protected void checkAndDisplayInterstitialOrLaunchPendingIntent() {
		startActivity(pendingIntent);
	}
}
