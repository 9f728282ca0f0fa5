// Stand-in for the watch-manager server, which can't be had here: a small HTTP server on 127.0.0.1
// that serves the watch face gallery and the compatible-watches list from the JSON files in
// stubs/host/data/watch-manager/ ("{base}" in them becomes its own address), and their images.
// start() points the app's watchManagerBaseUrl setting at it.
package qwf.ammarptn.com.qwf.stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class WatchManagerServer {
    private static final Path DATA = Paths.get("stubs/host/data/watch-manager");
    private static HttpServer server;

    /** Starts the server once and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            server.createContext("/", exchange -> {
                String name = exchange.getRequestURI().getPath().substring(1);
                Path file = DATA.resolve(name.contains(".") ? name : name + ".json").normalize();
                byte[] body = file.startsWith(DATA) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                if (body != null && file.toString().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                }
            });
            server.start();
            System.setProperty("watchManagerBaseUrl", base);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
