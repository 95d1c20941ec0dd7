/*
 * Scores the finished quiz and offers two ways forward: retake the quiz or study the video
 * lectures. The score is read from shared static state, with the question count taken from
 * GlobalClass.correctAnswers and the wrong count from MyPageAdapter.wrongQuestions, and is shown
 * as totals, a percentage and a banded remark. Both ways forward reset every stored user answer to
 * -1, finish this screen and call PageViewActivity.FINISH(), so the next attempt starts with no
 * answers left over. The banner ad follows the activity lifecycle.
 */
package com.branelio.learndriving;

import adapters.MyPageAdapter;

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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import helper.GlobalClass;

import view_pager.PageViewActivity;

public class Results extends AppCompatActivity {
    GlobalClass controller;
    AdView adview;
    AdmobAds googleAds;
    TextView header, total, wrong, right, msg, lblTotal, lblRight, lblWrong, retake, prepare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        init();
        initializeAds();
        sendAnalyticsData();
        // Right answers are not counted directly; they are the question count minus the wrong
        // list's size, so duplicate entries in wrongQuestions would lower the right count.
        int totalquestions = GlobalClass.correctAnswers.length;
        int wrongAnswers = MyPageAdapter.wrongQuestions.size();
        int rightAnswers = totalquestions - wrongAnswers;
        total.setText(totalquestions + "");
        wrong.setText(wrongAnswers + "");
        right.setText(rightAnswers + "");
        // Integer percentage truncates toward zero, for example 15 right of 20 gives 1500 / 20 =
        // 75, and 7 right of 9 gives 700 / 9 = 77.
        int percentage = ((rightAnswers * 100) / totalquestions);
        remarks(percentage);

    }

    private void sendAnalyticsData() {
        AnalyticSingaltonClass mAnalytics = AnalyticSingaltonClass.getInstance(this);
        mAnalytics.sendScreenAnalytics("Results");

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

    private void init() {
        controller = (GlobalClass) getApplicationContext();
        header = (TextView) findViewById(R.id.header);
        lblTotal = (TextView) findViewById(R.id.t_lbl);
        total = (TextView) findViewById(R.id.total);
        lblRight = (TextView) findViewById(R.id.r_lbl);
        right = (TextView) findViewById(R.id.right);
        lblWrong = (TextView) findViewById(R.id.w_lbl);
        wrong = (TextView) findViewById(R.id.wrong);
        msg = (TextView) findViewById(R.id.msg);
        retake = (TextView) findViewById(R.id.retake);
        prepare = (TextView) findViewById(R.id.prepare);

        header.setTypeface(controller.typefaceHeading);
        lblTotal.setTypeface(controller.typefaceHeading);
        total.setTypeface(controller.typefaceHeading);
        lblRight.setTypeface(controller.typefaceHeading);
        right.setTypeface(controller.typefaceHeading);
        lblWrong.setTypeface(controller.typefaceHeading);
        wrong.setTypeface(controller.typefaceHeading);
        msg.setTypeface(controller.typefaceHeading);
        retake.setTypeface(controller.typefaceHeading);
        prepare.setTypeface(controller.typefaceHeading);
    }

    /**
     * Picks one remark by band, with each upper bound inclusive: up to 50 fails, 51 to 60 and 61
     * to 70 ask for more work, 71 to 80 qualifies, and 81 to 100 is top. For example 75 lands in
     * the 71 to 80 band, while exactly 50 still counts as failed.
     */
    private void remarks(int percentage) {
        if (percentage <= 50)
            msg.setText("You Have Failed the test. Marks Obtained " + percentage + "%.");
        else if (percentage > 50 && percentage <= 60)
            msg.setText("Good Try but not enough. Marks Obtained " + percentage + "%.");
        else if (percentage > 60 && percentage <= 70)
            msg.setText("Acceptable but you need more Improvment. Marks Obtained " + percentage + "%.");
        else if (percentage > 70 && percentage <= 80)
            msg.setText("Excellent You Qualify for Driving License. Marks Obtained " + percentage + "%.");
        else if (percentage > 80 && percentage <= 100)
            msg.setText("You Have done a brilliant Job. Marks Obtained " + percentage + "%.");
    }

    /**
     * Starts the video list only when online; offline, the toast is the only effect, leaving the
     * answers and both screens as they were.
     */
    public void prepare(View v) {
        if(isNetworkConnected())
        {
            Intent videoList=new Intent (this,VideoActivity.class);
            startActivity(videoList);
            InterstitialAdSingleton mInterstitialAdSingleton=InterstitialAdSingleton.getInstance(this);
            mInterstitialAdSingleton.showInterstitial();
            // clear the user's answers for the next attempt
            for(int i=0;i<GlobalClass.correctAnswers.length;i++){
                GlobalClass.userAnswers[i] = -1;
            }
            // Closes this screen, then calls PageViewActivity's static FINISH so the quiz screen
            // behind it does not remain on the back stack path.
            finish();
            PageViewActivity.FINISH();
        }
        else
        {
            Toast.makeText(this, "No Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same test as the other screens: true only for a non-null active network that is connected
     * and available.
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
     * The new quiz activity is created later on the main thread, so the reset loop below completes
     * before it starts even though startActivity is called first.
     */
    public void reTake(View v) {
        Intent quizActivity = new Intent(Results.this, PageViewActivity.class);
        startActivity(quizActivity);
        InterstitialAdSingleton mInterstitialAdSingleton = InterstitialAdSingleton.getInstance(this);
        mInterstitialAdSingleton.showInterstitial();
        // Only indexes below correctAnswers.length are reset, so userAnswers must be at least that
        // long.
        for (int i = 0; i < GlobalClass.correctAnswers.length; i++) {
            GlobalClass.userAnswers[i] = -1;
        }
        finish();
        PageViewActivity.FINISH();
    }
}
