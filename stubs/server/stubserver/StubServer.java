/*
 * Stand-in for the XiaoWan app's backend (the /xwan/*.do API), which cannot be had here. It lets each of the
 * app's jobs run for real on 127.0.0.1: it answers the app's form POSTs (urlencoded or multipart) with the JSON
 * shapes its callers read (status 1 = success, else status 0 with an errorCode), keeps all state in memory,
 * seeded only from the catalogue file stubs/server/catalogue.json (system property xwan.seed), and serves the
 * images, uploaded files and pages its URLs point at. It also stands in for the SMS gateway (codes are written to
 * its log) and for billing (pay calls are answered, orders stay unpaid; only Store's test methods mark an order
 * paid or shipped or approve a return). JDK com.sun.net.httpserver and Gson.
 *
 * Run: java -cp <classes>:<gson.jar> stubserver.StubServer [port]   (default 10096), then start the app with
 * -Dxwan.server=http://127.0.0.1:10096/xwan
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class StubServer {
    /** An endpoint: form fields in, the JSON object to answer out. Throw J.Fail(code) to fail with a code. */
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** The areas of the API; each registers its paths. Add a line here for a new area class. */
    private static final List<Consumer<StubServer>> AREAS = List.of(
            AccountApi::register, HomeApi::register, GoodsApi::register, CartApi::register, OrderApi::register,
            MineApi::register, VideoApi::register, PartnerApi::register, CoffersApi::register);

    public final Store store;
    /** Test switch: while set, every request fails with HTTP 503, as from a server that is down. */
    public volatile boolean down;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a fresh store seeded from the catalogue. */
    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            Store store = Store.load(Paths.get(System.getProperty("xwan.seed", "stubs/server/catalogue.json")));
            StubServer s = new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), store);
            for (Consumer<StubServer> area : AREAS) area.accept(s);
            s.http.createContext("/xwan/", s::serve);
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's xwan.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/xwan";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers the handler of one path, e.g. "/users/login.do" (the part after /xwan). */
    public void on(String path, Handler h) {
        if (handlers.put(path, h) != null) throw new IllegalStateException("path registered twice: " + path);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 10096);
        System.out.println("XiaoWan stand-in backend: " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            if (down) {
                send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = ex.getRequestURI().getPath().substring("/xwan".length());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/xwan/";
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::png));
                return;
            }
            if (path.startsWith("/upload/") || path.startsWith("/page/")) {
                byte[] b;
                synchronized (store) {
                    b = path.startsWith("/page/") ? store.pageHtml(path.substring(1)) : store.uploads.get(path.substring(8));
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.startsWith("/page/") ? "text/html;charset=UTF-8" : "application/octet-stream", b);
                return;
            }
            Handler h = handlers.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out;
            try {
                Req r = Req.parse(ex, path, base);
                synchronized (store) {
                    out = h.handle(r);
                }
            } catch (J.Fail f) {
                out = J.fail(f.code);
            } catch (Exception e) {
                e.printStackTrace();
                out = J.fail(200);
            }
            send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
