/*
 * Stand-in for the app's API server (Config.API_URL), a host that cannot be reached here.
 * A small HTTP server on 127.0.0.1 that serves the files of one folder by name: stubs/api holds
 * version.json, promo.txt and the two promotion banners. Its port is picked when it starts, so
 * a text file names the server's own address as {API_URL}, which is replaced as it is served.
 */
package com.obrivex.keuangan.api;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ServerApi {

    public static final File FOLDER = new File("stubs/api");

    public final String url;
    private final HttpServer server;

    public ServerApi(File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".png")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                body = new String(body, StandardCharsets.UTF_8).replace("{API_URL}", url)
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
