/*
 * Shows the home screen: onCreate starts SplashActivity over itself, fills three text views from a
 * name record returned by MuslimNamesHelper, and wires the boy, girl and favourite tiles. Each
 * tile's layout, image and text share one ActivityLauncher. Its click stores the target intent in
 * the inherited pendingIntent field and hands off to the base AdEntryPage's
 * checkAndDisplayInterstitialOrLaunchPendingIntent. The remaining overrides give the base class
 * its ad unit codes, preference file name and key, privacy page address and ad container view id.
 */
package com.ixberix.apps.muslim.names;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.util.ads.AdEntryPage;

public class MuslimNamesHomeActivity extends AdEntryPage {

    private static final int ACTION_BOY = 0;
    private static final int ACTION_GIRL = 1;
    private static final int ACTION_FAV = 2;

    private static final String PREFS_NAME = "name";
    private static final String PREF_KEY = "key";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.homepanel);

        // The splash opens on top of this activity, so the home screen is already built underneath
        // when the splash finishes.
        startActivity(new Intent(this, SplashActivity.class));


        // The array is read by position (0 is the name, 1 its meaning, 2 the gender), so it must
        // hold at least three elements.
        String[] name = MuslimNamesHelper.getInstance(this).getRandomName();

        TextView nameView = (TextView) findViewById(R.id.name);
        nameView.setText(name[0]);

        TextView meaningView = (TextView) findViewById(R.id.meaning);
        meaningView.setText(name[1]);

        TextView genderView = (TextView) findViewById(R.id.gender);
        genderView.setText(name[2]);

        addListeners();

        ImageView aboutView = (ImageView) findViewById(R.id.about);
        aboutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutDialog();
            }
        });

        super.onCreate(savedInstanceState);
    }

    private void addListeners() {
        // Each category has one listener, shared by the row's layout, image and text, so a tap on
        // any of the three opens the same screen.
        ActivityLauncher listenerBoy = new ActivityLauncher(ACTION_BOY);
        findViewById(R.id.boynameslayout).setOnClickListener(listenerBoy);
        findViewById(R.id.boynamesimage).setOnClickListener(listenerBoy);
        findViewById(R.id.boynamestext).setOnClickListener(listenerBoy);

        ActivityLauncher listenerGirl = new ActivityLauncher(ACTION_GIRL);
        findViewById(R.id.girlnameslayout).setOnClickListener(listenerGirl);
        findViewById(R.id.girlnamesimage).setOnClickListener(listenerGirl);
        findViewById(R.id.girlnamestext).setOnClickListener(listenerGirl);

        ActivityLauncher listenerFav = new ActivityLauncher(ACTION_FAV);
        findViewById(R.id.favouritelayout).setOnClickListener(listenerFav);
        findViewById(R.id.favouriteimage).setOnClickListener(listenerFav);
        findViewById(R.id.favouritetext).setOnClickListener(listenerFav);
    }


    /**
     * Override methods to customize this activity
     */

    @Override
    protected String getBannerAdCode() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    @Override
    protected String getInterstitialAdCode() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    protected String getPerfName() {
        return PREFS_NAME;
    }

    @Override
    protected String getPerfKey() {
        return PREF_KEY;
    }


    @Override
    protected String getPrivacyURL() {
        return "http://privacy.example/p/drugs-dictionary.html";
    }

    @Override
    protected int getAdHolder() {
        return R.id.adholder;
    }

    private class ActivityLauncher implements View.OnClickListener {
        /**
         * Only the three ACTION_ constants are matched in onClick; any other value leaves the
         * intent null.
         */
        private int action = 0;

        public ActivityLauncher(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (action) {
                case ACTION_BOY:
                    intent = new Intent(MuslimNamesHomeActivity.this, BoyNameDisplayActivity.class);
                    break;
                case ACTION_GIRL:
                    intent = new Intent(MuslimNamesHomeActivity.this, GirlNameDisplayActivity.class);
                    break;
                case ACTION_FAV:
                    intent = new Intent(MuslimNamesHomeActivity.this, FavouriteDisplayActivity.class);
                    break;
            }

            // The intent is not started here; it is stored in the base class field, and the base
            // method decides when to launch it.
            pendingIntent = intent;
            checkAndDisplayInterstitialOrLaunchPendingIntent();
        }
    }

}
