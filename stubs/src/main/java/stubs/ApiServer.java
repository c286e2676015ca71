// Stand-in for Hypixel's API and the cheat database on loopback, answering from stubs/players.json and stubs/cheats.json.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/** Arguments: the port (0 for any) and the only API key it accepts. */
public class ApiServer {
    public static final AtomicInteger requests = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("API stand-in on http://127.0.0.1:" + server.getAddress().getPort() + ", key " + args[1]);
    }

    public static HttpServer start(int port, String key) throws IOException {
        JsonObject players = read("stubs/players.json");
        JsonObject cheats = read("stubs/cheats.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/player", exchange -> {
            if (!key.equals(exchange.getRequestHeaders().getFirst("API-Key"))) {
                reply(exchange, 403, "{\"success\":false,\"cause\":\"Invalid API-Key\"}");
                return;
            }
            String uuid = param(exchange, "uuid");
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.add("player", players.has(uuid) ? players.get(uuid) : JsonNull.INSTANCE);
            reply(exchange, 200, answer.toString());
        });
        server.createContext("/lookup", exchange -> {
            String name = param(exchange, "name").toLowerCase();
            JsonObject answer = new JsonObject();
            answer.add("tags", cheats.has(name) ? cheats.get(name) : new JsonArray());
            reply(exchange, 200, answer.toString());
        });
        server.start();
        return server;
    }

    private static JsonObject read(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static String param(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
        }
        return "";
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        requests.incrementAndGet();
        System.out.println("[api] " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
