/*
 * Checks the boy and girl list screens opened from the home tiles. It covers the titles and the
 * rows, which must match the helper's lists in order. It also covers the initial-letter headers,
 * the striped backgrounds kept through view recycling, and the search box that filters rows.
 */
package com.ixberix.apps.muslim.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NameListTest {

	@Before
	public void restart() throws Exception {
		AppDriver.restartApp();
	}

	/** Taps the home tile and checks that its screen lists every name of the set under its title. */
	private static Activity openList(int tile, Class<?> screen, String title, List<MuslimName> names) throws Exception {
		Activity list = AppDriver.tap(AppDriver.launch(), tile);
		assertTrue(screen.isInstance(list));
		assertEquals(title, AppDriver.text(list.findViewById(R.id.title)));
		// A list of over 20 names keeps the header and stripe checks from passing on a near-empty
		// set.
		assertTrue(names.size() > 20);
		assertEquals(AppDriver.names(names), AppDriver.rows(list));
		return list;
	}

	@Test
	public void boyTileOpensEveryBoyNameWithOneLetterHeaderPerInitialAndStripedRows() throws Exception {
		Activity list = openList(R.id.boynameslayout, BoyNameDisplayActivity.class, "Muslim Boy Names",
				AppDriver.helper().getMaleNames());
		List<String> boys = AppDriver.rows(list);

		ListView view = list.findViewById(R.id.topicslist);
		ListAdapter adapter = view.getAdapter();
		Set<Character> initials = new HashSet<>();
		int headers = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, view);
			TextView chapter = row.findViewById(R.id.chapter);
			assertEquals(boys.get(i), AppDriver.text(row.findViewById(R.id.label)));
			// The first row with a given initial must show that letter as its header, and every
			// later row with it hides the header. For names A, A, B, only rows 0 and 2 have
			// headers.
			if (initials.add(boys.get(i).charAt(0))) {
				assertEquals(boys.get(i), View.VISIBLE, chapter.getVisibility());
				assertEquals(boys.get(i).substring(0, 1), chapter.getText().toString());
				headers++;
			} else {
				assertEquals(boys.get(i), View.GONE, chapter.getVisibility());
			}
		}
		// Fewer headers than half the rows means more than two names per initial on average.
		assertTrue("several names per initial", headers < boys.size() / 2);

		int even = ((ColorDrawable) adapter.getView(0, null, view).getBackground()).getColor();
		int odd = ((ColorDrawable) adapter.getView(1, null, view).getBackground()).getColor();
		assertNotEquals(even, odd);
		// A recycled row takes the stripe and header of its new position.
		View recycled = adapter.getView(1, adapter.getView(0, null, view), view);
		// Row 0's view, passed in as the convert view for row 1, must switch to the odd colour.
		// Row 1 shares row 0's initial, so its header must go.
		assertEquals(odd, ((ColorDrawable) recycled.getBackground()).getColor());
		assertEquals(View.GONE, recycled.findViewById(R.id.chapter).getVisibility());
	}

	@Test
	public void girlImageOpensEveryGirlName() throws Exception {
		openList(R.id.girlnamesimage, GirlNameDisplayActivity.class, "Muslim Girl Names", AppDriver.helper().getFemaleNames());
	}

	@Test
	public void typingInSearchNarrowsTheRowsAndClearingBringsAllBack() throws Exception {
		final Activity list = AppDriver.tap(AppDriver.launch(), R.id.boynamestext);
		final List<String> all = AppDriver.rows(list);
		EditText search = list.findViewById(R.id.search);

		// Filtering runs off the main thread, so the rows are polled until the list shrinks.
		search.setText("ha");
		AppDriver.waitFor(() -> AppDriver.rows(list).size() < all.size());
		List<String> found = AppDriver.rows(list);
		assertTrue(found.toString(), found.size() > 1);
		// Each name must be in the result exactly when its lowercase form starts with the typed
		// text, so nothing is lost and nothing extra stays.
		for (String name : all)
			assertEquals(name, name.toLowerCase().startsWith("ha"), found.contains(name));

		search.setText("");
		// Clearing the box brings back every row in its first order.
		AppDriver.waitFor(() -> AppDriver.rows(list).size() == all.size());
		assertEquals(all, AppDriver.rows(list));
	}
}
