/*
 * Serves as the app's home menu, with buttons for the quiz, the video lectures and, from the
 * options menu, the about screen. Each of these three routes starts its activity and then asks the
 * shared interstitial object to show an ad. On creation the screen also reschedules the alarm and,
 * when launched with a NOTIFICATION flag, shows the launching intent's SHAIR text as a long toast.
 * Video lectures open only when a network check passes, since they are fetched online.
 */
package com.branelio.learndriving;

import ads.AdmobAds;
import ads.AnalyticSingaltonClass;
import ads.InterstitialAdSingleton;

import alarm.AlarmCalss;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import helper.GlobalClass;

import view_pager.PageViewActivity;

public class IndexActivity extends AppCompatActivity {
	AdView adview ;
	AdmobAds googleAds ;
	TextView one,two;
	GlobalClass controller;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or the framework rejects
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.index);
		init();
        initializeAds();
        sendAnalyticsData();
        setScheduleAlarm();
        // Launches without the NOTIFICATION extra default to false, so no toast appears.
        if (getIntent().getBooleanExtra("NOTIFICATION", false)) {
            Toast.makeText(this, getIntent().getStringExtra("SHAIR"), Toast.LENGTH_LONG).show();
        }
    }
	private void init() {
		controller=(GlobalClass)getApplicationContext();
		one=(TextView)findViewById(R.id.one);
		two=(TextView)findViewById(R.id.two);
		one.setTypeface(controller.typefaceHeading);
		two.setTypeface(controller.typefaceHeading);
	}
	public void openVideoLectures(View v)
	{
		// Without a connection no activity is started and no interstitial is shown; only a short
		// toast appears.
		if(isNetworkConnected())
		{
			Intent videoList=new Intent (this,VideoActivity.class);
			startActivity(videoList);
			InterstitialAdSingleton mInterstitialAdSingleton=InterstitialAdSingleton.getInstance(this);
			mInterstitialAdSingleton.showInterstitial();
		}
		else
		{
			
			Toast.makeText(this, "No Network Connection", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Returns true only when an active network exists and is both connected and available;
	 * getActiveNetworkInfo gives null when nothing is active, so the null test must come first.
	 */
	public boolean isNetworkConnected()
	{
		 ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo mNetInfo = mConnectivityManager.getActiveNetworkInfo();
		    if (mNetInfo != null && mNetInfo.isConnected() && mNetInfo.isAvailable())
		    {
		        return  true;
		    }
		    else
		    {
		        return  false;
		    }
			 
	}
	/**
	 * Unlike video lectures, the quiz opens without any network check.
	 */
	public void openQuiz(View v)
	{
		Intent quizActivity =new Intent(IndexActivity.this,PageViewActivity.class);
		startActivity(quizActivity);
		InterstitialAdSingleton mInterstitialAdSingleton=InterstitialAdSingleton.getInstance(this);
		mInterstitialAdSingleton.showInterstitial();
	}

	/**
	 * Runs on each creation of this screen, always calling cancelAlarm before setAlarmTime.
	 */
	public void setScheduleAlarm()
	{
		AlarmCalss.cancelAlarm(this);
		AlarmCalss.setAlarmTime(this);
	}
    private void sendAnalyticsData() {
        AnalyticSingaltonClass mAnalytics = AnalyticSingaltonClass.getInstance(this);
        mAnalytics.sendScreenAnalytics("Index Activity");

    }

    private void initializeAds() {
		adview = (AdView) findViewById(R.id.adView);
		googleAds = new AdmobAds(this, adview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		googleAds.startAdsCall();
	}

	@Override
	protected void onPause() {
		super.onPause();
		googleAds.stopAdsCall();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		googleAds.destroyAds();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the about item is handled; any other id does nothing here.
		switch (item.getItemId()) {
			case R.id.action_about:
				startActivity(new Intent(this,AboutUs.class));
				InterstitialAdSingleton mInterstitialAdSingleton = InterstitialAdSingleton.getInstance(this);
				mInterstitialAdSingleton.showInterstitial();
				break;

		}
		// Returns true for every item, including ids this switch does not handle.
		return true;
	}
}
