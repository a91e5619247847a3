// Stand-in for the app's ad-configuration and ad-service servers, for local runs and tests only.
// It answers the four host names the app uses (adconfig.example, config-server.example,
// adservice.example and ads.example), over HTTPS only, from JSON files in a data folder.
//
// Run (as root for port 443), from the repository root:
//   java -Dstub.keystore=target/stub-cert/server.p12 stubs/server/StubServer.java [DATA_DIR]
// Arguments: [DATA_DIR [KEYSTORE [STOREPASS]]]. System properties: stub.keystore (default
// target/stub-cert/server.p12), stub.storepass (default changeit), stub.bind (default 127.0.0.1),
// stub.https.port (default 443). DATA_DIR defaults to the "data"
// folder beside this file.
//
// POST /api/config.php, /api/settings.php, /prank_adservice/get12adsnew.php and
// /prank_adservice/getalladsnew.php send DATA_DIR/<packagename>/<name>.json as it is (name is
// config, settings, get12adsnew, getalladsnew), read on every request; an unknown package gets
// {"success":0}. /prank_adservice/updatedownloadcount.php counts installs and clicks in memory.
// GET /images/<file> sends DATA_DIR/images/<file>. Every answered request prints one line.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final byte[] FAIL = "{\"success\":0}".getBytes(StandardCharsets.UTF_8);
    static final byte[] OK = "{\"success\":1}".getBytes(StandardCharsets.UTF_8);
    static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_][A-Za-z0-9_.\\-]*");
    static final Map<String, String> DATA_FILES = Map.of(
            "/api/config.php", "config",
            "/api/settings.php", "settings",
            "/prank_adservice/get12adsnew.php", "get12adsnew",
            "/prank_adservice/getalladsnew.php", "getalladsnew");

    static Path dataDir;
    static final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        dataDir = (args.length > 0 ? Path.of(args[0]) : defaultDataDir()).toAbsolutePath().normalize();
        String keystore = args.length > 1 ? args[1] : System.getProperty("stub.keystore", "target/stub-cert/server.p12");
        String storepass = args.length > 2 ? args[2] : System.getProperty("stub.storepass", "changeit");
        String bind = System.getProperty("stub.bind", "127.0.0.1");
        int httpsPort = Integer.getInteger("stub.https.port", 443);

        if (!Files.isDirectory(dataDir)) {
            System.err.println("StubServer: data folder not found: " + dataDir);
            System.exit(2);
        }
        if (!Files.isRegularFile(Path.of(keystore))) {
            System.err.println("StubServer: keystore not found: " + keystore + " (run stubs/server/certs.sh first)");
            System.exit(2);
        }

        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore, storepass.toCharArray())));
        https.createContext("/", StubServer::handle);
        https.setExecutor(Executors.newCachedThreadPool());

        https.start();
        log("StubServer listening on https://" + bind + ":" + httpsPort + ", data " + dataDir);
    }

    /** The "data" folder beside this source file, else stubs/server/data or data under the current dir. */
    static Path defaultDataDir() {
        try {
            Path source = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path beside = (Files.isDirectory(source) ? source : source.getParent()).resolve("data");
            if (Files.isDirectory(beside)) return beside;
        } catch (Exception ignored) {
            // fall through to the current-dir candidates
        }
        Path fromRoot = Path.of("stubs", "server", "data");
        return Files.isDirectory(fromRoot) ? fromRoot : Path.of("data");
    }

    static SSLContext sslContext(String keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystore))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(body, StandardCharsets.ISO_8859_1), form);
            String prefix = method + " " + host + " " + path + (form.isEmpty() ? "" : " " + formText(form)) + " -> ";

            if (path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                Path file = SAFE_NAME.matcher(name).matches() ? dataDir.resolve("images").resolve(name) : null;
                if (file != null && Files.isRegularFile(file)) {
                    send(ex, 200, "image/png", Files.readAllBytes(file));
                    log(prefix + "images/" + name);
                } else {
                    send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
                    log(prefix + "404");
                }
                return;
            }

            String dataName = DATA_FILES.get(path);
            if (dataName != null) {
                String pkg = form.get("packagename");
                Path file = pkg != null && SAFE_NAME.matcher(pkg).matches()
                        ? dataDir.resolve(pkg).resolve(dataName + ".json") : null;
                if (file != null && Files.isRegularFile(file)) {
                    send(ex, 200, "application/json", Files.readAllBytes(file));
                    log(prefix + dataName + ".json");
                } else {
                    send(ex, 200, "application/json", FAIL);
                    log(prefix + "{\"success\":0} (no " + (pkg == null ? "packagename" : pkg + "/" + dataName + ".json") + ")");
                }
                return;
            }

            if (path.equals("/prank_adservice/updatedownloadcount.php")) {
                String from = form.get("frompackagename");
                String clicked = form.get("clickedpackagename");
                String pkg = form.get("packagename");
                String key = null;
                if (from != null && clicked != null) {
                    key = "click " + from + " -> " + clicked + " adtype " + form.getOrDefault("adtype", "");
                } else if (pkg != null) {
                    key = "install " + pkg;
                }
                if (key != null) {
                    int n = counts.merge(key, 1, Integer::sum);
                    log("count " + key + " = " + n);
                }
                send(ex, 200, "application/json", key != null ? OK : FAIL);
                log(prefix + (key != null ? "{\"success\":1}" : "{\"success\":0}"));
                return;
            }

            send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            log(prefix + "404");
        } catch (RuntimeException e) {
            log("error " + e);
            throw e;
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static String formText(Map<String, String> form) {
        StringBuilder sb = new StringBuilder();
        form.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : " ").append(k).append('=').append(v));
        return sb.toString();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
