/*
 * Shows a static about screen whose text views all use the shared heading typeface from the
 * application object, plus a hidden web layer that opens over it to show the privacy policy.
 * Opening the policy marks the overlay visible, and the back key then closes that layer instead of
 * leaving the screen. The banner ad is started, stopped and destroyed in step with the activity
 * lifecycle.
 */
package com.branelio.learndriving;

import ads.AdmobAds;
import ads.AnalyticSingaltonClass;
import ads.InterstitialAdSingleton;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import helper.GlobalClass;

public class AboutUs extends AppCompatActivity {
	AdView adview ;
    AdmobAds	googleAds ;
	WebView browser;
	RelativeLayout webLayout;
	GlobalClass controller ;
	/**
	 * True only while the privacy overlay is showing; onBackPressed reads it to decide between
	 * hiding the overlay and leaving the screen.
	 */
	boolean webViewVisibility=false;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init() and initializeAds() look up views by id.
		setContentView(R.layout.about_us);
		init();
        initializeAds();
        sendAnalyticsData();
    }
    private void sendAnalyticsData() {
        AnalyticSingaltonClass mAnalytics = AnalyticSingaltonClass.getInstance(this);
        mAnalytics.sendScreenAnalytics("AboutUs Screen");

    }
	private void initializeAds() {
		adview = (AdView) findViewById(R.id.adView);
		googleAds = new AdmobAds(this, adview);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes ad loading each time the screen returns to the foreground; onPause stops it
		// again.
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
	private void init() {
		// The application object is cast to GlobalClass to reach its shared typeface, so the app
		// must be declared to run as that class.
		controller=(GlobalClass)getApplicationContext();
		browser=(WebView)findViewById(R.id.webview);
		webLayout=(RelativeLayout)findViewById(R.id.web_layout);
		TextView header=(TextView)findViewById(R.id.header);
		TextView appName=(TextView)findViewById(R.id.appname);
		TextView description=(TextView)findViewById(R.id.description);
		TextView version=(TextView)findViewById(R.id.version);
		TextView privacy=(TextView)findViewById(R.id.privacy);
		
		header.setTypeface(controller.typefaceHeading);
		appName.setTypeface(controller.typefaceHeading);
		description.setTypeface(controller.typefaceHeading);
		version.setTypeface(controller.typefaceHeading);
		privacy.setTypeface(controller.typefaceHeading);
		
	}
	public void openWebView(View v)
	{		webLayout.setVisibility(View.VISIBLE);
	        browser.loadUrl("https://quizapps.example/privacy-policy-driving-quiz/");
	        webViewVisibility=true;
	        // Raises the web layer above its siblings so it covers the about text.
	        webLayout.bringToFront();
	        InterstitialAdSingleton mInterstitialAdSingleton=InterstitialAdSingleton.getInstance(this);
			mInterstitialAdSingleton.showInterstitial();
	}
	@Override
	public void onBackPressed() {
		// Back first closes an open overlay; only a second press, with the flag cleared, falls
		// through to the normal finish.
		if(webViewVisibility)
		{
			webLayout.setVisibility(View.GONE);
 			webViewVisibility=false;	
		}
		else
		{
			super.onBackPressed();
		}
	}

    }
