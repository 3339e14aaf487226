/*
 * Stand-in for the app's two back ends, which can't be had here: the farmers' portal
 * (.../index.php/Api/<name>, .../index.php/Upload/<name>, photos under .../uploads/plant/<file>)
 * and the price portal (.../app_webservices/<name>.php). It is an HTTP server on 127.0.0.1 that
 * the app reaches with no code change through the JVM's http proxy setting, which start() points
 * at it; it routes by path, whatever the host. https URLs come through the https proxy setting:
 * a CONNECT tunnel to a second, TLS, listener with the same routes, whose self-signed certificate
 * (made with the JDK's keytool, for TLS_HOST) start() makes the JVM's trust store. Its content
 * lives in memory, loaded from a JSON data file (stubs/data.json unless another is named): one
 * list per endpoint name, the support requests under "support" and the registered users under
 * "users".
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the app's portal calls from in-memory JSON, one request at a time because handle is
 * synchronized. The last path segment, less any ".php", picks a stored photo, an upload action or
 * a stored list, and a request that matches none of these gets 404 with "{}". register and
 * checkLoginUser look names up in the "users" list. fileupload adds a Pending "support" row whose
 * id is one above the highest support_id. load replaces all of this content, so changes last only
 * until the next start or load.
 */
public class PortalStub {
    /** The data file that start() loads: the stub.data property, else stubs/data.json. */
    public static final String DATA = System.getProperty("stub.data", "stubs/data.json");

    /** The host that the app reaches over https (API.BASE_URL's), named in the certificate. */
    private static final String TLS_HOST = "farmers-portal.example";
    private static final String PASSWORD = "stubstub";

    private static PortalStub running;

    private final HttpServer server;
    private final HttpsServer tls;
    private final ServerSocket tunnel;
    private final Path trustStore;
    private JsonObject data;
    private final Map<String, byte[]> photos = new HashMap<>();
    private int requests;

