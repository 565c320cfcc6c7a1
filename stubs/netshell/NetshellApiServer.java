// Stand-in for the Netshell API server and its log page (neither can be had here): a small HTTP
// server on a loopback port. It answers the app's six API calls from netshell-data.json beside it,
// by the request's parameters, counts match views, records the log page's hits and serves a plain
// placeholder image for every logo and photo. The data's "{server}" stands for its own address.
package netshell;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class NetshellApiServer {

    public static final String LOG_PATH = "/CricketTeam/ManageN.aspx";
    private final HttpServer server;
    private final String address;
    private final JsonObject data;
    private final Map<String, Integer> views = new ConcurrentHashMap<>();
    private final List<Map<String, String>> logHits = new CopyOnWriteArrayList<>();

    private NetshellApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                NetshellApiServer.class.getResourceAsStream("netshell-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts the server on the given port, or on a free one when it is 0. */
    public static NetshellApiServer start(int port) throws IOException {
        NetshellApiServer apiServer = new NetshellApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    /** The value for the app's "netshell.api.url" setting. */
    public String getApiUrl() {
        return address + "/api/";
    }

    /** The value for the app's "netshell.log.url" setting. */
    public String getLogUrl() {
        return address + LOG_PATH;
    }

    public int getViews(int matchId) {
        return views.getOrDefault(Integer.toString(matchId), 0);
    }

    /** The query parameters of each hit on the log page, in order. */
    public List<Map<String, String>> getLogHits() {
        return logHits;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "/api/Team/GetTeamsByTeam":
                sendJson(exchange, teamsPlaying(query.get("t1")));
                break;
            case "/api/Team/GetMatchesByTeam":
                sendJson(exchange, matchesOf(query.get("t"), false));
                break;
            case "/api/Team/GetMatchesResultsByTeam":
                sendJson(exchange, matchesOf(query.get("t"), true));
                break;
            case "/api/News/GetNewsByTeam":
                sendJson(exchange, withTeam(data.getAsJsonArray("news"), query.get("t")));
                break;
            case "/api/Team/UpdateMatchViews":
                // Answered as a JSON string, as the app's Call<String> reads it.
                int count = views.merge(String.valueOf(query.get("t")), 1, Integer::sum);
                sendJson(exchange, new Gson().toJsonTree(Integer.toString(count)));
                break;
            case "/api/Team/GetAuction":
                sendJson(exchange, data.getAsJsonArray("teams"));
                break;
            case LOG_PATH:
                logHits.add(query);
                send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                break;
            default:
                if (path.startsWith("/images/")) {
                    send(exchange, 200, "image/png", placeholderImage(path));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
        }
    }

    /** Team t1 and every team that meets it in a match; none when t1 is no team. */
    private JsonArray teamsPlaying(String teamId) {
        Set<String> ids = new HashSet<>();
        ids.add(teamId);
        for (JsonElement match : data.getAsJsonArray("matches")) {
            String team1 = match.getAsJsonObject().get("team1").getAsString();
            String team2 = match.getAsJsonObject().get("team2").getAsString();
            if (team1.equals(teamId) || team2.equals(teamId)) {
                ids.add(team1);
                ids.add(team2);
            }
        }
        JsonArray teams = new JsonArray();
        for (JsonElement team : data.getAsJsonArray("teams")) {
            if (ids.contains(team.getAsJsonObject().get("teamModelId").getAsString())) {
                teams.add(team);
            }
        }
        return teams;
    }

    /** The matches team t plays, completed or not yet, each with its two teams in full. */
    private JsonArray matchesOf(String teamId, boolean completed) {
        Map<String, JsonElement> teams = new HashMap<>();
        for (JsonElement team : data.getAsJsonArray("teams")) {
            teams.put(team.getAsJsonObject().get("teamModelId").getAsString(), team);
        }
        JsonArray matches = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject().deepCopy();
            String team1 = match.get("team1").getAsString();
            String team2 = match.get("team2").getAsString();
            if ((team1.equals(teamId) || team2.equals(teamId))
                    && match.get("matchCompleted").getAsBoolean() == completed) {
                match.add("team1", teams.get(team1));
                match.add("team2", teams.get(team2));
                matches.add(match);
            }
        }
        return matches;
    }

    private static JsonArray withTeam(JsonArray items, String teamId) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("teamModelId").getAsString().equals(teamId)) {
                result.add(item);
            }
        }
        return result;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** A small square of one colour, picked by the image's path, so that images tell apart. */
    private static byte[] placeholderImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        String body = json.toString().replace("{server}", address);
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
