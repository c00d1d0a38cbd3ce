/*
 * Checks the detail pager opened from the girl list: the page it starts on, the "k/n" page
 * counter, the previous and next icons at both ends, and the random icon.
 */
package com.ixberix.apps.muslim.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NameDetailTest {

	@Before
	public void restart() throws Exception {
		AppDriver.restartApp();
	}

	private static String counter(Activity details) {
		return AppDriver.text(details.findViewById(R.id.page));
	}

	/**
	 * A ViewPager keeps neighbouring pages as children too, so a name counts as shown if any child
	 * carries its name and meaning.
	 */
	private static boolean showsPage(ViewPager pager, String[] detail) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (AppDriver.text(page.findViewById(R.id.name)).equals(detail[0])
					&& AppDriver.text(page.findViewById(R.id.meaning)).equals(detail[1]))
				return true;
		}
		return false;
	}

	@Test
	public void tappedRowOpensThePagerOnThatNameAndTheIconsMoveWithinTheEnds() throws Exception {
		Activity list = AppDriver.tap(AppDriver.launch(), R.id.girlnameslayout);
		List<MuslimName> girls = AppDriver.helper().getFemaleNames();
		int n = girls.size();
		MuslimNameDisplayActivity details = AppDriver.tapRow(list, 1);
		ViewPager pager = details.findViewById(R.id.awesomepager);

		assertEquals(1, pager.getCurrentItem());
		// The counter is one-based, so item 1 reads "2/n".
		assertEquals("2/" + n, counter(details));
		assertTrue(showsPage(pager, girls.get(1).getDetail()));

		View prev = details.findViewById(R.id.previcon);
		View next = details.findViewById(R.id.nexticon);
		prev.performClick();
		assertEquals("1/" + n, counter(details));
		// A second previous click on the first page does nothing; it does not wrap round to the
		// end.
		prev.performClick();
		assertEquals("1/" + n, counter(details));
		next.performClick();
		assertEquals("2/" + n, counter(details));
		assertTrue(showsPage(pager, girls.get(1).getDetail()));

		pager.setCurrentItem(n - 1); // a swipe to the last page
		assertEquals(n + "/" + n, counter(details));
		// Next on the last page keeps item n - 1 and the counter at n/n.
		next.performClick();
		assertEquals(n - 1, pager.getCurrentItem());
		assertEquals(n + "/" + n, counter(details));

		for (int i = 0; i < 5; i++) {
			// Each random jump must land inside 0..n-1 and keep the counter in step with it.
			details.findViewById(R.id.randicon).performClick();
			int at = pager.getCurrentItem();
			assertTrue(at >= 0 && at < n);
			assertEquals((at + 1) + "/" + n, counter(details));
		}
	}
}