    private PortalStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        trustStore = Files.createTempDirectory("portal-stub").resolve("tls.p12");
        try {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keyalg", "RSA", "-alias", "portal", "-dname", "CN=" + TLS_HOST,
                    "-ext", "SAN=dns:" + TLS_HOST, "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", trustStore.toString(), "-storepass", PASSWORD)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(trustStore)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(context));
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
        tls.createContext("/", this::handle);
        tls.start();
        tunnel = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::tunnel, "portal-stub-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    /** Answers each CONNECT with 200 and then pipes the connection's bytes to and from the TLS listener. */
    private void tunnel() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                InputStream in = client.getInputStream();
                for (int last = 0, c; last != 0x0d0a0d0a; last = (last << 8) | c) {
                    if ((c = in.read()) < 0) {
                        throw new IOException("tunnel closed");
                    }
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                Socket listener = new Socket("127.0.0.1", tls.getAddress().getPort());
                pipe(in, listener.getOutputStream(), listener);
                pipe(listener.getInputStream(), client.getOutputStream(), client);
            } catch (IOException e) {
                // a tunnel that closes early is dropped; the next is accepted
            }
        }
    }

    private static void pipe(InputStream from, OutputStream to, Socket target) {
        Thread thread = new Thread(() -> {
            try {
                from.transferTo(to);
            } catch (IOException e) {
                // the other side closed
            } finally {
                try {
                    target.shutdownOutput();
                } catch (IOException e) {
                    // already closed
                }
            }
        }, "portal-stub-pipe");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts the server once per JVM, loads DATA, and sends all http and https traffic to it. */
    public static synchronized PortalStub start() throws IOException {
        if (running == null) {
            running = new PortalStub();
        }
        running.load(DATA);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(running.tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", running.trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return running;
    }

    /** Replaces all content with the data file's; its "photos" (base64 by file name) replace the uploaded ones. */
    public synchronized void load(String dataFile) throws IOException {
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        photos.clear();
        for (Map.Entry<String, JsonElement> photo : data.getAsJsonObject("photos").entrySet()) {
            photos.put(photo.getKey(), Base64.getDecoder().decode(photo.getValue().getAsString()));
        }
    }

    /** The stored list of that name: an endpoint's rows, "support" or "users". */
    public synchronized JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** How many requests the server has answered. */
    public synchronized int requests() {
        return requests;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
        Map<String, String> form = form(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
        Object reply = null;
        if (path.contains("/uploads/plant/") && photos.containsKey(name)) {
            send(exchange, 200, photos.get(name));
        } else {
            if (path.contains("/Upload/")) {
                reply = upload(name, form);
            } else if (path.contains("/Api/") || path.contains("/app_webservices/")) {
                reply = api(name, form);
            }
            if (reply == null) {
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                send(exchange, 200, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        }
        requests++;
    }

    private void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object api(String name, Map<String, String> form) {
        switch (name) {
            case "register": {
                if (user(form.get("username")) != null) {
                    return status("Failed", "Username already taken");
                }
                JsonObject user = new JsonObject();
                for (String key : new String[]{"name", "email", "username", "password"}) {
                    user.addProperty(key, form.get(key));
                }
                list("users").add(user);
                return status("Success", "Registered successfully");
            }
            case "checkLoginUser": {
                JsonObject user = user(form.get("username"));
                if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
                    return status("Failed", "Invalid username or password");
                }
                return status("Success", "Logged in");
            }
            case "support":
            case "notifications_data":
                return list("support");
            case "data": {
                JsonObject all = new JsonObject();
                String[][] keys = {{"event_data", "event_data"}, {"training_data", "training_data"},
                        {"pop_data", "pop_data"}, {"support_data", "support"}, {"notifications_data", "support"},
                        {"daily_price_sc_data", "daily_price_small"}, {"daily_price_lc_data", "daily_price_large"},
                        {"market_price_data", "market_price"}, {"weekly_price_data", "price_weekly"},
                        {"monthly_price_data", "price_monthly"}, {"auction_data", "auction_data"}};
                for (String[] key : keys) {
                    all.add(key[0], list(key[1]));
                }
                JsonArray reply = new JsonArray();
                reply.add(all);
                return reply;
            }
            default:
                JsonElement rows = data.get(name);
                return rows != null && rows.isJsonArray() && !name.equals("users") ? rows : null;
        }
    }

    private Object upload(String name, Map<String, String> form) {
        JsonArray support = list("support");
        if (name.equals("fileupload")) {
            if (!form.containsKey("file")) {
                return message("No file was sent");
            }
            int id = 1;
            for (JsonElement row : support) {
                id = Math.max(id, row.getAsJsonObject().get("support_id").getAsInt() + 1);
            }
            String file = id + "_" + form.get("file.filename");
            photos.put(file, form.get("file").getBytes(StandardCharsets.ISO_8859_1));
            JsonObject row = new JsonObject();
            row.addProperty("support_id", String.valueOf(id));
            row.addProperty("user_id", form.get("username"));
            row.addProperty("question", form.get("question"));
            row.addProperty("answer", "");
            row.addProperty("status", "Pending");
            row.addProperty("verify", "0");
            row.addProperty("image_url", file);
            support.add(row);
            return message("Your question is sent");
        }
        if (name.equals("deleteSupportById")) {
            for (int i = 0; i < support.size(); i++) {
                if (support.get(i).getAsJsonObject().get("support_id").getAsString().equals(form.get("delSup_id"))) {
                    support.remove(i);
                    return message("Request deleted");
                }
            }
            return message("No such request");
        }
        return null;
    }

    private JsonObject user(String username) {
        for (JsonElement user : list("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray status(String status, String message) {
        JsonObject reply = message(message);
        reply.addProperty("status", status);
        JsonArray array = new JsonArray();
        array.add(reply);
        return array;
    }

    private static JsonObject message(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        return reply;
    }

    /**
     * The parts of a multipart form by name, a file part's name also under name + ".filename".
     * As a web server does, it takes the boundary from the Content-Type header; without one there
     * are no parts.
     */
    static Map<String, String> form(String contentType, byte[] body) {
        Map<String, String> form = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher type = java.util.regex.Pattern.compile("^multipart/.*boundary=([^;]+)").matcher(String.valueOf(contentType));
        if (!type.find()) {
            return form;
        }
        String boundary = "--" + type.group(1);
        for (String part : text.split("\r\n" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(headers);
            if (m.find()) {
                String value = part.substring(split + 4);
                form.put(m.group(1), m.group(3) == null ? new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : value);
                if (m.group(3) != null) {
                    form.put(m.group(1) + ".filename", m.group(3));
                }
            }
        }
        return form;
    }
}
