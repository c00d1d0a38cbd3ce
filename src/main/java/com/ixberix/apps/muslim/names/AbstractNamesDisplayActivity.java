/*
 * Lists the names of one category, narrows them as the user types, and opens a detail screen for a
 * tapped name. Subclasses supply the page layout, row layout, divider colours, type tag and name
 * list. onCreate calls getLayout first and calls getNames only after setContentView, so a subclass
 * can look up views from its layout inside getNames. A tap builds an intent with the tapped name
 * and the subclass type, stores it in the inherited pendingIntent field, and then calls the
 * inherited check method instead of starting the intent itself.
 */
package com.ixberix.apps.muslim.names;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixberix.util.ads.AdIntermediatePage;

import java.util.List;

public abstract class AbstractNamesDisplayActivity extends AdIntermediatePage implements AdapterView.OnItemClickListener {

	protected ListView list = null;
	/**
	 * Shared by the search watcher and onItemClick, so getItem(position) returns the entry
	 * actually shown at that row after filtering, not the entry at that index in the full list.
	 */
	private ArrayAdapter<MuslimName> adaptor = null;
	protected MuslimNamesHelper helper = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(this.getLayout());

		helper = MuslimNamesHelper.getInstance(this);
		ListView list = (ListView)this.findViewById(R.id.topicslist);
		list.setAdapter(adaptor = new CustomStringListAdaptor(this, this.getItemID(), R.id.label, this.getNames()));

		// The divider is a gradient across the subclass colours; each subclass passes one colour
		// three times, so the 1-pixel divider comes out as a solid line.
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.getColours());
		list.setDivider(gd);
		list.setDividerHeight(1);
		list.setOnItemClickListener(this);
		list.requestFocusFromTouch();
		
		EditText search = (EditText)findViewById(R.id.search);
		search.addTextChangedListener(new TextWatcher() {

		    public void afterTextChanged(Editable s) {
		    }


		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }

		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    // ArrayAdapter's built-in filter matches against each item's toString, which
		    // MuslimName returns as the name, so typing narrows the list by name.
		    adaptor.getFilter().filter(s);
		    }});
		
		super.onCreate(savedInstanceState);
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(AbstractNamesDisplayActivity.this, MuslimNameDisplayActivity.class);
		MuslimName t = adaptor.getItem(position);
		intent.putExtra(MuslimNameDisplayActivity.NAME, t.getDetail()[0]);
		intent.putExtra(MuslimNameDisplayActivity.TYPE, this.getType());
		this.pendingIntent = intent;
		this.checkAndDisplayInterstitialOrLaunchPendingIntent();
	}

	protected abstract int[] getColours();

	protected abstract int getLayout();

	protected abstract String getType();

	protected abstract int getItemID();

	protected abstract List<MuslimName> getNames();

	@Override
	protected String getBannerAdCode() {
		return "YOUR_BANNER_AD_UNIT_ID";
	}

	@Override
	protected String getInterstitialAdCode() {
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	protected int getAdHolder() {
		return R.id.adholder;
	}

	@Override
	protected String getPrivacyURL() {
		return "http://privacy.example/p/drugs-dictionary.html";
	}

}
