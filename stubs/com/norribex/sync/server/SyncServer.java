package com.norribex.sync.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the image sync server, which can't be had. It keeps the files under a folder, apart
 * per user_id and device_id, each file's text beside it, and answers data/get_folder_info,
 * data/check_file_md5, data/upload and data/download. Run: SyncServer PORT FOLDER
 */
public class SyncServer {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    /**
     * Serves on the loopback address at port, a free one when port is 0.
     */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port),
                0);
        server.createContext("/data/", exchange -> {
            try {
                handle(exchange, folder);
            } catch (Exception e) {
                reply(exchange, 500, String.valueOf(e).getBytes(UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File folder) throws Exception {
        Map<String, byte[]> params = params(exchange);
        File device = new File(new File(folder, text(params, "user_id")), text(params, "device_id"));
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/get_folder_info")) {
            String folderPath = text(params, "folder");
            File dir = new File(device, "files" + folderPath);
            StringBuilder json = new StringBuilder("[");
            String[] names = dir.list();
            if (names == null)
                names = new String[0];
            Arrays.sort(names);
            for (String name : names) {
                if (new File(dir, name).isFile()) {
                    String note = new String(read(new File(device, "texts" + folderPath + name)), UTF_8);
                    json.append(json.length() > 1 ? "," : "")
                            .append("{\"filename\":").append(quote(name))
                            .append(",\"image_md5\":").append(quote(md5(new File(dir, name))))
                            .append(",\"text\":").append(quote(note)).append('}');
                }
            }
            reply(exchange, 200, json.append(']').toString().getBytes(UTF_8));
            return;
        }
        String relative = text(params, "client_filepath") + text(params, "filename");
        File file = new File(device, "files" + relative);
        if (path.endsWith("/upload")) {
            File note = new File(device, "texts" + relative);
            file.getParentFile().mkdirs();
            note.getParentFile().mkdirs();
            Files.write(file.toPath(), params.getOrDefault("image", new byte[0]));
            Files.write(note.toPath(), params.getOrDefault("text", new byte[0]));
        }
        if (path.endsWith("/download") && file.isFile())
            reply(exchange, 200, read(file));
        else if (path.endsWith("/check_file_md5") || path.endsWith("/upload"))
            reply(exchange, 200, ("{\"image_md5\":" + quote(md5(file)) + "}").getBytes(UTF_8));
        else
            reply(exchange, 404, "not found".getBytes(UTF_8));
    }

    /**
     * The query's params and the body's, url-encoded or multipart, each value as its bytes.
     */
    private static Map<String, byte[]> params(HttpExchange exchange) throws IOException {
        Map<String, byte[]> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(Pattern.quote("\r\n" + boundary))) {
                int start = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(part);
                if (start >= 0 && name.find() && name.start() < start)
                    params.put(name.group(1), part.substring(start + 4).getBytes(ISO_8859_1));
            }
            body = "";
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8).getBytes(UTF_8));
        }
        return params;
    }

    private static String text(Map<String, byte[]> params, String key) {
        return new String(params.getOrDefault(key, new byte[0]), UTF_8);
    }

    private static byte[] read(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
    }

    /**
     * Lower-case hex MD5 of the file, "" when there is none.
     */
    private static String md5(File file) throws Exception {
        if (!file.isFile())
            return "";
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(read(file))));
    }

    private static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\')
                json.append('\\').append(c);
            else if (c < 0x20)
                json.append(String.format("\\u%04x", (int) c));
            else
                json.append(c);
        }
        return json.append('"').toString();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
