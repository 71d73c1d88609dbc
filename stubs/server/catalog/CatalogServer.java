/*
 * Stand-in for the catalogue server that the app calls at http://www.catalog-host.example:8080 (not
 * the real server). It listens on 127.0.0.1:8080 and answers from a JSON data file (catalog.json
 * beside this file, or one a test gives); pictures are the files beside that data file under
 * /images/. A hosts file (stubs/server/hosts) maps the host name to 127.0.0.1.
 */
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CatalogServer {

    public static final File DEFAULT_DATA = new File("stubs/server/catalog/catalog.json");
    private static final String[] INFO_FIELDS = {"name", "genres", "image", "description", "permalink", "status"};

    private final HttpServer server;
    private final File data;

    private CatalogServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static CatalogServer start(File data) throws IOException {
        return new CatalogServer(data);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            File picture = new File(data.getParentFile(), path.substring(path.lastIndexOf('/') + 1));
            JSONObject catalog = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
            JSONArray animes = catalog.getJSONArray("animes");
            if (path.equals("/anime-info/list")) {
                JSONArray infos = new JSONArray();
                for (int i = 0; i < animes.length(); i++) {
                    infos.put(info(animes.getJSONObject(i)));
                }
                send(exchange, 200, "application/json", new JSONObject().put("animeInfos", infos).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/anime-episode/list/")) {
                String permalink = path.substring("/anime-episode/list/".length());
                for (int i = 0; i < animes.length(); i++) {
                    JSONObject anime = animes.getJSONObject(i);
                    if (anime.getString("permalink").equals(permalink)) {
                        JSONObject body = new JSONObject().put("animeInfo", info(anime)).put("animeEpisodes", anime.getJSONArray("episodes"));
                        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
                send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/anime/notification")) {
                send(exchange, 200, "application/json", catalog.getJSONObject("notification").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") && picture.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject info(JSONObject anime) throws Exception {
        JSONObject info = new JSONObject();
        for (String field : INFO_FIELDS) {
            info.put(field, anime.getString(field));
        }
        return info;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
