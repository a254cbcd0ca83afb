/*
 * Exercises the video screens: the type list and its more screen, a video's detail with comments
 * and collecting, play counting from both the outside and the in-app player, a failed list load,
 * and the comment screen. videos signs in and reaches the video screen through the home tab's
 * shortcut. detail opens the first video from there, ties it to video id 2 through comments, and
 * waits until its comment count matches the store. Assertions compare on-screen texts with the
 * server's videoComments, videoCollect and videoPlays.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.activity.VideoCommentActivity;
import com.elbelix.xiaowan.activity.video.MoreVideoActivity;
import com.elbelix.xiaowan.activity.video.VideoActivity;
import com.elbelix.xiaowan.activity.video.VideoDetailActivity;
import com.elbelix.xiaowan.activity.video.VideoPlayOnLineActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.J;
import stubserver.Store;

public class VideoTest extends AppTest {

    @Before
    public void permissions() {
        // Granted before every test, so the screens run as if the user had already allowed these.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static List<String> texts(android.app.Activity a) {
        // Collects every text under the window's root, so list rows and headers are searched
        // alike.
        return Backend.texts(a.getWindow().getDecorView());
    }

    /** The video screen as a signed-in user opens it: the home tab's video shortcut. */
    private static VideoActivity videos(String phone) {
        Backend.signIn(phone, "video1");
        // Starting from LaunchActivity reaches home as a normal start does; one second of
        // main-looper time lets it hand over.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HomeActivity home = Backend.next(HomeActivity.class);
        View page = home.mFragments[0].getView();
        // The first fragment's title shows once its data has loaded, and the shortcut is clicked
        // only after that.
        Backend.waitFor(() -> "日版".equals(((TextView) page.findViewById(R.id.day_title)).getText().toString()));
        page.findViewById(R.id.lay_charge).performClick();
        VideoActivity videos = Backend.next(VideoActivity.class);
        // The video screen counts as ready once the type name appears in its list.
        Backend.waitFor(() -> texts(videos).contains("美食课堂"));
        return videos;
    }

    /** The detail of the newest cooking video, opened from the video screen. */
    private static VideoDetailActivity detail(String phone) {
        videos(phone).findViewById(R.id.video_img1).performClick();
        VideoDetailActivity detail = Backend.next(VideoDetailActivity.class);
        // The label counts every stored comment of video 2, so it matches the store only after the
        // comments have loaded.
        Backend.waitFor(() -> texts(detail).contains(comments(2).size() + "条全部评论"));
        return detail;
    }

    private static List<JsonObject> comments(int videoId) {
        Store store = Backend.server.store;
        List<JsonObject> out = new ArrayList<>();
        // Copies the matches while holding the store's lock, so callers get a list they can size
        // and index while the server keeps running.
        synchronized (store) {
            for (JsonObject c : store.videoComments) if (J.i(c, "videoId") == videoId) out.add(c);
        }
        return out;
    }

    /** The text of the first comment row, as the user sees it when scrolling the comment list. */
    private static String firstComment(VideoDetailActivity detail) {
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.video_comment_list)).getRefreshableView();
        // Asks the adapter for the row just past the pull-to-refresh headers, so the first comment
        // is read even if the list hasn't laid out its rows.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.comment_content)).getText().toString();
    }

    @Test
    public void videoTypesListTheirVideosAndMoreListsAType() {
        VideoActivity videos = videos("13900060101");
        ListView list = ((PullToRefreshListView) videos.findViewById(R.id.video_list)).getRefreshableView();
        // Three data rows beyond the list's headers.
        assertEquals(list.getHeaderViewsCount() + 3, list.getAdapter().getCount());
        assertTrue(texts(videos).containsAll(Arrays.asList("视频", "美食课堂", "五分钟做曲奇", "坚果的正确吃法", "播放:120次")));
        // The first data row's more button opens every video of that type.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.more_layout).performClick();
        MoreVideoActivity more = Backend.next(MoreVideoActivity.class);
        Backend.waitFor(() -> texts(more).contains("坚果的正确吃法"));
        assertTrue(texts(more).containsAll(Arrays.asList("美食课堂", "五分钟做曲奇", "2024-03-05 10:00:00", "播放:120次")));
    }

    @Test
    public void videoDetailShowsTheVideoTakesCommentsAndCollects() {
        VideoDetailActivity detail = detail("13900060102");
        // The signed-in user's id, which the app keeps in its preferences as a string.
        int uid = Integer.parseInt(XiaoWanApp.pf.getString("userId", ""));
        assertTrue(texts(detail).containsAll(Arrays.asList("五分钟做曲奇", "烤箱新手也能成功", "2024-03-05 10:00:00")));
        int count = comments(2).size();

        EditText editor = (EditText) detail.findViewById(R.id.comment);
        editor.setText("看完就会做了");
        // The comment is sent through the keyboard's send action rather than a button.
        editor.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Backend.waitFor(() -> texts(detail).contains((count + 1) + "条全部评论"));
        // The new comment comes first in the list, and the store also keeps it first, with the
        // sender's id.
        assertEquals("看完就会做了", firstComment(detail));
        assertEquals(uid, J.i(comments(2).get(0), "userid"));
        // an empty comment is not sent
        editor.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The count is still count + 1, so the second send stored nothing.
        assertEquals(count + 1, comments(2).size());

        ImageView collect = (ImageView) detail.findViewById(R.id.collect);
        collect.performClick();
        // The star's drawable is compared by the resource it was made from, red once the video is
        // collected.
        Backend.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.start_red);
        assertTrue(Backend.server.store.videoCollect.get(uid).contains(2));
        collect.performClick();
        Backend.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.start_grey);
        // A second click removes the video, leaving the user's set empty.
        assertTrue(Backend.server.store.videoCollect.get(uid).isEmpty());
    }

    @Test
    public void playingAVideoCountsItsPlay() {
        VideoDetailActivity detail = detail("13900060103");
        int before = Backend.server.store.videoPlays.getOrDefault(2, 0);
        // The shown count is 88 plus the plays the store has recorded for video 2, so the check
        // holds whatever earlier tests played.
        assertTrue(texts(detail).contains("播放:" + (88 + before) + "次"));
        detail.findViewById(R.id.flash_img).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The thumbnail opens the clip in an outside player with ACTION_VIEW and the server's clip
        // URL.
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(Backend.server.baseUrl() + "/upload/clip.mp4", player.getData().toString());
        // The app also reports the play, and both the label and the store go up by one.
        Backend.waitFor(() -> texts(detail).contains("播放:" + (89 + before) + "次"));
        assertEquals(before + 1, (int) Backend.server.store.videoPlays.get(2));

        // the in-app player, started by its host
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayOnLineActivity.class)
                .putExtra(VideoPlayOnLineActivity.EXTRA_VIDEO_URL, Backend.server.baseUrl() + "/upload/clip.mp4")
                .putExtra(VideoPlayOnLineActivity.EXTRA_VIDEO_ID, 2);
        // Built directly with the URL and id extras the player reads, without its host screen.
        VideoPlayOnLineActivity online = Robolectric.buildActivity(VideoPlayOnLineActivity.class, intent).setup().get();
        // The VideoView is the first child of the surface view container.
        android.widget.VideoView video = (android.widget.VideoView) ((ViewGroup) online.findViewById(R.id.surface_view)).getChildAt(0);
        assertEquals(Backend.server.baseUrl() + "/upload/clip.mp4", shadowOf(video).getVideoPath());
        // Calls the prepared listener by hand, as the media player would; this is the point at
        // which the in-app player counts a play.
        shadowOf(video).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        Backend.waitFor(() -> Backend.server.store.videoPlays.get(2) == before + 2);
    }

    @Test
    public void aFailedVideoListShowsTheCodesMessageAndAPullAsksForALogin() {
        // With the server down, loading the list fails and the app shows the server-error toast.
        Backend.server.down = true;
        VideoActivity videos;
        try {
            videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
            Backend.waitFor(() -> ShadowToast.showedToast("服务器异常"));
        } finally {
            Backend.server.down = false;
        }
        PullToRefreshListView list = (PullToRefreshListView) videos.findViewById(R.id.video_list);
        Backend.pullDown(list);
        // The server is up again, but no user is signed in here, so pulling to refresh asks for a
        // login instead of loading.
        assertEquals("您还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
        // The failed load left the list without its type rows.
        assertFalse(texts(videos).contains("美食课堂"));
    }

    @Test
    public void theCommentScreenStartsFromTheManifest() {
        // Built with no extras, as a plain manifest start; it still shows its title and its
        // editor.
        VideoCommentActivity screen = Robolectric.buildActivity(VideoCommentActivity.class).setup().get();
        assertTrue(texts(screen).contains("视频评论"));
        assertTrue(screen.findViewById(R.id.content_editor) instanceof EditText);
    }
}
