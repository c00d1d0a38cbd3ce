/*
 * Checks the home screen: the random name it shows against the loaded lists, the splash it starts,
 * the about dialog, and that a destroyed home activity can be collected.
 */
package com.ixberix.apps.muslim.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.ref.WeakReference;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Before
	public void restart() throws Exception {
		AppDriver.restartApp();
	}

	@Test
	public void launcherShowsARandomNameFromTheAssetsAndTheSplashClosesOnceReady() throws Exception {
		MuslimNamesHomeActivity home = AppDriver.launch();
		String name = AppDriver.text(home.findViewById(R.id.name));
		String meaning = AppDriver.text(home.findViewById(R.id.meaning));
		String gender = AppDriver.text(home.findViewById(R.id.gender));

		MuslimNamesHelper helper = AppDriver.helper();
		// The gender label decides which list the shown name must come from; any other label fails
		// the test.
		boolean boy = gender.equals("(Boy Name)");
		assertTrue(gender, boy || gender.equals("(Girl Name)"));
		List<MuslimName> names = boy ? helper.getMaleNames() : helper.getFemaleNames();
		int at = AppDriver.names(names).indexOf(name);
		assertTrue(name + " is not in its list", at >= 0);
		// The meaning line is the name's second detail, after a "Meaning: " prefix.
		assertEquals("Meaning: " + names.get(at).getDetail()[1], meaning);

		// The home screen starts the splash itself, and the splash finishes asynchronously, so the
		// test polls until isFinishing is true.
		final Activity splash = AppDriver.next(home);
		assertTrue(splash instanceof SplashActivity);
		AppDriver.waitFor(splash::isFinishing);
	}

	@Test
	public void aboutImageOpensTheDialogWithThePrivacyUrl() throws Exception {
		MuslimNamesHomeActivity home = AppDriver.launch();
		home.findViewById(R.id.about).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		String message = shadowOf(dialog).getMessage().toString();
		// The message must carry both the app version and the activity's privacy URL.
		assertTrue(message, message.contains("1.7"));
		assertTrue(message, message.contains("http://privacy.example/p/drugs-dictionary.html"));
	}

	@Test
	public void aHomeScreenThatIsDestroyedIsFreed() throws Exception {
		ActivityController<MuslimNamesHomeActivity> controller = Robolectric.buildActivity(MuslimNamesHomeActivity.class).setup();
		WeakReference<Activity> home = new WeakReference<>(controller.get());
		controller.pause().stop().destroy();
		// Dropping the controller leaves the weak reference as the test's only link to the
		// activity.
		controller = null;
		// Up to 50 collections, 10 ms apart, before deciding that something else still holds the
		// screen.
		for (int i = 0; i < 50 && home.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull("the destroyed home screen is still held", home.get());
	}
}
