/*
 * Girl-names listing: supplies the female list from the shared helper, its own divider colour, the
 * girl layouts and the female type tag. getNames also sets the page title, which works only
 * because the base class calls it after setContentView.
 */
package com.ixberix.apps.muslim.names;

import android.widget.TextView;

import java.util.List;

public class GirlNameDisplayActivity extends AbstractNamesDisplayActivity{
	@Override
	protected	List<MuslimName> getNames(){
		
		TextView title = (TextView)this.findViewById(R.id.title);
		title.setText("Muslim Girl Names");
		
		return helper.getFemaleNames();
	}

	@Override
	protected int[] getColours() {
		return new int[]{0xFFA92366, 0xFFA92366, 0xFFA92366};
	}

	@Override
	protected int getLayout() {
		return R.layout.girlpage;
	}

	@Override
	protected String getType() {
		return MuslimNameDisplayActivity.FEMALE_TYPE;
	}

	@Override
	protected int getItemID() {
		return R.layout.girlitem;
	}
}
