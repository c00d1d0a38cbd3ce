/*
 * Boy-names listing: supplies the male list from the shared helper, its own divider colour, the
 * boy layouts and the male type tag. getNames also sets the page title, which relies on the base
 * class calling it after setContentView.
 */
package com.ixberix.apps.muslim.names;

import android.widget.TextView;

import java.util.List;

public class BoyNameDisplayActivity extends AbstractNamesDisplayActivity{
	@Override
	protected	List<MuslimName> getNames(){
		
		TextView title = (TextView)this.findViewById(R.id.title);
		title.setText("Muslim Boy Names");
		
		return helper.getMaleNames();
	}

	protected int[] getColours() {
		return new int[]{0xFF074891, 0xFF074891, 0xFF074891};
	}

	protected int getLayout() {
		return R.layout.boypage;
	}

	protected String getType() {
		return MuslimNameDisplayActivity.MALE_TYPE;
	}

	protected int getItemID() {
		return R.layout.boyitem;
	}
}
