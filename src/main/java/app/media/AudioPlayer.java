/*
 * Plays one sound file (the smart-config pairing sound that LCSmartConfig writes) through
 * MediaPlayer: setEnabled(true) starts or resumes it, setEnabled(false) and pause pause it, and
 * release frees the player.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.mm.android.mobilecommon.utils.LogHelper;

import java.io.File;

/**
 * Creates its MediaPlayer lazily on the first setEnabled(true) and reuses it until release, so
 * playing, pausing and freeing all act on the one player field.
 */
public class AudioPlayer {
    private final Context context;
    private final boolean looping;
    private final String path;
    /**
     * Null before the first enable, after release, or when creation failed; each method checks it
     * before use.
     */
    private MediaPlayer mediaPlayer;

    public AudioPlayer(Context context, boolean looping, String path) {
        this.context = context;
        this.looping = looping;
        this.path = path;
    }

    public void setEnabled(boolean enabled) {
        if (!enabled) {
            pause();
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, Uri.fromFile(new File(path)));
            // MediaPlayer.create returns null when the file cannot be prepared; the field stays
            // null, so the next enable tries again.
            if (mediaPlayer == null) {
                LogHelper.d("blue", "AudioPlayer cannot play " + path, null);
                return;
            }
            mediaPlayer.setLooping(looping);
        }
        // Skips start while already playing; after a pause, start resumes from the paused
        // position.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
