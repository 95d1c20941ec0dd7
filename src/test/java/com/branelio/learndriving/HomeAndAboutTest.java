/*
 * Checks where the home screen's two entries and About menu item lead, including the toast shown
 * instead of the video list when there is no network, and how the About screen's policy overlay
 * opens on a tap and is closed by Back before Back finishes the screen.
 */
package com.branelio.learndriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import view_pager.PageViewActivity;

/** The home screen's entries and menu, and the About screen's policy overlay. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndAboutTest {

    /**
     * Each call takes the next started intent off the shadow's queue, so successive checks each
     * see one new start.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeOpensQuizVideosWhenOnlineAndAbout() {
        IndexActivity home = Robolectric.setupActivity(IndexActivity.class);

        home.findViewById(R.id.one).performClick();
        assertEquals(PageViewActivity.class.getName(), next(home));

        home.findViewById(R.id.two).performClick();
        assertEquals(VideoActivity.class.getName(), next(home));

        // A null active network is how the shadow reports being offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.two).performClick();
        // Offline, the videos entry must start nothing and show the no-network toast instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No Network Connection", ShadowToast.getTextOfLatestToast());

        shadowOf(home).clickMenuItem(R.id.action_about);
        assertEquals(AboutUs.class.getName(), next(home));
    }

    @Test
    public void privacyOverlayShowsPolicyAndBackClosesItFirst() {
        AboutUs about = Robolectric.setupActivity(AboutUs.class);
        View overlay = about.findViewById(R.id.web_layout);
        // The overlay is hidden until the privacy link is tapped.
        assertEquals(View.GONE, overlay.getVisibility());

        about.findViewById(R.id.privacy).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("https://quizapps.example/privacy-policy-driving-quiz/",
                shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());

        // The first Back only hides the overlay; the screen stays open.
        about.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(about.isFinishing());

        // With the overlay hidden, Back finishes the screen as usual.
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }
}
