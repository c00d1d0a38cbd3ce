/*
 * Favourites listing: shows the helper's favourite list with its own divider colour and layouts,
 * and tags taps with the favourite type, so the detail screen hides the star and pages through
 * favourites only.
 */
package com.ixberix.apps.muslim.names;

import java.util.List;

public class FavouriteDisplayActivity extends AbstractNamesDisplayActivity {
	@Override
	protected	List<MuslimName> getNames(){
		return helper.getFavourites();
	}

	@Override
	protected int[] getColours() {
		return new int[]{0xFF05A705, 0xFF05A705, 0xFF05A705};
	}

	@Override
	protected int getLayout() {
		return R.layout.favpage;
	}

	@Override
	protected String getType() {
		return MuslimNameDisplayActivity.FAV_TYPE;
	}

	@Override
	protected int getItemID() {
		return R.layout.favitem;
	}
}
