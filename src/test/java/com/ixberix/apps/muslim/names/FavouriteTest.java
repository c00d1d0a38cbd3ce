/*
 * Checks favourites end to end. Starring a name on the detail pager stores a name:gender key in
 * FavouritePersistenceHelper, and clearing the MuslimNamesHelper singleton forces those keys to be
 * read back. The Favourites tile then lists them. Every screen is reached through AppDriver from
 * the launcher by the same intents and taps a user makes.
 */
package com.ixberix.apps.muslim.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

	/**
	 * Clearing the singleton before each test makes the helper load names and favourites again
	 * instead of reusing state left by an earlier test.
	 */
	@Before
	public void restart() throws Exception {
		AppDriver.restartApp();
	}

	/**
	 * Tells the star's state by the drawable resource it was built from: star_selected when
	 * starred, star_unselected when not.
	 */
	private static int star(Activity details) {
		return shadowOf(((ImageView) details.findViewById(R.id.favimage)).getDrawable()).getCreatedFromResId();
	}

	private static MuslimNameDisplayActivity openDetails(int tile, int row) throws Exception {
		return AppDriver.tapRow(AppDriver.tap(AppDriver.launch(), tile), row);
	}

	/** The favourites a freshly started app loads. */
	private static List<String> favouritesAfterRestart() throws Exception {
		AppDriver.restartApp();
		return AppDriver.names(AppDriver.helper().getFavourites());
	}

	@Test
	public void starOnBoyAndGirlPagesAddsAndRemovesFavouritesThatOutliveARestart() throws Exception {
		// The star must follow the page on screen, not the last click: it is on for page 2, empty
		// on page 3 and on again back at page 2.
		MuslimNameDisplayActivity boy = openDetails(R.id.boynameslayout, 2);
		assertEquals(R.drawable.star_unselected, star(boy));
		boy.findViewById(R.id.favimage).performClick();
		assertEquals(R.drawable.star_selected, star(boy));
		ViewPager pager = boy.findViewById(R.id.awesomepager);
		pager.setCurrentItem(3); // a swipe to a name that is no favourite
		assertEquals(R.drawable.star_unselected, star(boy));
		pager.setCurrentItem(2);
		assertEquals(R.drawable.star_selected, star(boy));
		String boyName = AppDriver.helper().getMaleNames().get(2).getDetail()[0];

		MuslimNameDisplayActivity girl = openDetails(R.id.girlnameslayout, 0);
		girl.findViewById(R.id.favimage).performClick();
		assertEquals(R.drawable.star_selected, star(girl));
		String girlName = AppDriver.helper().getFemaleNames().get(0).getDetail()[0];
		// Keys are kept in the order they were starred, each with its gender after a colon; a
		// restarted helper resolves them to the names in that order.
		assertEquals(Arrays.asList(boyName + ":male", girlName + ":female"),
				new FavouritePersistenceHelper(RuntimeEnvironment.getApplication()).listFav());
		assertEquals(Arrays.asList(boyName, girlName), favouritesAfterRestart());

		// The girl list is reached by its text this time, and the star must reflect the stored
		// state. Clearing it leaves only the boy favourite after a restart.
		girl = openDetails(R.id.girlnamestext, 0);
		assertEquals(R.drawable.star_selected, star(girl));
		girl.findViewById(R.id.favimage).performClick();
		assertEquals(R.drawable.star_unselected, star(girl));
		assertEquals(Arrays.asList(boyName), favouritesAfterRestart());
	}

	@Test
	public void favouriteTileListsTheFavouritesWhoseRowsOpenAPagerWithoutTheStar() throws Exception {
		MuslimNamesHelper helper = AppDriver.helper();
		// Added straight through the helper; the restart below then makes the list come from the
		// store, in insertion order.
		helper.addFavourite(helper.getMaleNames().get(0), MuslimNameDisplayActivity.MALE_TYPE);
		helper.addFavourite(helper.getFemaleNames().get(5), MuslimNameDisplayActivity.FEMALE_TYPE);
		helper.addFavourite(helper.getMaleNames().get(9), MuslimNameDisplayActivity.MALE_TYPE);
		List<String> favourites = favouritesAfterRestart();

		final Activity list = AppDriver.tap(AppDriver.launch(), R.id.favouriteimage);
		assertTrue(list instanceof FavouriteDisplayActivity);
		assertEquals(favourites, AppDriver.rows(list));

		String last = favourites.get(2);
		((EditText) list.findViewById(R.id.search)).setText(last);
		// The search filter answers on another thread, so the rows are polled until only the typed
		// name is left.
		AppDriver.waitFor(() -> AppDriver.rows(list).size() == 1);
		assertEquals(Arrays.asList(last), AppDriver.rows(list));

		MuslimNameDisplayActivity details = AppDriver.tapRow(list, 0);
		// The single filtered row still opens the third favourite, so the pager reads 3/3, and a
		// pager opened from favourites hides the star.
		assertEquals("3/3", AppDriver.text(details.findViewById(R.id.page)));
		assertEquals(View.GONE, details.findViewById(R.id.favimage).getVisibility());
	}

	@Test
	public void storedKeysResolveToTheLoadedNamesAndDuplicateRowsGoTogether() throws Exception {
		FavouritePersistenceHelper store = new FavouritePersistenceHelper(RuntimeEnvironment.getApplication());
		MuslimNamesHelper helper = AppDriver.helper();
		MuslimName boy = helper.getMaleNames().get(1);
		MuslimName girl = helper.getFemaleNames().get(1);
		store.insertFav(boy.getDetail()[0] + ":male");
		// The same key stored twice makes two rows, so two boy entries and one girl entry load as
		// 3 favourites.
		store.insertFav(boy.getDetail()[0] + ":male");
		store.insertFav(girl.getDetail()[0] + ":female");

		AppDriver.restartApp();
		helper = AppDriver.helper();
		List<MuslimName> favourites = helper.getFavourites();
		assertEquals(3, favourites.size());
		// assertSame shows the favourites are the very objects in the loaded name lists, not
		// copies built from the keys.
		assertSame(helper.getMaleNames().get(1), favourites.get(0));
		assertSame(helper.getFemaleNames().get(1), favourites.get(2));
		assertTrue(helper.isFavourite(helper.getMaleNames().get(1)));

		// One removal deletes every row with that key, the duplicate included.
		helper.removeFavourite(helper.getMaleNames().get(1), MuslimNameDisplayActivity.MALE_TYPE);
		assertEquals(Arrays.asList(girl.getDetail()[0] + ":female"), store.listFav());
	}
}
