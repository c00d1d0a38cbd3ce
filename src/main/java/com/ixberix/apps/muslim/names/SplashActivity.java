/*
 * Shows the splash layout while a background thread gets the MuslimNamesHelper instance, then
 * closes itself and returns to the home screen that launched it.
 */
package com.ixberix.apps.muslim.names;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.splash);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Start a new thread to Splash the user
        new Thread(){
            @Override
            public void run() {
                // Here DB helper is initiated
                MuslimNamesHelper.getInstance(SplashActivity.this);

                // finish() runs only after getInstance returns, so the splash stays visible for as
                // long as the helper takes to set up.
                finish();
            }
        }.start();
    }
}
