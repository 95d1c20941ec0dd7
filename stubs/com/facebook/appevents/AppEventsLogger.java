// Stand-in for the Facebook SDK's app-events logger (its events go to Facebook's servers): app
// activations are dropped.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }

    /**
     * Deactivations are dropped too.
     */
    public static void deactivateApp(Context context) {
    }
}
