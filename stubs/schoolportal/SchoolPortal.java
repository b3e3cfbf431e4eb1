/*
 * Stand-in for the school portal that LoginActivity asks, which can't be had here: a small server
 * answering GET /external/mobile/mobile_precheck.php?UserName=..&Password=.. from a users file of
 * its own (a line a user: username password user_name user_id), in the XML tags AppParser reads.
 * Start: java stubs/schoolportal/SchoolPortal.java [port] [users file]; the app reaches it through
 * the JVM's http.proxyHost and http.proxyPort.
 */
package schoolportal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class SchoolPortal {

    public static HttpServer start(int port, Path usersFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/external/mobile/mobile_precheck.php", exchange -> precheck(exchange, usersFile));
        server.start();
        return server;
    }

    private static void precheck(HttpExchange exchange, Path usersFile) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String body = "<errorcode>1</errorcode><errmsg>用戶名或密碼錯誤</errmsg>";
        for (String line : Files.readAllLines(usersFile, StandardCharsets.UTF_8)) {
            String[] user = line.trim().split("\\s+");
            if (user.length == 4 && user[0].equals(query.get("UserName")) && user[1].equals(query.get("Password"))) {
                body = "<errorcode>0</errorcode><user_login>" + escape(user[0]) + "</user_login><user_name>"
                        + escape(user[2]) + "</user_name><user_id>" + escape(user[3]) + "</user_id>";
            }
        }
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><login>" + body + "</login>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path users = Paths.get(args.length > 1 ? args[1] : "stubs/schoolportal/users.txt");
        start(port, users);
        System.out.println("school portal stand-in on 127.0.0.1:" + port + ", users from " + users);
    }
}
