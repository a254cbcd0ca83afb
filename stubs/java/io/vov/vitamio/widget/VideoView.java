// Stand-in for the Vitamio VideoView (not served by any registry): a FrameLayout wrapping
// android.widget.VideoView, which does the playing. setVideoPath and setMediaController go to it;
// the Vitamio OnPreparedListener is called with an io.vov.vitamio.MediaPlayer wrapping Android's
// prepared player.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends FrameLayout {
    private android.widget.VideoView video;

    public VideoView(Context context) {
        super(context);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        video = new android.widget.VideoView(context);
        addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        video.setVideoPath(path);
    }

    public void setMediaController(MediaController controller) {
        video.setMediaController(controller == null ? null : controller.getController());
    }

    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        if (listener == null) {
            video.setOnPreparedListener(null);
            return;
        }
        video.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                listener.onPrepared(new MediaPlayer(mp));
            }
        });
    }
}
