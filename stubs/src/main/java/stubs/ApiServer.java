// Stand-in for Hypixel's API and the cheat database on loopback, answering from stubs/players.json and stubs/cheats.json.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicInteger;

/** Arguments: the port (0 for any free one) and the only API key that it accepts. */
public class ApiServer {
    public static final AtomicInteger playerRequests = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String key) throws IOException {
        JsonObject players = new JsonParser().parse(new FileReader("stubs/players.json")).getAsJsonObject();
        JsonObject cheats = new JsonParser().parse(new FileReader("stubs/cheats.json")).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/player", exchange -> {
            playerRequests.incrementAndGet();
            String uuid = param(exchange);
            JsonObject answer = new JsonObject();
            answer.add("player", players.has(uuid) ? players.get(uuid) : JsonNull.INSTANCE);
            boolean keyOk = key.equals(exchange.getRequestHeaders().getFirst("API-Key"));
            // Hypixel's replies also carry a success field and, for a refused key, a cause; these
            // replies carry neither.
            reply(exchange, keyOk ? 200 : 403, keyOk ? answer.toString() : "{}");
        });
        server.createContext("/lookup", exchange -> {
            String name = param(exchange).toLowerCase();
            JsonObject answer = new JsonObject();
            answer.add("tags", cheats.has(name) ? cheats.get(name) : new JsonArray());
            reply(exchange, 200, answer.toString());
        });
        server.start();
        return server;
    }

    /** Each endpoint takes one query parameter. */
    private static String param(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        return query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
