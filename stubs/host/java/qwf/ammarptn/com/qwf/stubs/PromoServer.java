// Stand-in for the maker's promo server (its fixed address can't be reached from here): a small HTTP
// server on 127.0.0.1 that answers the availability check, a form POST with "email" and "app", with
// "404" when the e-mail is not among those that claimed the promo (stubs/host/data/promo/claimed.txt)
// and "200" when it is. start() points ConfigActivity's promoCheckUrl setting at it.
package qwf.ammarptn.com.qwf.stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PromoServer {
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            List<String> claimed = Files.readAllLines(Paths.get("stubs/host/data/promo/claimed.txt"));
            byte[] body = (claimed.contains(form.getOrDefault("email", "")) ? "200" : "404").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("promoCheckUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/promo/checkAvailability");
    }
}
