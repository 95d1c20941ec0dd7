// Small working replacement for the YouTube Data API v3 (GET /youtube/v3/playlistItems), which no
// machine here reaches. It answers with the items of the playlists in playlist.json beside it,
// honouring playlistId and maxResults, and serves the thumbnails they name (relative paths there)
// from thumbnail.png. It listens on this machine only; the app reaches it through the system property
// youtube.api.base. The README gives the command that starts it.
package youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PlaylistItemsServer {
    private final HttpServer server;
    private final JsonObject playlists;
    private final byte[] thumbnail;

    public PlaylistItemsServer(int port, Path playlistFile) throws IOException {
        playlists = JsonParser.parseString(new String(Files.readAllBytes(playlistFile), "UTF-8")).getAsJsonObject();
        thumbnail = Files.readAllBytes(playlistFile.resolveSibling("thumbnail.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        // Every /vi/ path gets the same image, whatever video it names.
        server.createContext("/vi/", exchange -> send(exchange, 200, "image/png", thumbnail));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * No key or OAuth check is made, unlike the YouTube API, which rejects requests without one.
     */
    private void playlistItems(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String playlistId = query.get("playlistId");
        if (playlistId == null || !playlists.has(playlistId)) {
            send(exchange, 404, "application/json; charset=UTF-8", ("{\"error\":{\"code\":404,\"message\":"
                    + "\"The playlist identified with the request's playlistId parameter cannot be found.\"}}").getBytes("UTF-8"));
            return;
        }
        JsonArray videos = playlists.getAsJsonArray(playlistId);
        // No 0–50 range check, unlike the YouTube API, which rejects maxResults outside it; the
        // default of 5 matches.
        int maxResults = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(maxResults, videos.size()); i++) {
            JsonObject item = videos.get(i).getAsJsonObject().deepCopy();
            JsonObject high = item.getAsJsonObject("snippet").getAsJsonObject("thumbnails").getAsJsonObject("high");
            high.addProperty("url", base + high.get("url").getAsString());
            items.add(item);
        }
        // Only the first page is returned, without nextPageToken, pageInfo or etag, which the
        // YouTube API includes.
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "youtube#playlistItemListResponse");
        answer.add("items", items);
        send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        PlaylistItemsServer server = new PlaylistItemsServer(port, Paths.get("stubs/youtube/playlist.json"));
        System.out.println("YouTube Data API replacement on http://localhost:" + server.port());
    }
}
