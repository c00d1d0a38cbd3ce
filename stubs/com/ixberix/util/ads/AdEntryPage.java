/*
 * Stand-in for the maker's ad library (com.ixberix.util.ads), which can't be had: the about dialog
 * gives the app's name, version and privacy URL; no consent flow.
 */
package com.ixberix.util.ads;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

public abstract class AdEntryPage extends AdIntermediatePage {

	protected abstract String getPerfName();

	protected abstract String getPerfKey();

	protected void showAboutDialog() {
		String version;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "?";
		}
		new AlertDialog.Builder(this)
				.setTitle(getApplicationInfo().loadLabel(getPackageManager()))
				.setMessage("Version " + version + "\nPrivacy policy: " + getPrivacyURL())
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
