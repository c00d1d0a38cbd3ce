/*
 * Pages through one category's names, opened from a listing with the tapped name and a type tag.
 * The type picks both the layout and the helper list behind the pager, so pager positions match
 * the listing's source list. The star toggles favourite status for the shown name and is hidden in
 * the favourites category. The page counter and star are refreshed by the page-change listener,
 * and once directly after the starting page is set. The previous, next and random icons move the
 * pager within its bounds.
 */
package com.ixberix.apps.muslim.names;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.util.ads.AdLastPage;

import java.util.List;
import java.util.Random;

public class MuslimNameDisplayActivity extends AdLastPage implements View.OnClickListener {
	public static final String NAME = "name";
	public static final String TYPE = "type";
	/**
	 * Also the suffix that MuslimNamesHelper.loadFavourites reads back from stored keys.
	 */
	public static final String MALE_TYPE = "male";
	public static final String FEMALE_TYPE = "female";
	public static final String FAV_TYPE = "favourite";


	private NamePagerAdapter pagerAdapter;
	private ViewPager pager;
	private String type;
	int scroll = 0;
	
	private TextView page = null;
	List<MuslimName> nameDetails = null;
	protected ImageView favImage = null;
	MuslimNamesHelper helper = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		type = this.getIntent().getStringExtra(TYPE);
		helper = MuslimNamesHelper.getInstance(this);
		
		// Any type other than male or favourite, female included, falls through to the girl layout
		// and list.
		if(MALE_TYPE.equals(type)){
			this.setContentView(R.layout.boynamedetails);
			nameDetails = helper.getMaleNames();
		}
		else if(FAV_TYPE.equals(type)){
			this.setContentView(R.layout.favnamedetails);
			nameDetails = helper.getFavourites();
		}
		else{
			this.setContentView(R.layout.girlnamedetails);
			nameDetails = helper.getFemaleNames();
		}
		
		page = (TextView)this.findViewById(R.id.page);
		
		pagerAdapter = new NamePagerAdapter();
		
		pager = (ViewPager) findViewById(R.id.awesomepager);
		pager.setAdapter(pagerAdapter);
		
		String detailToShow = this.getIntent().getStringExtra(NAME);
		favImage = (ImageView)this.findViewById(R.id.favimage);
		
		// On the favourites screen the star is hidden and gets no listener, so the activity's
		// onClick is reached only from the male and female screens.
		if(type.equals(FAV_TYPE))
			favImage.setVisibility(View.GONE);
		else
			favImage.setOnClickListener(this);
		
