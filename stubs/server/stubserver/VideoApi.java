package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** §14 of endpoints.md: the catalogue's videos with the plays, comments and collections the app adds. */
final class VideoApi {
    private VideoApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // 14.1 categories, each with its newest videos
        s.on("/videoClassify/getVideoClassifyList.do", r -> {
            List<JsonObject> classes = J.list(st.cat, "videoClasses"), out = new ArrayList<>();
            for (JsonObject c : J.page(classes, r.page(), 10))
                out.add(J.put(c.deepCopy(), "videoList", J.page(videos(st, r, J.i(c, "id")), 1, 4)));
            return J.ok("totalPage", J.pages(classes.size(), 10), "list", out);
        });
        s.on("/video/getVideoList.do", r -> {
            List<JsonObject> all = videos(st, r, r.i("classify"));
            return J.ok("totalPage", J.pages(all.size(), 10), "list", J.page(all, r.page(), 10));
        });
        s.on("/videoComment/getVideoList.do", r -> {
            J.check(st.video(r.i("videoid")) != null, 101);
            List<JsonObject> mine = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject c : st.videoComments) if (J.i(c, "videoId") == r.i("videoid")) mine.add(c);
            for (JsonObject c : J.page(mine, r.page(), 10)) {
                JsonObject u = st.user(J.i(c, "userid"));
                out.add(J.put(c.deepCopy(), "unickname", st.nick(u), "uheaderurl", r.url(u == null ? "" : J.s(u, "headerurl"))));
            }
            return J.ok("totalPage", J.pages(mine.size(), 10), "count", mine.size(), "list", out);
        });
        s.on("/videoComment/saveVideo.do", r -> {
            J.check(st.video(r.i("videoid")) != null && r.has("commentext"), 101);
            st.userOr(r.i("userid"));
            st.videoComments.add(0, J.o("videoId", r.i("videoid"), "userid", r.i("userid"), "id", st.nextId(),
                    "commentext", r.s("commentext"), "dateTime", Store.now()));
            return J.ok();
        });
        s.on("/video/addVideoPlayCount.do", r -> {
            J.check(st.video(r.i("vId")) != null, 101);
            st.videoPlays.merge(r.i("vId"), 1, Integer::sum);
            return J.ok();
        });
        s.on("/video/delUserCollectionVideo.do", r -> {
            st.userOr(r.uid());
            J.check(st.videoCollect.getOrDefault(r.uid(), new ArrayList<>()).removeAll(r.ints("vid")), 101);
            return J.ok();
        });
        s.on("/video/getUserCollectionVideo.do", r -> {
            st.userOr(r.uid());
            List<Integer> ids = st.videoCollect.getOrDefault(r.uid(), new ArrayList<>());
            List<JsonObject> out = new ArrayList<>();
            for (int id : J.page(ids, r.page(), 10)) out.add(video(st, r, st.video(id)));
            return J.ok("totalPage", J.pages(ids.size(), 10), "vList", out);
        });
    }

    /** The videos of a category, newest first. */
    private static List<JsonObject> videos(Store st, Req r, int classify) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : J.list(st.cat, "videos")) if (J.i(v, "classify") == classify) out.add(video(st, r, v));
        out.sort((a, b) -> J.s(b, "dateTime").compareTo(J.s(a, "dateTime")));
        return out;
    }

    /** VideoInfo for this uId. */
    static JsonObject video(Store st, Req r, JsonObject v) {
        int id = J.i(v, "id");
        return J.put(v.deepCopy(), "img", r.url(J.s(v, "img")), "url", r.url(J.s(v, "url")), "status", 1,
                "playcount", J.i(v, "playcount") + st.videoPlays.getOrDefault(id, 0),
                "collect", st.videoCollect.getOrDefault(r.uid(), new ArrayList<>()).contains(id) ? 1 : 0);
    }
}
