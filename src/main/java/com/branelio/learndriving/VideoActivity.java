/*
 * Lists the videos of one YouTube playlist and opens a player screen for the tapped entry.
 * Creation clears the shared playlist list and sends a network request with this activity as
 * listener; when the parsed response comes back through downloaded(), its items are appended to
 * the shared list and a new adapter is attached to the list view. Taps need a live network and
 * pass the tapped position to the player as POSITION. The banner ad is hidden but still driven
 * through the lifecycle.
 */
package com.branelio.learndriving;

import adapters.Youtube_API_adapter;

import ads.AdmobAds;
import ads.AnalyticSingaltonClass;
import ads.InterstitialAdSingleton;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import helper.GlobalClass;
import helper.OnlineVolleyCallRequest;
import helper.YoutubeAPIInterface;

import jsonParsing.JsonParser;

public class VideoActivity extends AppCompatActivity implements YoutubeAPIInterface, AdapterView.OnItemClickListener
{

    /**
     * Rebuilt on every downloaded() call; it is constructed from this activity only, not from the
     * items.
     */
    public Youtube_API_adapter    madapter;
    private ListView               gvThumbnails;
    private GlobalClass        mControler;
    AdView adview ;
    AdmobAds googleAds ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        init();
        // The click listener is set before any data arrives, so taps only become possible once
        // downloaded() installs an adapter.
        gvThumbnails.setOnItemClickListener(this);
        // A missing POS extra defaults to 0, the only playlist the request switch handles.
        int pos=getIntent().getIntExtra("POS", 0);
        callVolley(pos);
        initializeAds();
        sendAnalyticsData();
    }
    private void callVolley(int pos)
    {
        // Clear first so the shared playlistItems keeps nothing from an earlier visit, since
        // downloaded() appends to it.
        mControler.playlistItems.clear();
        OnlineVolleyCallRequest request = new OnlineVolleyCallRequest();
        request.setListener(this);
        // Any pos other than 0 sends no request, so the list stays empty after the clear above.
        switch(pos)
        {
            case 0:
                request.makeStringRequest(VideoActivity.this, "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=PLE_9TcwMJblcU6pYxarVrHmT65Xim6vNL&key=YOUR_API_KEY");
            break;
        }
    }

    private void initializeAds() {
        adview = (AdView) findViewById(R.id.adView);
        // The ad view is hidden before AdmobAds takes it, yet start, stop and destroy are still
        // called on it below.
        adview.setVisibility(View.GONE);
        googleAds = new AdmobAds(this, adview);
    }

    public void init()
    {
        mControler=(GlobalClass)getApplicationContext();
        gvThumbnails=(ListView)findViewById(R.id.categories_gridview);
    }
    private void sendAnalyticsData() {
        AnalyticSingaltonClass mAnalytics = AnalyticSingaltonClass.getInstance(this);
        mAnalytics.sendScreenAnalytics("VideoList Screen");

    }


    @Override
    public void downloaded(JsonParser dataArray)
    {
        mControler.playlistItems.addAll(dataArray.items);
        madapter = new Youtube_API_adapter(this);
        gvThumbnails.setAdapter(madapter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        googleAds.destroyAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        googleAds.startAdsCall();
        }

    @Override
    public void onPause() {
        super.onPause();
        googleAds.stopAdsCall();
        }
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Offline taps only show a toast; no player is started and no interstitial appears.
        if(isNetworkConnected())
        {
            Intent video=new Intent(VideoActivity.this,VideoViewActivity.class);
            // The list position is sent as-is, so the player must index the same shared playlist
            // order that filled this list.
            video.putExtra("POSITION", pos);
            startActivity(video);
            InterstitialAdSingleton mInterstitialAdSingleton=InterstitialAdSingleton.getInstance(this);
            mInterstitialAdSingleton.showInterstitial();
        }
        else
        {
            Toast.makeText(this, "No Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
