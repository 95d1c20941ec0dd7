// Stand-in for the Facebook SDK (an ads and app-events service whose calls go to Facebook's
// servers): starting it does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
