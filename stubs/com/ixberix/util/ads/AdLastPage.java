/*
 * Stand-in for the maker's ad library (com.ixberix.util.ads), which can't be had: no ad is loaded
 * and nothing goes to the network. The ad holder shows a plain placeholder banner.
 */
package com.ixberix.util.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AdLastPage extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView banner = new TextView(this);
		banner.setText("Ad");
		banner.setBackgroundColor(Color.LTGRAY);
		banner.setTextColor(Color.BLACK);
		((ViewGroup) findViewById(getAdHolder())).addView(banner);
	}

	protected abstract String getBannerAdCode();

	protected abstract String getInterstitialAdCode();

	protected abstract int getAdHolder();

	protected abstract String getPrivacyURL();
}
