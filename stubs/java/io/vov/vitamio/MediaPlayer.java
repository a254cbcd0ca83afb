// Stand-in for the Vitamio MediaPlayer (not served by any registry): wraps the prepared
// android.media.MediaPlayer that the stand-in VideoView hands to OnPreparedListener.
package io.vov.vitamio;

import android.media.PlaybackParams;
import android.os.Build;

public class MediaPlayer {
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    private final android.media.MediaPlayer player;

    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    /** Sets the playback speed where the platform supports it; failures are ignored. */
    public void setPlaybackSpeed(float speed) {
        // PlaybackParams start at API 23, so older devices keep normal speed, unlike Vitamio's own
        // decoder.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setSpeed(speed));
        } catch (RuntimeException e) {
            // unsupported by this player / state: keep the current speed
        }
    }
}
