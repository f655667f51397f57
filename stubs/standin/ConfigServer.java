/*
 * Stand-in for the online config host: serves the one file it is given, at every path, over HTTP
 * on 127.0.0.1 at a free port. stubs/config.html is the config page it stands in for.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {
    public final HttpServer server;

    public ConfigServer(Path page) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(page);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give the app's "onlineUrl" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config.html";
    }

    public void stop() {
        server.stop(0);
    }
}
