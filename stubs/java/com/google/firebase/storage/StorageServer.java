// Stand-in for the Cloud Storage host that Config.BASE_URL names (not reachable here): an HTTP server
// on 127.0.0.1, on a free port, that answers GET <base>wallpapers%2F<appKey>%2F<name>?alt=media with
// the bytes of the file wallpapers/<appKey>/<name> under a folder, and 404 when there is no such file.
// It serves files only. The folder is named by the system property storage.dir or the environment
// variable STORAGE_DIR (see README); stubs/data/storage holds the sample wallpapers.
package com.google.firebase.storage;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

public final class StorageServer {
    private StorageServer() {
    }

    /** Starts the host over the folder the setting names and returns its base URL; null when none is named. */
    public static String start() throws IOException {
        String dir = System.getProperty("storage.dir", System.getenv("STORAGE_DIR"));
        if (dir == null) return null;
        File folder = new File(dir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getPath() decodes %2F, so the object name becomes a path under the folder
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.getName()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