		//Page listener for updating the page counter and the Fav 'star' icon
		final Random rand = new Random();
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The counter is one-based: position 4 of 120 names shows 5/120.
				page.setText(((position + 1) + "/" + pagerAdapter.getCount()));
				updateFavImage(pagerAdapter.getNameDetails(position));
				scroll++;
			}
		});
		
		//Make the name to display appear
		int index = getindex(detailToShow, nameDetails);
		
		// When the found index is already current, such as 0, ViewPager fires no onPageSelected,
		// so the counter and star are also set directly below.
		pager.setCurrentItem(index, true);
		
		page.setText(((index + 1) + "/" + pagerAdapter.getCount()));
		updateFavImage(pagerAdapter.getNameDetails(index));
		
		/* Nav icons*/
		final ImageView previcon = (ImageView)this.findViewById(R.id.previcon);
		previcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops at the first page, so a tap on page 0 does nothing.
				if(pager.getCurrentItem() > 0)
					pager.setCurrentItem(pager.getCurrentItem() - 1, true);				
			}
		});
		
		final ImageView nexticon = (ImageView)this.findViewById(R.id.nexticon);
		nexticon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(pager.getCurrentItem() < (pagerAdapter.getCount() - 1))
					pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			}
		});
		
		ImageView randicon = (ImageView)this.findViewById(R.id.randicon);
		randicon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// Picks any position from 0 to count-1, possibly the current one; nextInt needs a
				// positive count, so the list must not be empty.
				int index = rand.nextInt(pagerAdapter.getCount());
				pager.setCurrentItem(index, true);
			}
		});
		
		super.onCreate(savedInstanceState);
	}
	
	
	/**
	 * Linear search by name that returns 0 when no entry matches, so an unknown name opens the
	 * first page.
	 */
	private int getindex(String itemName, List<MuslimName> list){
		for(int i = 0; i < list.size(); i++){
			MuslimName name = list.get(i);
			if(name.getDetail()[0].equals(itemName))
				return i;
		}
		return 0;
	}
	
	@Override
	public void onClick(View v) {
		//Only the Favourite star is registered with this listener
		this.updateFavourite(pagerAdapter.getNameDetails(pager.getCurrentItem()));
	}	
	
	/**
	 * Toggles the status, and the helper key joins the name with this screen's type, so a name
	 * favourited on the male screen is stored and removed with the male suffix; the star icon is
	 * switched to match.
	 */
	public void updateFavourite(MuslimName name){
		if(helper.isFavourite(name)){
			//Remove fav
			helper.removeFavourite(name, type);
			favImage.setImageResource(R.drawable.star_unselected);
		}
		else{
			//Add fav
			helper.addFavourite(name, type);
			favImage.setImageResource(R.drawable.star_selected);
		}
	}
	
	/**
	 * Shows the star as selected when the helper's favourite list holds this exact MuslimName
	 * instance.
	 */
	protected void updateFavImage(MuslimName name) {
		if(helper.isFavourite(name))
			favImage.setImageResource(R.drawable.star_selected);
		else
			favImage.setImageResource(R.drawable.star_unselected);
	}
		 
	/**
	 * Builds each page from the layout that matches the type, filling in the name and meaning from
	 * detail elements 0 and 1.
	 */
	private class NamePagerAdapter extends PagerAdapter {
		 
	    @Override
	    public int getCount() {
	        return nameDetails.size();
	    }
	 
	    @Override
	    public boolean isViewFromObject(View v, Object o) {
	        return v == o;
	    }
	 
	    @Override
	    public Object instantiateItem(View container, int position) {
	    	
	    	final int layoutId;
	    	if (type.equals(MALE_TYPE)) {
	    		layoutId = R.layout.boydisplay;
	    	} else if (type.equals(FEMALE_TYPE)) {
	    		layoutId = R.layout.girldisplay;
	    	} else {
	    		layoutId = R.layout.favdisplay;
	    	}
	 
	        String []detail = this.getNameDetails(position).getDetail();
	        
	        //inflate the layout
	        LinearLayout itemView = (LinearLayout) LayoutInflater.from(MuslimNameDisplayActivity.this).inflate(layoutId, null);
	        
	        //inflate elements
	        TextView name = (TextView) itemView.findViewById(R.id.name);
	        name.setText(detail[0]);
	        
	        TextView meaning = (TextView) itemView.findViewById(R.id.meaning);
	        meaning.setText(detail[1]);
	 
	        // Add the View
	        ((ViewPager) container).addView(itemView, 0);
	        // The page view itself is the key object, which is why isViewFromObject compares by
	        // identity and destroyItem removes it directly.
	        return itemView;
	    }
	    
	    private MuslimName getNameDetails(int position) {
			return nameDetails.get(position);
		}
	 
	    @Override
	    public void destroyItem(View container, int position, Object object) {
	        ((ViewPager) container).removeView((LinearLayout) object);
	    }

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so the page is chosen again in onCreate from the intent's
			// name.
			return null;
		}

		@Override
		public void startUpdate(View container) {	
		}
	}	
	
	@Override
	protected String getBannerAdCode() {
		return "YOUR_BANNER_AD_UNIT_ID";
	}

	@Override
	protected int getAdHolder() {
		return R.id.adholder;
	}

	@Override
	protected String getInterstitialAdCode() {
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	protected String getPrivacyURL() {
		return "http://privacy.example/p/drugs-dictionary.html";
	}
}
