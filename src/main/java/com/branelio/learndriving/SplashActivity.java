/*
 * Shows a splash layout for four seconds of foreground time and then replaces itself with the home
 * screen. Creation initialises the Facebook SDK on API 15 and above and copies the device string
 * resource into the shared application object. The delayed jump is posted in onResume and removed
 * in onPause, so leaving early cancels it and returning restarts the full wait.
 */
package com.branelio.learndriving;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import helper.GlobalClass;

public class SplashActivity extends Activity {

	/**
	 * Created with the main thread's looper, so the runnable runs on the UI thread where starting
	 * an activity is allowed.
	 */
	private Handler mHandler = new Handler();
	private Runnable mRunnable;
	private int currentapiVersion ;
	GlobalClass mGlobal;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		currentapiVersion = Build.VERSION.SDK_INT;
		if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			FacebookSdk.sdkInitialize(getApplicationContext());
		}
		mGlobal=(GlobalClass)getApplicationContext();
        mGlobal.device=getResources().getString(R.string.device);
		mRunnable = new Runnable() {

			@Override
			public void run() {
				getIntent().getBooleanExtra("NOTIFICATION", false);
					Intent indexActivity =new Intent(SplashActivity.this,IndexActivity.class);
					startActivity(indexActivity);
					// Finishing keeps the splash out of the back stack, so back from the home
					// screen does not return here.
					finish();
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The delay is in milliseconds: 4000 means four seconds after each resume.
		mHandler.postDelayed(mRunnable,4000);
		if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
			AppEventsLogger.activateApp(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Without this removal, the runnable could still open the home screen after the user had
		// left the splash.
		mHandler.removeCallbacks(mRunnable);
		if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
			AppEventsLogger.deactivateApp(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
