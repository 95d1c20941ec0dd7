/*
 * The application object, holding state that lives as long as the process: the static quiz arrays
 * that the quiz, its adapter and the results share, the playlist filled by the video list and read
 * by the player, and a lazily built Volley queue with an image loader on top of it.
 */
package helper;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import jsonParsing.Item;

/**
 * Application object shared by every screen: the quiz answers, the video list, the heading
 * typeface and the Volley request queue.
 */
public class GlobalClass extends Application {
    /**
     * Both arrays are indexed by question position; userAnswers holds -1 for a question not yet
     * answered, and correctAnswers holds the database answer numbers.
     */
    public static int[] userAnswers;
    public static int[] correctAnswers;
    private static GlobalClass mInstance;
    public ArrayList<Item> playlistItems = new ArrayList<>();
    public Typeface typefaceHeading;
    public String device;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the platform has created the
        // application.
        mInstance = this;
    }

    public static GlobalClass getInstance() {
        return mInstance;
    }

    public void setTypeFace(Activity activity) {
        // The heading face is the system's bold serif, whatever activity is passed in.
        typefaceHeading = Typeface.create("serif", Typeface.BOLD);
    }

    public RequestQueue getRequestQueue() {
        // Built on first use with the application context; every later request, images included,
        // goes through this one queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            // The loader shares the app's request queue and checks the in-memory cache, keyed by
            // URL, before fetching.
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // With the default entry size of one, the cache keeps at most 20 bitmaps and
                // evicts the least recently used first.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }
}
