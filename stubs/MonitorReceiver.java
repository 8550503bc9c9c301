/*
 * Stand-in for the monitoring server, which cannot be had here: a small HTTP receiver that listens on
 * 127.0.0.1 and prints each URL-encoded data= form that DevOpsUtil posts (heartbeats, task states,
 * messages), decoded.
 * Run it with `java stubs/MonitorReceiver.java [port]`; the default port 18080 is the one that
 * monitor.push.url names in src/main/resources/report.properties.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class MonitorReceiver {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("monitor receiver listening on 127.0.0.1:" + port);
    }
}
