/*
 * Draws each name row with alternating shading and shows a letter header above the first name of
 * each initial letter. Headers are worked out from neighbouring items on every getView, so they
 * follow whatever list the adapter currently exposes, filtered or not.
 */
package com.ixberix.apps.muslim.names;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomStringListAdaptor extends ArrayAdapter<MuslimName> {
	protected int textViewId = -1;
	protected int textViewResourceId = -1;
	protected Object mLock = new Object();

	public CustomStringListAdaptor(final Context context,
			final int textViewResourceId, int textViewId,
			List<MuslimName> names) {
		super(context, textViewResourceId, names);
		this.textViewResourceId = textViewResourceId;
		this.textViewId = textViewId;
	}

	/**
	 * True at position 0 or when the first character differs from the previous item's; for
	 * example, names starting A, A, B give headers at positions 0 and 2. The comparison is
	 * case-sensitive and needs every name to be non-empty.
	 */
	private boolean isFirstInAlphabet(int position) {
		if (position == 0)
			return true;

		String[] nameDetail = this.getItem(position).getDetail();
		String[] prevNameDetail = this.getItem(position - 1).getDetail();

		if (nameDetail[0].charAt(0) != prevNameDetail[0].charAt(0)) {
			return true;
		}
		return false;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			final LayoutInflater vi = LayoutInflater.from(this.getContext());
			view = vi.inflate(textViewResourceId, null);
		}

		// Both branches set a colour because recycled rows keep their previous background; even
		// rows get a translucent grey and odd rows are transparent.
		if (position % 2 == 0) {
			view.setBackgroundColor(Color.parseColor("#55888888"));
		} else {
			view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		}

		String[] nameDetail = this.getItem(position).getDetail();

		final TextView chapter = (TextView) view.findViewById(R.id.chapter);

		if (this.isFirstInAlphabet(position)) {
			chapter.setVisibility(View.VISIBLE);
			chapter.setText(String.valueOf(nameDetail[0].charAt(0)));
		} else {
			chapter.setVisibility(View.GONE);
		}

		final TextView textView = (TextView) view.findViewById(textViewId);
		textView.setText(nameDetail[0]);

		return view;
	}
}
