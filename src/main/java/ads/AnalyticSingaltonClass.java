/*
 * Keeps one analytics client for the whole process and logs one screen-view event per call,
 * carrying the given screen name as its only parameter.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends screen views to the analytics SDK. */
public class AnalyticSingaltonClass {
    private static AnalyticSingaltonClass instance;
    private final FirebaseAnalytics mFirebaseAnalytics;

    private AnalyticSingaltonClass(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The first call creates the instance from the application context, so the shared object never
     * holds on to the calling screen; later calls ignore their argument and return the same
     * instance.
     */
    public static AnalyticSingaltonClass getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticSingaltonClass(context.getApplicationContext());
        }
        return instance;
    }

    public void sendScreenAnalytics(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        // Each call logs a separate event, so a screen that calls this in onCreate logs once per
        // creation, rotations included.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
