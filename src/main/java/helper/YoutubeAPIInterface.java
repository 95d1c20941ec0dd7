/*
 * Callback for the parsed playlist response, invoked on the main thread.
 */
package helper;

import jsonParsing.JsonParser;

/** Receives a parsed YouTube Data API answer from OnlineVolleyCallRequest. */
public interface YoutubeAPIInterface {
    void downloaded(JsonParser dataArray);
}
