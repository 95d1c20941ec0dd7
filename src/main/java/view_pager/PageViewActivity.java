/*
 * Runs the sign quiz. On creation it reads the "Signs" rows from the database, rebuilds the shared
 * correct-answer array from them, keeps or resets the shared pick array, and hands the rows to a
 * pager adapter. Results is opened from the calc image, and FINISH lets other screens close
 * whichever quiz was opened last.
 */
package view_pager;

import adapters.MyPageAdapter;

import ads.AdmobAds;
import ads.AnalyticSingaltonClass;
import ads.InterstitialAdSingleton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.branelio.learndriving.R;
import com.branelio.learndriving.Results;
import com.google.android.gms.ads.AdView;

import helper.DatabaseAccess;
import helper.GlobalClass;
import helper.SignsList;

import java.util.Arrays;

/**
 * The sign quiz: one page per question of the database. Picks stay in GlobalClass.userAnswers
 * until Results resets them.
 */
public class PageViewActivity extends AppCompatActivity {
    /**
     * The last quiz created, kept statically so FINISH can close it from another screen.
     */
    private static PageViewActivity current;
    AdView adview;
    AdmobAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_view);
        current = this;
        DatabaseAccess mydb = DatabaseAccess.getInstance(this);
        mydb.open();
        SignsList questions = mydb.getPoems("Signs");
        // The shared helper is closed once the rows are copied into the list, so nothing stays
        // open while the quiz is on screen.
        mydb.close();
        // Rebuilt from the database on every creation, so the answers always line up with the
        // question order.
        GlobalClass.correctAnswers = new int[questions.size()];
        for (int i = 0; i < questions.size(); i++) {
            GlobalClass.correctAnswers[i] = questions.get(i).getAnswer();
        }
        // Picks made earlier survive as long as the question count is unchanged; otherwise, as on
        // first run, every question starts at -1. With 10 questions and a stored array of length
        // 10, the earlier picks are kept.
        if (GlobalClass.userAnswers == null || GlobalClass.userAnswers.length != questions.size()) {
            GlobalClass.userAnswers = new int[questions.size()];
            Arrays.fill(GlobalClass.userAnswers, -1);
        }
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new MyPageAdapter(this, questions));
        adview = (AdView) findViewById(R.id.adView);
        // The banner is created before onResume, which calls startAdsCall on it.
        googleAds = new AdmobAds(this, adview);
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("Quiz Screen");
    }

    /** Tap handler of the calc image, shown once every question is answered. */
    public void showResults(View v) {
        startActivity(new Intent(this, Results.class));
        // Results is started first, so the interstitial, when it is loaded, appears over the move
        // to Results.
        InterstitialAdSingleton.getInstance(this).showInterstitial();
    }

    /** Closes the quiz that is open. */
    public static void FINISH() {
        // Does nothing when no quiz has been created in this process.
        if (current != null) {
            current.finish();
        }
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
