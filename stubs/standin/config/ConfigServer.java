// Stand-in for the vendor's config server: serves the JSON files of a folder by config name.
package standin.config;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET or POST /config/NAME answers the folder's NAME.json (404 when there is none).
 * Run: java stubs/standin/config/ConfigServer.java FOLDER [PORT]
 */
public final class ConfigServer {
    public static HttpServer start(final File folder, int port) throws IOException {
        // Binds to the loopback address only, so unlike a vendor's remote server it answers
        // clients on this machine alone; a port of 0 lets the system choose a free one.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/config/".length());
            File file = new File(folder, name + ".json");
            boolean found = name.matches("[A-Za-z0-9_.-]+") && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getRequestBody().readAllBytes();
            System.out.println(exchange.getRequestMethod() + " " + name + (found ? " 200" : " 404"));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/config");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(folder, port);
        System.out.println("config server: http://localhost:" + port + "/config/NAME from " + folder.getAbsolutePath());
    }
}
