// Stand-in for the Google Fonts Developer API, which can't be had here: a small HTTP server on
// 127.0.0.1 that holds copies of fonts this machine has (DejaVu), under their family names, in
// target/google-fonts/; GET /webfonts lists the families it holds, GET /fonts/<file> serves a file.
// start() points the app's googleFontBaseUrl setting at it.
package qwf.ammarptn.com.qwf.stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class GoogleFontsServer {
    /** The server's font folder. */
    public static final Path FONTS = Paths.get("target/google-fonts");
    private static final Path MACHINE_FONTS = Paths.get("/usr/share/fonts/truetype/dejavu");
    private static HttpServer server;

    /** Starts the server once (with a full font folder) and returns its base URL. */
    public static synchronized String start() throws IOException {
        Files.createDirectories(FONTS);
        for (Map.Entry<String, String> font : Map.of("DejaVu Sans", "DejaVuSans.ttf", "DejaVu Serif", "DejaVuSerif.ttf",
                "DejaVu Sans Mono", "DejaVuSansMono.ttf").entrySet()) {
            Files.copy(MACHINE_FONTS.resolve(font.getValue()), FONTS.resolve(font.getKey() + ".ttf"), StandardCopyOption.REPLACE_EXISTING);
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            server.createContext("/webfonts", exchange -> {
                byte[] body = list(base).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.createContext("/fonts/", exchange -> {
                String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(7), StandardCharsets.UTF_8);
                Path file = FONTS.resolve(name).normalize();
                byte[] body = file.startsWith(FONTS) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                }
            });
            server.start();
            System.setProperty("googleFontBaseUrl", base);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The webfonts list of the families in the font folder, each with its file as "regular" and "menu". */
    private static String list(String base) throws IOException {
        List<String> items;
        try (Stream<Path> files = Files.list(FONTS)) {
            items = files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".ttf")).sorted().map(n -> {
                String url = base + "fonts/" + URLEncoder.encode(n, StandardCharsets.UTF_8).replace("+", "%20");
                return "{\"family\":\"" + n.substring(0, n.length() - 4) + "\",\"files\":{\"regular\":\"" + url + "\"},\"menu\":\"" + url + "\"}";
            }).collect(Collectors.toList());
        }
        return "{\"kind\":\"webfonts#webfontList\",\"items\":[" + String.join(",", items) + "]}";
    }
}
