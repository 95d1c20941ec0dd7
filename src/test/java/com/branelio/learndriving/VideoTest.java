package com.branelio.learndriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import helper.GlobalClass;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import jsonParsing.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import youtube.PlaylistItemsServer;

/** The video list from the YouTube Data API replacement, and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static PlaylistItemsServer server;

    @BeforeClass
    public static void startReplacement() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports for the base URL.
        server = new PlaylistItemsServer(0, Paths.get("stubs/youtube/playlist.json"));
        System.setProperty("youtube.api.base", "http://localhost:" + server.port());
    }

    @AfterClass
    public static void stopReplacement() {
        server.stop();
        // Clears the property so later tests send requests to their real hosts again.
        System.clearProperty("youtube.api.base");
    }

    /**
     * Volley does its network work on background threads, so each round sleeps 25 ms of real time
     * and then advances the main looper by 25 ms to deliver the results; it gives up after 200
     * rounds, about 5 s, and leaves any failure to the assertions that follow.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
    }

    @Test
    public void listShowsPlaylistWithThumbnailsAndOpensTappedVideo() throws Exception {
        VideoActivity videos = Robolectric.setupActivity(VideoActivity.class);
        ListView list = (ListView) videos.findViewById(R.id.categories_gridview);
        // Waits until the first row's thumbnail is drawn, which comes after both the playlist and
        // the image have loaded.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.imgNetwork)).getDrawable() != null);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asks the adapter for each row instead of reading the list's children, since only the
            // rows on screen exist as children.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Lesson 1: Road Signs and Their Shapes", "Lesson 2: Right of Way at Junctions",
                "This Video is private", "Lesson 4: Parking and Reversing", "Lesson 5: Driving in Rain and Fog"), titles);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.imgNetwork)).getDrawable());

        shadowOf(list).performItemClick(1);
        Intent player = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        // Tapping the second row passes its index, 1, as POSITION.
        assertEquals(1, player.getIntExtra("POSITION", -1));

        shadowOf((ConnectivityManager) videos.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(list).performItemClick(1);
        // Offline, the same tap starts nothing and shows the no-network toast.
        assertNull(shadowOf(videos).getNextStartedActivity());
        assertEquals("No Network Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerLoadsTheVideoAtPosition() {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        // Adds two parsed items to the application's shared playlist, so POSITION 1 picks the one
        // with id "second".
        app.playlistItems.addAll(new Gson().fromJson("{\"items\":[{\"snippet\":{\"resourceId\":{\"videoId\":\"first\"}}},"
                + "{\"snippet\":{\"resourceId\":{\"videoId\":\"second\"}}}]}", JsonParser.class).items);
        Intent intent = new Intent(app, VideoViewActivity.class).putExtra("POSITION", 1);
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        assertEquals("https://www.youtube.com/embed/second?autoplay=1",
                shadowOf((WebView) player.findViewById(R.id.player)).getLastLoadedUrl());
    }
}
