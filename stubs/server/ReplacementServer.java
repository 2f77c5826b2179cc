/*
 * ReplacementServer: a local stand-in for the app's translation server and its server-list API,
 * neither of which can be had here. Plain JDK HTTP on 127.0.0.1, serving files kept beside it:
 *   GET /lng-app.json -> stubs/server/lng-app.json (texts under "en", plus the "config" block)
 *   GET /getServers   -> stubs/server/getServers.json if the request has an "apikey" header
 *                        (any value), else {"status":"ERROR"} with HTTP 200
 *   anything else     -> 404
 * Files are read from stubs/server/ relative to the working directory (the project root).
 * Run by hand from the project root:  java stubs/server/ReplacementServer.java [port]
 * (no port: a free one); it prints its base url and stays up until killed.
 * In tests: ReplacementServer s = ReplacementServer.start(0); ... s.url() ...; s.stop();
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ReplacementServer {
    private static final Path DIR = Path.of("stubs", "server");
    private final HttpServer server;

    private ReplacementServer(HttpServer server) {
        this.server = server;
    }

    public static ReplacementServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ReplacementServer::handle);
        http.start();
        return new ReplacementServer(http);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            boolean get = "GET".equals(ex.getRequestMethod());
            if (get && path.equals("/lng-app.json")) {
                send(ex, 200, Files.readAllBytes(DIR.resolve("lng-app.json")));
            } else if (get && path.equals("/getServers")) {
                send(ex, 200, ex.getRequestHeaders().containsKey("apikey")
                        ? Files.readAllBytes(DIR.resolve("getServers.json"))
                        : "{\"status\":\"ERROR\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "{\"status\":\"NOT_FOUND\"}".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }
}
