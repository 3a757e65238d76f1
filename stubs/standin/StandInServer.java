/*
 * Stand-in server for local runs and tests. It stands in for two services that cannot be reached
 * here: the YouTube Data API search endpoint (GET /youtube/v3/search, JSON) and Google's suggest
 * service (GET /complete/search?output=toolbar, XML). It also serves the remote config files
 * (GET /remote-config/<name>) and one plain placeholder PNG for every thumbnail (GET /thumb/...).
 *
 * Answers come from a small catalog of made-up videos, <standin.dir>/catalog.tsv, where the data
 * folder is the system property "standin.dir" (default "stubs/standin", relative to the working
 * directory). Catalog lines are tab-separated: videoId, title, channel, genre words, extra search
 * words; blank lines and lines starting with '#' are skipped.
 *
 * Listens on 127.0.0.1 only. Try it by hand: javac -d /tmp/standin stubs/standin/*.java &&
 * java -cp /tmp/standin standin.StandInServer [port]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves canned answers over HTTP on the loopback address. start loads the catalog once, builds
 * the placeholder PNG and routes every request through handle. handle dispatches on the raw path
 * to search, suggest, the thumbnail or remoteConfig, and closes the exchange in its finally block.
 * All responses go out through send, which omits the body for HEAD requests.
 */
public final class StandInServer {

    /** One catalog row; words holds the lower-case words of title, channel, genres and extras. */
    private static final class Video {
        final String id;
        final String title;
        final String channel;
        final Set<String> words = new HashSet<String>();

        Video(String id, String title, String channel, String genres, String extra) {
            this.id = id;
            this.title = title;
            this.channel = channel;
            words.addAll(words(title + " " + channel + " " + genres + " " + extra));
        }
    }

    private static final int MAX_RESULTS_LIMIT = 50;
    private static final int DEFAULT_MAX_RESULTS = 5;
    private static final int MAX_SUGGESTIONS = 10;

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final List<Video> catalog;
    private final byte[] placeholderPng;

