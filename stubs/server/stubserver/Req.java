package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the stand-in: form fields from the query string, a urlencoded body or multipart parts, plus uploaded files. */
public final class Req {
    /** An uploaded file part. */
    public static final class Upload {
        public final String filename;
        public final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    public final String path;
    /** "http://host:port/xwan/" as the app addressed it; relative catalogue URLs are resolved against it. */
    public final String base;
    public final Map<String, String> p = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();

    public Req(String path, String base) {
        this.path = path;
        this.base = base;
    }

    /** The field trimmed, "" when absent. */
    public String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    public boolean has(String k) {
        return !s(k).isEmpty();
    }

    /** The field as an int, 0 when absent; a malformed number is an error (errorCode 101). */
    public int i(String k) {
        String v = s(k);
        if (v.isEmpty()) return 0;
        try {
            return v.contains(".") ? (int) Double.parseDouble(v) : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new J.Fail(101);
        }
    }

    public double d(String k) {
        String v = s(k);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new J.Fail(101);
        }
    }

    /** The uId field (the app's only user identity). */
    public int uid() {
        return i("uId");
    }

    /** The 1-based pagecount field. */
    public int page() {
        return Math.max(1, i("pagecount"));
    }

    /** A comma-separated list of ints ("12,40", "5,9," and "" all work). */
    public List<Integer> ints(String k) {
        List<Integer> r = new ArrayList<>();
        for (String x : s(k).split(",")) {
            if (x.trim().isEmpty()) continue;
            try {
                r.add(Integer.parseInt(x.trim()));
            } catch (NumberFormatException e) {
                throw new J.Fail(101);
            }
        }
        return r;
    }

    /** A stored relative URL ("img/a.png", "upload/x.jpg") made absolute against the address the app used. */
    public String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http://") || rel.startsWith("https://")) return rel == null ? "" : rel;
        return base + rel;
    }

    static Req parse(HttpExchange ex, String path, String base) throws IOException {
        Req r = new Req(path, base);
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) multipart(body, m.group(1), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int hdrEnd = indexOf(body, crlf2, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
            if (n.find()) {
                if (f.find()) r.files.put(n.group(1), new Upload(f.group(1), data));
                else r.p.put(n.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
