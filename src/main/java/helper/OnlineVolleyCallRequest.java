/*
 * Fetches a URL as text through the app's shared Volley queue, parses the body with Gson into the
 * playlist model, and passes the result to the listener set beforehand.
 */
package helper;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import jsonParsing.JsonParser;

/**
 * Fetches a YouTube Data API page with Volley and hands the parsed answer to the listener. The
 * system property youtube.api.base, when set, replaces the URL's scheme and host.
 */
public class OnlineVolleyCallRequest {
    private YoutubeAPIInterface listener;

    /**
     * Must be set before a response arrives, because the success callback calls this listener
     * without checking it.
     */
    public void setListener(YoutubeAPIInterface listener) {
        this.listener = listener;
    }

    public void makeStringRequest(Context context, String url) {
        String base = System.getProperty("youtube.api.base");
        if (base != null) {
            url = url.replaceFirst("^https?://[^/]+", base);
        }
        // This constructor sends a GET, and Volley runs the success callback on the main thread.
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.downloaded(new Gson().fromJson(response, JsonParser.class));
            }
        }, null);
        ((GlobalClass) context.getApplicationContext()).getRequestQueue().add(request);
    }
}
