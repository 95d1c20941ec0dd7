/*
 * Gson fills these public fields by matching JSON key names, so renaming a field stops that value
 * from loading.
 */
package jsonParsing;

/** One playlistItems entry, with the snippet fields the app reads. */
public class Item {
    /**
     * Keys without a matching field are ignored, and a key absent from the JSON leaves its field
     * null.
     */
    public Snippet snippet;

    public static class Snippet {
        public String title;
        public Thumbnails thumbnails;
        public ResourceId resourceId;
    }

    public static class Thumbnails {
        public Thumbnail high;
    }

    public static class Thumbnail {
        public String url;
    }

    public static class ResourceId {
        public String videoId;
    }
}
