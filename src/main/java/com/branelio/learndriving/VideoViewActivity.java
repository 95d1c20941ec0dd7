/*
 * Embeds the playlist video chosen on the list screen in a web view with autoplay, and wraps the
 * screen with a banner whose lifecycle follows the activity's own.
 */
package com.branelio.learndriving;

import ads.AdmobAds;
import ads.AnalyticSingaltonClass;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import helper.GlobalClass;

/** Plays item POSITION of GlobalClass.playlistItems on its YouTube embed page. */
public class VideoViewActivity extends AppCompatActivity {
    AdView adview;
    AdmobAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        GlobalClass controller = (GlobalClass) getApplicationContext();
        // POSITION indexes the list the video screen filled in the shared application object,
        // defaulting to 0, so that list must already hold an item at that index when this screen
        // opens.
        String videoId = controller.playlistItems.get(getIntent().getIntExtra("POSITION", 0)).snippet.resourceId.videoId;
        WebView player = (WebView) findViewById(R.id.player);
        // The embedded player page needs scripts to play, so JavaScript is switched on before the
        // page is loaded.
        player.getSettings().setJavaScriptEnabled(true);
        // The video id goes into the embed path and autoplay=1 starts playback without a tap; for
        // id "second" the path ends in /embed/second?autoplay=1.
        player.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
        adview = (AdView) findViewById(R.id.adView);
        // The banner is found only after setContentView, and it must exist before onResume, which
        // calls into it.
        googleAds = new AdmobAds(this, adview);
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("Video Screen");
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
}
