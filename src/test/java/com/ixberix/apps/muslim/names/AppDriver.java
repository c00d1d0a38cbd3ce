package com.ixberix.apps.muslim.names;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would: from the launcher, by taps, through the activities it starts. */
final class AppDriver {

	private AppDriver() {
	}

	/** Drops the process-wide helper, as a restart of the app does. */
	static void restartApp() throws Exception {
		Field instance = MuslimNamesHelper.class.getDeclaredField("singleinstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	static MuslimNamesHelper helper() {
		return MuslimNamesHelper.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Starts the activity that the manifest names as MAIN/LAUNCHER. */
	static MuslimNamesHomeActivity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertNotNull("no launcher activity in the manifest", launcher);
		return (MuslimNamesHomeActivity) start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
	}

	/** Builds and shows the activity the intent names, as the system would after startActivity. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts what the last tap in the given activity asked for. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return start(intent);
	}

	/** Taps the view and starts the screen that the tap asks for. */
	static Activity tap(Activity from, int viewId) throws Exception {
		shadowOf(from).clearNextStartedActivities();
		from.findViewById(viewId).performClick();
		return next(from);
	}

	/** Opens the detail pager from the list row at the given position. */
	static MuslimNameDisplayActivity tapRow(Activity listScreen, int position) throws Exception {
		ListView list = listScreen.findViewById(R.id.topicslist);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return (MuslimNameDisplayActivity) next(listScreen);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static List<String> names(List<MuslimName> names) {
		List<String> out = new ArrayList<>();
		for (MuslimName n : names)
			out.add(n.getDetail()[0]);
		return out;
	}

	static List<String> rows(Activity listScreen) {
		ListView list = listScreen.findViewById(R.id.topicslist);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(list.getAdapter().getItem(i).toString());
		return names;
	}

	/** The list filter works on its own thread and posts back to the main looper. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
		throw new AssertionError("timed out");
	}
}
