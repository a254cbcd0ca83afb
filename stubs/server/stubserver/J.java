package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** JSON helpers for the stand-in's handlers: the app's envelope, builders and readers over Gson's tree. */
public final class J {
    private J() {
    }

    /** Thrown by a handler to answer {status:0, errorCode:code}. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code) {
            super("errorCode " + code);
            this.code = code;
        }
    }

    /** {status:1, errorCode:0, k1:v1, ...} */
    public static JsonObject ok(Object... kv) {
        return put(o("status", 1, "errorCode", 0), kv);
    }

    public static JsonObject fail(int code) {
        return o("status", 0, "errorCode", code);
    }

    /** Throws Fail(code) unless cond holds. */
    public static void check(boolean cond, int code) {
        if (!cond) throw new Fail(code);
    }

    /** A copy without the internal members (keys starting with "_"). */
    public static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    public static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    public static JsonObject put(JsonObject r, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) r.add((String) kv[i], el(kv[i + 1]));
        return r;
    }

    /** Numbers, strings, booleans, Gson elements, null, and any Iterable (as an array). */
    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    public static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** The objects of an array member (empty if absent). */
    public static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> r = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsJsonObject());
        return r;
    }

    /** The strings of an array member (empty if absent). */
    public static List<String> strings(JsonObject o, String k) {
        List<String> r = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsString());
        return r;
    }

    /** Page number page (1-based) of all, per items a page. */
    public static <T> List<T> page(List<T> all, int page, int per) {
        int from = Math.max(0, (page - 1) * per);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + per)));
    }

    /** Total pages, never below 1 (the app stops paging on page == total). */
    public static int pages(int count, int per) {
        return Math.max(1, (count + per - 1) / per);
    }

    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