    private StandInServer(HttpServer server, ExecutorService executor, File dataDir, List<Video> catalog) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
        this.catalog = catalog;
        this.placeholderPng = solidPng(16, 9, 0x3A, 0x4F, 0x7A);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and loads the catalog. */
    public static StandInServer start(int port) {
        File dir = new File(System.getProperty("standin.dir", "stubs/standin"));
        try {
            List<Video> catalog = loadCatalog(new File(dir, "catalog.tsv"));
            InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            StandInServer s = new StandInServer(http, pool, dir, catalog);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server could not start (data folder " + dir.getAbsolutePath() + ")", e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer s = start(port);
        System.out.println(s.baseUrl());
    }

    // ---- request handling -------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(ex, 405, "text/plain", "method not allowed\n");
            } else if (path.equals("/youtube/v3/search")) {
                search(ex, query(ex));
            } else if (path.equals("/complete/search")) {
                suggest(ex, query(ex));
            } else if (path.startsWith("/thumb/")) {
                // Every thumbnail URL returns the same 16x9 solid PNG, whatever video id it names.
                send(ex, 200, "image/png", placeholderPng);
            } else if (path.startsWith("/remote-config/")) {
                remoteConfig(ex, decode(path.substring("/remote-config/".length())));
            } else {
                send(ex, 404, "text/plain", "not found\n");
            }
        } catch (IllegalArgumentException e) {
            // malformed percent-encoding
            send(ex, 400, "text/plain", "bad request: " + e.getMessage() + "\n");
        } finally {
            ex.close();
        }
    }

    private void search(HttpExchange ex, Map<String, String> q) throws IOException {
        String key = q.get("key");
        // Any non-blank key is accepted here, while the real YouTube Data API checks the key and
        // rejects one it does not know.
        if (key == null || key.trim().isEmpty()) {
            send(ex, 400, "application/json", error(400, "The request is missing a valid API key."));
            return;
        }
        int max = DEFAULT_MAX_RESULTS;
        String n = q.get("maxResults");
        if (n != null && !n.trim().isEmpty()) {
            try {
                max = Math.max(0, Math.min(MAX_RESULTS_LIMIT, Integer.parseInt(n.trim())));
            } catch (NumberFormatException e) {
                send(ex, 400, "application/json", error(400, "Invalid value for maxResults: " + n));
                return;
            }
        }
        Set<String> wanted = words(q.containsKey("q") ? q.get("q") : "");
        String thumbBase = baseUrl() + "thumb/";
        // The response holds only kind and items, without the etag and pageInfo the real API
        // returns; no nextPageToken is sent and a pageToken parameter is never read.
        StringBuilder sb = new StringBuilder("{\"kind\":\"youtube#searchListResponse\",\"items\":[");
        int count = 0;
        for (Video v : catalog) {
            if (count >= max) break;
            // Matching is a plain test that the video has all the query words, in catalog order,
            // so an empty q matches every video; the real API ranks results by relevance by
            // default.
            if (!v.words.containsAll(wanted)) continue;
            if (count++ > 0) sb.append(',');
            // The snippet carries only title, channelTitle and one high thumbnail, whereas the
            // real one also has fields such as channelId, description, publishedAt and further
            // thumbnail sizes.
            sb.append("{\"kind\":\"youtube#searchResult\",\"id\":{\"kind\":\"youtube#video\",\"videoId\":")
              .append(json(v.id)).append("},\"snippet\":{\"title\":").append(json(v.title))
              .append(",\"channelTitle\":").append(json(v.channel))
              .append(",\"thumbnails\":{\"high\":{\"url\":").append(json(thumbBase + v.id + ".png"))
              .append("}}}}");
        }
        sb.append("]}");
        send(ex, 200, "application/json", sb.toString());
    }

    private void suggest(HttpExchange ex, Map<String, String> q) throws IOException {
        String text = q.containsKey("q") ? q.get("q").trim().toLowerCase(Locale.ROOT) : "";
        List<String> starts = new ArrayList<String>();
        List<String> contains = new ArrayList<String>();
        if (!text.isEmpty()) {
            // Suggestions come only from lower-cased catalog titles: those that start with the
            // text come first, then those that merely contain it, with duplicates dropped and at
            // most ten kept.
            for (Video v : catalog) {
                String t = v.title.toLowerCase(Locale.ROOT);
                if (starts.contains(t) || contains.contains(t)) continue;
                if (t.startsWith(text)) starts.add(t);
                else if (t.contains(text)) contains.add(t);
            }
        }
        starts.addAll(contains);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?>");
        if (starts.isEmpty()) {
            sb.append("<toplevel/>");
        } else {
            sb.append("<toplevel>");
            for (String s : starts.subList(0, Math.min(MAX_SUGGESTIONS, starts.size()))) {
                sb.append("<CompleteSuggestion><suggestion data=\"").append(xml(s)).append("\"/></CompleteSuggestion>");
            }
            sb.append("</toplevel>");
        }
        send(ex, 200, "text/xml", sb.toString());
    }

    private void remoteConfig(HttpExchange ex, String name) throws IOException {
        if (name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\")) {
            send(ex, 400, "text/plain", "bad file name\n");
            return;
        }
        File f = new File(new File(dataDir, "remote-config"), name);
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "no such config file: " + name + "\n");
            return;
        }
        send(ex, 200, "application/json", Files.readAllBytes(f.toPath()));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<String, String>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!out.containsKey(k)) out.put(k, v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case words: runs of letters or digits. */
    private static Set<String> words(String s) {
        Set<String> out = new HashSet<String>();
        StringBuilder w = new StringBuilder();
        String lower = s.toLowerCase(Locale.ROOT) + " ";
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                w.append(c);
            } else if (w.length() > 0) {
                out.add(w.toString());
                w.setLength(0);
            }
        }
        return out;
    }

    private static List<Video> loadCatalog(File file) throws IOException {
        List<Video> out = new ArrayList<Video>();
        int lineNo = 0;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            lineNo++;
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = Arrays.copyOf(line.split("\t"), 5);
            if (f[0] == null || f[1] == null || f[2] == null) {
                throw new IOException(file + ":" + lineNo + ": expected videoId, title, channel, genres, extra words");
            }
            out.add(new Video(f[0].trim(), f[1].trim(), f[2].trim(),
                    f[3] == null ? "" : f[3], f[4] == null ? "" : f[4]));
        }
        return out;
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + json(message)
                + ",\"errors\":[{\"message\":" + json(message) + ",\"domain\":\"global\",\"reason\":\"badRequest\"}]}}";
    }

    private static String json(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type.equals("application/json")) type += "; charset=utf-8";
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** A width x height PNG of one RGB colour, written by hand (no AWT needed). */
    private static byte[] solidPng(int width, int height, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9));
            for (int y = 0; y < height; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < width; x++) {
                    z.write(r);
                    z.write(g);
                    z.write(b);
                }
            }
            z.close();
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter, no interlace
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
