/*
 * Top-level wrapper for Gson; items stays null when the response has no items key.
 */
package jsonParsing;

import java.util.ArrayList;

/** A YouTube Data API playlistItems answer, as Gson fills it. */
public class JsonParser {
    public ArrayList<Item> items;
}
